package app.timer;

public final class TimerLambda implements j4.e_2 {
    public final long durationMs;
    public final String label;

    public TimerLambda(int changedFlags, long durationMs, String label) {
        this.label = label;
        this.durationMs = durationMs;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        i0.p_2 composer = (i0.p_2) composerArg;
        // Re-calls labeledDuration with the captured label and duration and the fixed value 49.
        int changed = i0.b_2.v(49);
        RemoteScreenKt.labeledDuration(this.label, this.durationMs, composer, changed);
        return v3.m_2.a;
    }
}
