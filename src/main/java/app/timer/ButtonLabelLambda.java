package app.timer;

/**
 * Label for a TextButton row, always in ERROR_RED. Kind 0 puts label into a localized removal
 * prompt; any other kind shows label as it is.
 */
public final class ButtonLabelLambda implements j4.f_2 {
    public final int kind;
    public final String label;

    public ButtonLabelLambda(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object e(Object receiver, Object composer, Object dirty) {
        switch (kind) {
            case 0:
                s.q0_2 row = (s.q0_2) receiver;
                i0.p_2 composer2 = (i0.p_2) composer;
                int bits = ((Integer) dirty).intValue();
                // The row receiver must not be null.
                k4.k_2.e(row, "$this$TextButton");
                // Text is drawn only when this check passes. Otherwise the group is skipped
                // through R() and nothing else changes.
                if (composer2.O(bits & 1, (bits & 17) != 16)) {
                    f0.b2_2.b(
                            Helpers.localize(
                                    "Remove “%@” from the display", this.label),
                            null,
                            Palette.ERROR_RED,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer2,
                            384,
                            0,
                            131066);
                    return v3.m_2.a;
                }
                composer2.R();
                return v3.m_2.a;
            default:
                s.q0_2 row2 = (s.q0_2) receiver;
                i0.p_2 composer3 = (i0.p_2) composer;
                int bits2 = ((Integer) dirty).intValue();
                k4.k_2.e(row2, "$this$TextButton");
                // Same check as kind 0; only the shown text differs.
                if (composer3.O(bits2 & 1, (bits2 & 17) != 16)) {
                    f0.b2_2.b(
                            this.label,
                            null,
                            Palette.ERROR_RED,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer3,
                            384,
                            0,
                            131066);
                    return v3.m_2.a;
                }
                composer3.R();
                return v3.m_2.a;
        }
    }
}
