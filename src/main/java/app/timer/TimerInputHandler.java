package app.timer;

/**
 * One callback type for several input fields, chosen by kind. Each case writes the processed value
 * into target.
 */
public final class TimerInputHandler implements j4.c_2 {
    public final int kind;
    public final i0.z0_2 target;

    public TimerInputHandler(i0.z0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object g(Object value) {
        v3.m_2 unit = v3.m_2.a;
        i0.z0_2 target = this.target;
        switch (this.kind) {
            case 0: {
                String input = (String) value;
                k4.k_2.e(input, "new");
                // Keep only the digits, at most six of them.
                StringBuilder digits = new StringBuilder();
                int length = input.length();
                for (int i = 0; i < length; i++) {
                    char ch = input.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                target.setValue(s4.f_2.g0(digits.toString(), 6));
                return unit;
            }
            case 1: {
                String text = (String) value;
                k4.k_2.e(text, "it");
                target.setValue(s4.f_2.g0(text, 120));
                return unit;
            }
            // Kinds 2 to 5 store the text exactly as typed.
            case 2: {
                String text = (String) value;
                k4.k_2.e(text, "it");
                target.setValue(text);
                return unit;
            }
            case 3: {
                String text = (String) value;
                k4.k_2.e(text, "it");
                target.setValue(text);
                return unit;
            }
            case 4: {
                String text = (String) value;
                k4.k_2.e(text, "it");
                target.setValue(text);
                return unit;
            }
            case 5: {
                String text = (String) value;
                k4.k_2.e(text, "it");
                target.setValue(text);
                return unit;
            }
            case 6: {
                String text = (String) value;
                k4.k_2.e(text, "it");
                target.setValue(s4.f_2.g0(text, 40));
                return unit;
            }
            // Runs once per layout pass. Starting from 1.0, 0.9^13 ≈ 0.254 still passes the check,
            // and the 14th step gives about 0.229. So the scale can end slightly below 0.25.
            case 7: {
                d2.j0_2 layout = (d2.j0_2) value;
                k4.k_2.e(layout, "it");
                long size = layout.c;
                d2.q_2 paragraph = layout.b_3;
                float width = paragraph.d;
                // Shrink the scale by 10% while the text overflows, down to 0.25.
                if (((int) (size >> 32) < width || paragraph.c || (int) (0xffffffffL & size) < paragraph.e || (int) (size >> 32) < width)
                        && ((Number) target.getValue()).floatValue() > 0.25F) {
                    target.setValue(((Number) target.getValue()).floatValue() * 0.9F);
                }
                return unit;
            }
            case 8: {
                d2.m0_2 style = TimerComposablesKt.DefaultTextStyle;
                // Toggles a deadline six seconds ahead: cleared if still pending, set otherwise.
                target.setValue(((Number) target.getValue()).longValue() > System.currentTimeMillis() ? 0L
                        : 6000 + System.currentTimeMillis());
                return unit;
            }
            // Always sets a new deadline 6 s ahead, restarting the window instead of toggling it.
            default: {
                long deadline = System.currentTimeMillis() + 6000;
                d2.m0_2 style = TimerComposablesKt.DefaultTextStyle;
                target.setValue(deadline);
                return unit;
            }
        }
    }
}
