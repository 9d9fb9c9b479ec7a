package app.timer;

public final class ProgressLambda implements j4.e_2 {
    public final float width;
    public final long delayMillis;
    public final float height;
    public final int changedMask;

    /**
     * delayMillis comes last in this constructor but second in the ProgressBar call. Bit 0 of
     * changedMask is forced on when it is passed.
     */
    public ProgressLambda(float width, float height, int changedMask, long delayMillis) {
        this.width = width;
        this.delayMillis = delayMillis;
        this.height = height;
        this.changedMask = changedMask;
    }

    @Override
    public final Object f(Object composer, Object dirty) {
        ((Integer) dirty).getClass();
        TimerComposablesKt.ProgressBar(width, delayMillis, height, (i0.p_2) composer,
                i0.b_2.v(changedMask | 1));
        return v3.m_2.a;
    }
}
