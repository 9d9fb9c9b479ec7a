package app.timer;

/**
 * Composable content for toggle rows. kind 0 draws the whole row, and kinds 1 to 3 each draw one
 * switch bound to overtime, autoAdvance or showClock.
 */
public final class ToggleRowContent implements j4.e_2 {
    public final TimerSettings settings;
    public final j4.c_2 onClick;
    public final int kind;

    // This constructor always selects the first variant; the int argument is not used.
    public ToggleRowContent(int kind, j4.c_2 action, TimerSettings settings) {
        this.kind = 0;
        this.settings = settings;
        this.onClick = action;
    }

    /**
     * marker only tells this overload apart from the other one. Its value is never read.
     */
    public ToggleRowContent(TimerSettings settings, j4.c_2 action, int kind, byte marker) {
        this.kind = kind;
        this.settings = settings;
        this.onClick = action;
    }

    @Override
    public final Object f(Object obj, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    i0.p_2 composer = (i0.p_2) obj;
                    ((Integer) o1).getClass();
                    int changedFlags = i0.b_2.v(1);
                    FendaDexHelpers.renderToggleRow(settings, onClick, composer, changedFlags);
                    return v3.m_2.a;
                }
            case 1:
                {
                    i0.p_2 composer = (i0.p_2) obj;
                    int flags = ((Integer) o1).intValue();
                    if (composer.O(flags & 1, (flags & 3) != 2)) {
                        boolean overtime = settings.overtime;
                        j4.c_2 action = onClick;
                        boolean changedInstance = composer.g(action) | composer.g(settings);
                        Object rememberedValue = composer.L();
                        // A new StateCopier is made only when changedInstance is set or nothing
                        // has been remembered yet. Otherwise the remembered one is reused across
                        // recompositions.
                        if (changedInstance || rememberedValue == i0.k_2.a) {
                            rememberedValue = new StateCopier(4, action, settings);
                            composer.f0(rememberedValue);
                        }
                        androidx.compose.material3.a_2.a(overtime, (j4.c_2) rememberedValue, null, false, null, composer, 0);
                    } else {
                        composer.R();
                    }
                    return v3.m_2.a;
                }
            case 2:
                {
                    i0.p_2 composer = (i0.p_2) obj;
                    int flags = ((Integer) o1).intValue();
                    if (composer.O(flags & 1, (flags & 3) != 2)) {
                        boolean autoAdvance = settings.autoAdvance;
                        j4.c_2 action = onClick;
                        boolean changedInstance = composer.g(action) | composer.g(settings);
                        Object rememberedValue = composer.L();
                        if (changedInstance || rememberedValue == i0.k_2.a) {
                            rememberedValue = new StateCopier(2, action, settings);
                            composer.f0(rememberedValue);
                        }
                        androidx.compose.material3.a_2.a(autoAdvance, (j4.c_2) rememberedValue, null, false, null, composer, 0);
                    } else {
                        composer.R();
                    }
                    return v3.m_2.a;
                }
            default: {
                i0.p_2 composer = (i0.p_2) obj;
                int flags = ((Integer) o1).intValue();
                if (composer.O(flags & 1, (flags & 3) != 2)) {
                    boolean showClock = settings.showClock;
                    j4.c_2 action = onClick;
                    boolean changedInstance = composer.g(action) | composer.g(settings);
                    Object rememberedValue = composer.L();
                    if (changedInstance || rememberedValue == i0.k_2.a) {
                        rememberedValue = new StateCopier(3, action, settings);
                        composer.f0(rememberedValue);
                    }
                    androidx.compose.material3.a_2.a(showClock, (j4.c_2) rememberedValue, null, false, null, composer, 0);
                } else {
                    composer.R();
                }
                return v3.m_2.a;
            }
        }
    }
}
