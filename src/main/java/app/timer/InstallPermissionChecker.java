package app.timer;

import android.content.Context;

/**
 * Reads whether this app may request package installs and stores the answer, and its negation, in
 * the two state holders.
 */
public final class InstallPermissionChecker implements j4.c_2 {
    public final Context context;
    public final i0.z0_2 needsPermission;
    public final i0.z0_2 canInstall;

    public InstallPermissionChecker(Context context, i0.z0_2 needsPermission, i0.z0_2 canInstall) {
        this.context = context;
        this.needsPermission = needsPermission;
        this.canInstall = canInstall;
    }

    @Override
    public final Object g(Object result) {
        boolean canRequestInstalls = this.context.getPackageManager().canRequestPackageInstalls();
        i0.z0_2 needsState = this.needsPermission;
        Boolean needs = !canRequestInstalls;
        // After each call the two holders always hold opposite values.
        needsState.setValue(needs);
        i0.z0_2 canState = this.canInstall;
        Boolean can = canRequestInstalls;
        canState.setValue(can);
        return v3.m_2.a;
    }
}
