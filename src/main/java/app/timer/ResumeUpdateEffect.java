/*
 * Coroutine body that, when resumeRequested reads true, clears it and hands the context, both
 * launchers, the update and the waiting flag to FendaDexHelpers.requestInstallPermissions. invoke
 * builds a fresh instance through create, runs its invokeSuspend with Unit once and returns Unit
 * whatever that call yields. The body makes no suspending call, so that single call completes it.
 */
package app.timer;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The update dialog's effect: a coroutine body that runs the install-permission check once
 * resumeRequested is raised (on the return from the install settings page).
 */
public final class ResumeUpdateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState resumeRequested;
    public final Context context;
    /**
     * Both launchers are passed on unchanged, and requestInstallPermissions decides which one it
     * starts.
     */
    public final ManagedActivityResultLauncher settingsLauncher;
    public final UpdateInfo update;
    public final ManagedActivityResultLauncher permissionLauncher;
    /**
     * awaitingInstallPermission is not read here. It is only passed on to
     * requestInstallPermissions.
     */
    public final MutableState awaitingInstallPermission;

    public ResumeUpdateEffect(MutableState resumeRequested, Context context, ManagedActivityResultLauncher settingsLauncher, UpdateInfo update, ManagedActivityResultLauncher permissionLauncher, MutableState awaitingInstallPermission, Continuation continuation) {
        super(2, continuation);
        this.resumeRequested = resumeRequested;
        this.context = context;
        this.settingsLauncher = settingsLauncher;
        this.update = update;
        this.permissionLauncher = permissionLauncher;
        this.awaitingInstallPermission = awaitingInstallPermission;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // create copies every captured field into a new instance tied to the given continuation,
        // so each run starts from its own object.
        ResumeUpdateEffect coroutine = (ResumeUpdateEffect) create(coroutineScope, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResumeUpdateEffect(this.resumeRequested, this.context, this.settingsLauncher, this.update, this.permissionLauncher, this.awaitingInstallPermission, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before any state is read.
        ResultKt.throwOnFailure(result);
        // The flag is cleared before the check, so each raise of the flag leads to exactly one
        // check.
        if ((Boolean) this.resumeRequested.getValue()) {
            this.resumeRequested.setValue(Boolean.FALSE);
            FendaDexHelpers.requestInstallPermissions(this.context, this.settingsLauncher, this.update, this.permissionLauncher, this.awaitingInstallPermission);
        }
        return Unit.INSTANCE;
    }
}
