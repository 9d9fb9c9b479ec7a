package app.timer;

/** Recomposes HoldToConfirmButton with its captured arguments. */
public final class SettingsRow implements j4.e_2 {
    public final String title;
    public final u0.p_2 modifier;
    public final h1.e_2 textStyle;
    public final long durationMs;
    public final long timeoutMs;
    public final boolean enabled;
    public final boolean active;
    public final float weight;
    public final j4.a_2 onClick;
    /**
     * changed and defaults are stored exactly as they were received, so a rerun repeats the
     * original call.
     */
    public final int changed;
    public final int defaults;

    public SettingsRow(String title, u0.p_2 modifier, h1.e_2 textStyle, long durationMs, long timeoutMs, boolean enabled, boolean active, float weight, j4.a_2 onClick, int changed, int defaults) {
        this.title = title; this.modifier = modifier; this.textStyle = textStyle; this.durationMs = durationMs; this.timeoutMs = timeoutMs; this.enabled = enabled; this.active = active; this.weight = weight; this.onClick = onClick; this.changed = changed; this.defaults = defaults;
    }

    @Override public final Object f(Object composerArg, Object flagsArg) {
        // changed | 1 sets bit 0 before i0.b_2.v, so 6 becomes 7; defaults is passed through
        // unchanged.
        TimerComposablesKt.HoldToConfirmButton(title, modifier, textStyle, durationMs, timeoutMs, enabled, active, weight, onClick, (i0.p_2) composerArg, i0.b_2.v(changed | 1), defaults);
        return v3.m_2.a;
    }
}
