package app.timer;

/**
 * Holds the arguments of one AutoSizeText call so the same call can be run again with a new
 * composer.
 */
public final class ProgramSectionLambda implements j4.e_2 {
    public final String title;
    public final float fraction;
    public final long duration;
    public final h2.k_2 style;
    public final int flags;
    public final u0.p_2 modifier;
    public final int changed;
    public final int changedMask;

    public ProgramSectionLambda(String title, float fraction, long duration, h2.k_2 style, int flags, u0.p_2 modifier, int changed, int changedMask) {
        this.title = title;
        this.fraction = fraction;
        this.duration = duration;
        this.style = style;
        this.flags = flags;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object f(Object composer, Object dirty) {
        ((Integer) dirty).getClass();
        // The dirty argument is only cast. The changed value is passed on with bit 0 forced on.
        TimerComposablesKt.AutoSizeText(title, fraction, duration, style, flags, modifier, (i0.p_2) composer, i0.b_2.v(changed | 1), changedMask);
        return v3.m_2.a;
    }
}
