package app.timer;

public final class ActionBarContent implements j4.e_2 {
    public final TimerViewModel viewModel;
    public final boolean enabled;
    public final j4.a_2 onAction;

    /**
     * The changed argument is not stored. f always passes flags derived from the constant 385
     * instead.
     */
    public ActionBarContent(TimerViewModel viewModel, boolean enabled, j4.a_2 onAction, int changed) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        i0.p_2 composer = (i0.p_2) obj;
        int flags = i0.b_2.v(385);
        FendaDexHelpers.ActionBar(this.viewModel, this.enabled, this.onAction, composer, flags);
        return v3.m_2.a;
    }
}
