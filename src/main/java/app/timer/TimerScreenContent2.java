package app.timer;

/**
 * Restart lambda that calls {@link RemoteScreenKt#labeledButton} again with the captured label,
 * enabled flag and callback.
 */
public final class TimerScreenContent2 implements j4.e_2 {
    public final String label;
    public final boolean enabled;
    public final j4.a_2 callback;
    public final int flags;

    public TimerScreenContent2(String label, boolean enabled, j4.a_2 callback, int flags) {
        this.label = label;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        i0.p_2 composer = (i0.p_2) composerArg;
        // Bit 0 of the stored flags is always set before they go through i0.b_2.v. changedArg is
        // not read.
        int changed = i0.b_2.v(this.flags | 1);
        RemoteScreenKt.labeledButton(this.label, this.enabled, this.callback, composer, changed);
        return v3.m_2.a;
    }
}
