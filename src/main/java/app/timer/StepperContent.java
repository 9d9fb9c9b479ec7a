package app.timer;

import java.util.List;

public final class StepperContent implements j4.e_2 {

    public final int value;
    public final int limit;
    public final j4.c_2 onChange;
    public final p4.d_2 source;

    public StepperContent(int value, int limit, j4.c_2 onChange, p4.d_2 source) {
        this.value = value;
        this.limit = limit;
        this.onChange = onChange;
        this.source = source;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        i0.p_2 composer = (i0.p_2) obj;
        int intValue = (Integer) obj2;
        if (composer.O(intValue & 1, (intValue & 3) != 2)) {
            u0.g_2 centerHorizontally = u0.c_2.n;
            s.p0_2 column = s.o0_2.a(s.j_2.h(10), centerHorizontally, composer, 54);
            int i = composer.P;
            i0.m1_2 currentCompositionLocalMap = composer.m();
            u0.m_2 companion = u0.m_2.a;
            u0.p_2 column3 = u0.a_2.c(composer, companion);
            s1.x_2 constructor = s1.f_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, s1.f_2.e, column);
            i0.b_2.t(composer, s1.f_2.d, currentCompositionLocalMap);
            s1.e_2 setCompositeKey = s1.f_2.f;
            if (composer.O || !k4.k_2.a(composer.L(), i)) {
                b.b_2.m(i, composer, i, setCompositeKey);
            }
            i0.b_2.t(composer, s1.f_2.c, column3);
            int current = value;
            // The shown value is floored at 0, so -3 shows as 0, while StepClick still gets the
            // raw value.
            f0.b2_2.b(SharedUi.formatValue(Math.max(0, current)), null, Palette.VALUE_TEXT, n.s_2.r(16),
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
            );
            composer.W(-677290244);
            // Minus (U+2212) comes first with -limit, then plus with +limit. A limit of 5 gives
            // steps of -5 and +5.
            v3.f_2[] pairArr = new v3.f_2[]{
                    new v3.f_2("\u2212", -limit),
                    new v3.f_2("+", limit)};
            for (v3.f_2 pair : (List<v3.f_2>) w3.k_2.F(pairArr)) {
                String str = (String) pair.d;
                int delta = ((Number) pair.e).intValue();
                u0.p_2 paddedR = androidx.compose.foundation.a_2.a(
                        n.d0.i(androidx.compose.foundation.layout.c_2.i(companion, 38), w.e_2.a),
                        Palette.WARM_ORANGE, b1.e0_2.a
                );
                j4.c_2 function1 = onChange;
                // StepClick captures onChange, current, delta and source. It is rebuilt on the
                // first pass or when any of these four checks reports a change.
                boolean changed =
                        composer.g(function1) | composer.e(current) | composer.e(delta);
                p4.d_2 source = this.source;
                boolean changed2 = changed | composer.i(source);
                Object rememberedValue = composer.L();
                if (changed2 || rememberedValue == i0.k_2.a) {
                    rememberedValue = new StepClick(current, delta, function1, source);
                    composer.f0(rememberedValue);
                }
                u0.p_2 clickable = androidx.compose.foundation.a_2.e(paddedR, false, null, (j4.a_2) rememberedValue, 7);
                q1.h0_2 policy = s.n_2.d(u0.c_2.h, false);
                int hash = composer.P;
                i0.m1_2 localMap = composer.m();
                u0.p_2 materialize2 = u0.a_2.c(composer, clickable);
                s1.x_2 constructor2 = s1.f_2.b;
                composer.Y();
                if (composer.O) {
                    composer.l(constructor2);
                } else {
                    composer.i0();
                }
                i0.b_2.t(composer, s1.f_2.e, policy);
                i0.b_2.t(composer, s1.f_2.d, localMap);
                s1.e_2 e = s1.f_2.f;
                if (composer.O || !k4.k_2.a(composer.L(), hash)) {
                    b.b_2.m(hash, composer, hash, e);
                }
                i0.b_2.t(composer, s1.f_2.c, materialize2);
                f0.b2_2.b(str, null, Palette.CLEAR,
                        n.s_2.r(20), h2.k_2.i, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026
                );
                // Closes the Y() opened for this button, once per loop pass.
                composer.p(true);
            }
            // p(false) matches W above, then p(true) matches the column's Y().
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        return v3.m_2.a;
    }
}
