/*
 * Coroutine body that resets a shared not-found flag and, only while connecting is true, raises it
 * after a 10000 ms delay. invoke builds a fresh instance through create and starts its
 * invokeSuspend with Unit. label tracks progress, so the resume after the delay enters case 1 and
 * goes straight to setting the flag.
 */
package app.timer;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * LaunchedEffect body of RemoteScreenKt.SetupScreen, keyed on connecting. It clears notFound, and
 * while a connection attempt is in progress sets it after 10 s, which turns the connecting card
 * into the "was not found" card. A change of connecting cancels the wait.
 */
public final class NotFoundTimeout extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean connecting;
    public final MutableState notFound;
    public int label;

    public NotFoundTimeout(boolean connecting, MutableState notFound, Continuation continuation) {
        super(2, continuation);
        this.connecting = connecting;
        this.notFound = notFound;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        return ((NotFoundTimeout) create(scope, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NotFoundTimeout(this.connecting, this.notFound, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The flag is cleared on every start, so when connecting is false it stays false.
                this.notFound.setValue(Boolean.FALSE);
                if (!this.connecting) {
                    return Unit.INSTANCE;
                }
                // label is set before delay because a suspended delay resumes this same object,
                // which must then take case 1.
                this.label = 1;
                // If delay finishes without suspending, the break falls through and the flag is
                // set at once.
                if (DelayKt.delay(10000L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.notFound.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
