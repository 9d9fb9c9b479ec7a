package app.timer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.callbacks.ProgressListener;

/**
 * A stateless singleton shared by every pointer input scope.
 */
public final class PointerHandler2 implements PointerInputEventHandler {
    public static final PointerHandler2 instance = new PointerHandler2();

    @Override
    public final Object invoke(m1.w_2 scope, a4.d_2 continuation) {
        Object result = p.b2_2.d(scope, null, new ProgressListener(8), continuation, 7);
        // A suspension marker is passed back unchanged so the caller suspends.
        return result == b4.a_2.COROUTINE_SUSPENDED ? result : v3.m_2.a;
    }
}
