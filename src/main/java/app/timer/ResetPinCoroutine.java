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
 * A coroutine body that runs the install-permission check once the PIN-enabled flag is raised.
 */
public final class ResetPinCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState pinEnabled;
    public final Context context;
    public final ManagedActivityResultLauncher pinHolder;
    public final UpdateInfo settingsStore;
    public final ManagedActivityResultLauncher pinState;
    public final MutableState pinFlag;

    public ResetPinCoroutine(MutableState pinEnabled, Context context, ManagedActivityResultLauncher pinHolder, UpdateInfo settingsStore, ManagedActivityResultLauncher pinState, MutableState pinFlag, Continuation continuation) {
        super(2, continuation);
        this.pinEnabled = pinEnabled;
        this.context = context;
        this.pinHolder = pinHolder;
        this.settingsStore = settingsStore;
        this.pinState = pinState;
        this.pinFlag = pinFlag;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ResetPinCoroutine coroutine = (ResetPinCoroutine) create(coroutineScope, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetPinCoroutine(this.pinEnabled, this.context, this.pinHolder, this.settingsStore, this.pinState, this.pinFlag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The flag is cleared before the check, so each raise of the flag leads to exactly one
        // check.
        if ((Boolean) this.pinEnabled.getValue()) {
            this.pinEnabled.setValue(Boolean.FALSE);
            FendaDexHelpers.requestInstallPermissions(this.context, this.pinHolder, this.settingsStore, this.pinState, this.pinFlag);
        }
        return Unit.INSTANCE;
    }
}
