package app.timer;

public final class ScreenContent2 implements j4.e_2 {

    public final int mode;
    public final i0.z0_2 state;

    public ScreenContent2(i0.z0_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    /**
     * Mode 0 and 1 differ only in the TimerInputHandler mode, 4 or 7, and the label passed. Any
     * other mode lays out a hint text and the text from state, with edits going to
     * TextChangeHandler.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                    i0.p_2 composer = (i0.p_2) obj;
                    int intValue = (Integer) obj2;
                    if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                        Object rememberedValue = composer.L();
                        // The handler is made only when L() returns i0.k_2.a, and is then stored
                        // with f0. It captures only the final state field, so unlike StepClick in
                        // StepperContent it is never rebuilt on later passes.
                        if (rememberedValue == i0.k_2.a) {
                            TimerInputHandler timerInputHandler = new TimerInputHandler(state, 4);
                            composer.f0(timerInputHandler);
                            rememberedValue = timerInputHandler;
                        }
                        f0.k1_2.d(
                                (j4.a_2) rememberedValue,
                                null, false, null, null, null,
                                SharedUi.INCREASE_LABEL,
                                composer, 805306374, 510
                        );
                    } else {
                        composer.R();
                    }
                    return v3.m_2.a;
                }

            case 1: {
                    i0.p_2 composer = (i0.p_2) obj;
                    int intValue = (Integer) obj2;
                    if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                        Object rememberedValue = composer.L();
                        if (rememberedValue == i0.k_2.a) {
                            TimerInputHandler timerInputHandler = new TimerInputHandler(state, 7);
                            composer.f0(timerInputHandler);
                            rememberedValue = timerInputHandler;
                        }
                        f0.k1_2.d(
                                (j4.a_2) rememberedValue,
                                null, false, null, null, null,
                                SharedUi.DECREASE_LABEL,
                                composer, 805306374, 510
                        );
                    } else {
                        composer.R();
                    }
                    return v3.m_2.a;
                }

            default: {
                    i0.p_2 composer = (i0.p_2) obj;
                    int intValue = (Integer) obj2;
                    if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                        s.v_2 rowScope = s.t_2.a(
                                s.j_2.h(10), u0.c_2.o,
                                composer, 6
                        );
                        int i = composer.P;
                        i0.m1_2 currentCompositionLocalMap = composer.m();
                        u0.p_2 materialize = u0.a_2.c(composer, u0.m_2.a);
                        s1.x_2 constructor = s1.f_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.i0();
                        }
                        i0.b_2.t(composer, s1.f_2.e, rowScope);
                        i0.b_2.t(composer, s1.f_2.d, currentCompositionLocalMap);
                        s1.e_2 setCompositeKey = s1.f_2.f;
                        if (composer.O || !k4.k_2.a(composer.L(), i)) {
                            b.b_2.m(i, composer, i, setCompositeKey);
                        }
                        i0.b_2.t(composer, s1.f_2.c, materialize);
                        f0.b2_2.b(
                                SharedUi.translate("Minutes, or minutes:seconds \u2013 for example 25 or 12:30."),
                                null, 0L, 0L, null, 0L, null, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                        );
                        i0.z0_2 z0 = state;
                        // Read on each pass, so the text passed on follows state.
                        String text = (String) z0.getValue();
                        x.u0_2 dimensions = new x.u0_2(5, 123);
                        Object rememberedValue = composer.L();
                        // Created once like the handlers above, and built with z0, the same state
                        // read above.
                        if (rememberedValue == i0.k_2.a) {
                            j4.c_2 function1 = new TextChangeHandler(z0, 2);
                            composer.f0(function1);
                            rememberedValue = function1;
                        }
                        f0.w0_2.a(
                                text, (j4.c_2) rememberedValue, null, false, null,
                                SharedUi.INPUT_LABEL, null, false, null, dimensions,
                                null, true, 0, 0, null, null, composer, 1572912,
                                12779520, 8224700
                        );
                        // Pairs with the Y() call above.
                        composer.p(true);
                    } else {
                        composer.R();
                    }
                    return v3.m_2.a;
                }
        }
    }

}
