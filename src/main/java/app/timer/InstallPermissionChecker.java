package app.timer;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads whether this app may request package installs and stores the answer, and its negation, in
 * the two state holders.
 */
public final class InstallPermissionChecker implements Function1 {
    public final Context context;
    public final MutableState needsPermission;
    public final MutableState canInstall;

    public InstallPermissionChecker(Context context, MutableState needsPermission, MutableState canInstall) {
        this.context = context;
        this.needsPermission = needsPermission;
        this.canInstall = canInstall;
    }

    @Override
    public final Object invoke(Object result) {
        boolean canRequestInstalls = this.context.getPackageManager().canRequestPackageInstalls();
        MutableState needsState = this.needsPermission;
        Boolean needs = !canRequestInstalls;
        // After each call the two holders always hold opposite values.
        needsState.setValue(needs);
        MutableState canState = this.canInstall;
        Boolean can = canRequestInstalls;
        canState.setValue(can);
        return Unit.INSTANCE;
    }
}
