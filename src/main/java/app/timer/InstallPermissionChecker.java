/*
 * Result callback that rechecks whether the package manager lets this app request package
 * installs. It writes the answer into canInstall and the negated answer into needsPermission. The
 * callback's result argument is ignored, and each call reads the permission afresh.
 */
package app.timer;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
        this.needsPermission.setValue(!canRequestInstalls);
        this.canInstall.setValue(canRequestInstalls);
        return Unit.INSTANCE;
    }
}
