/*
 * Shared pointer-input handler that runs Compose tap detection with a ProgressListener(8)
 * callback. It returns the suspension marker while detection is suspended and Unit once detection
 * finishes.
 */
package app.timer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.callbacks.ProgressListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.gestures.TapGestureBridge;

public final class TapGestureHandler implements PointerInputEventHandler {
    /**
     * A single shared instance is enough because the handler holds no state.
     */
    public static final TapGestureHandler instance = new TapGestureHandler();

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object result = TapGestureBridge.detectTapGestures(scope, null, new ProgressListener(8), continuation, 7);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
