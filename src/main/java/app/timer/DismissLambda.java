package app.timer;

/**
 * Calls ShowDismissDialog again with the captured controller and callback. Bit 0 of changedMask is
 * forced on.
 */
public final class DismissLambda implements j4.e_2 {
    public final TimerViewModel controller;
    public final j4.a_2 onDismiss;
    public final int changedMask;

    public DismissLambda(TimerViewModel controller, j4.a_2 onDismiss, int changedMask) {
        this.controller = controller;
        this.onDismiss = onDismiss;
        this.changedMask = changedMask;
    }

    @Override
    public final Object f(Object composer, Object dirty) {
        ((Integer) dirty).getClass();
        Helpers.ShowDismissDialog(controller, onDismiss, (i0.p_2) composer,
                i0.b_2.v(changedMask | 1));
        return v3.m_2.a;
    }
}
