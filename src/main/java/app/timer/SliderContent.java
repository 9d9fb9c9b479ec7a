package app.timer;

/**
 * Composable content that draws Outcome.SliderRow with the label, limits, range and callback
 * captured at construction.
 */
public final class SliderContent implements j4.e_2 {
    public final String label;
    public final int minValue;
    public final int maxValue;
    public final p4.d_2 range;
    public final j4.c_2 onChange;

    public SliderContent(String label, int minValue, int maxValue, p4.d_2 range, j4.c_2 onChange, int flags) {
        this.label = label;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.range = range;
        this.onChange = onChange;
    }

    @Override
    public final Object f(Object composerArg, Object changed) {
        int updatedFlags;
        i0.p_2 composer = (i0.p_2) composerArg;
        ((Integer) changed).getClass();
        updatedFlags = i0.b_2.v(385);
        Outcome.SliderRow(this.label, this.minValue, this.maxValue, this.range, this.onChange, composer, updatedFlags);
        return v3.m_2.a;
    }
}
