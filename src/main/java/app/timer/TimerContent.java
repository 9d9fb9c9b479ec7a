package app.timer;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of the timer screen, laid out inside a BoxWithConstraints.
 *
 * Shows the timer panel and, once the remaining time exceeds the limit, a
 * control banner with the quick countdown row, the timer actions, navigation
 * buttons and the controller PIN / address.
 */
public final class TimerContent implements j4.f_2 {

    /**
     * Values captured when the content is built; e reads them again on every composition.
     */
    public final TimerController controller;
    public final long limitMillis;
    public final String title;
    public final i0.z0_2 remainingMillis;
    public final j4.a_2 onBuyLicense;
    public final j4.a_2 onSettings;

    public TimerContent(
            TimerController controller,
            long limitMillis,
            String title,
            i0.z0_2 remaining,
            j4.a_2 onBuyLicense,
            j4.a_2 onSettings
    ) {
        this.controller = controller;
        this.limitMillis = limitMillis;
        this.title = title;
        this.remainingMillis = remaining;
        this.onBuyLicense = onBuyLicense;
        this.onSettings = onSettings;
    }

    @Override
    public final Object e(Object boxWithConstraintsScopeObj, Object composerObj, Object changedObj) {
        s.s_2 boxWithConstraintsScope = (s.s_2) boxWithConstraintsScopeObj;
        i0.p_2 composer = (i0.p_2) composerObj;
        int changed = (Integer) changedObj;
        k4.k_2.e(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // When bits 6 are clear, the caller passed no information about the scope. The composer is
        // asked instead, and 4 (changed) or 2 (unchanged) is stored.
        if ((changed & 6) == 0) {
            changed |= composer.g(boxWithConstraintsScope) ? 4 : 2;
        }
        // The body may be skipped only when the flags under mask 19 are exactly 18. Any other
        // combination composes it.
        boolean shouldCompose = composer.O(changed & 1, (changed & 19) != 18);
        v3.m_2 unit = v3.m_2.a;
        if (!shouldCompose) {
            // Skipped: return without emitting anything.
            composer.R();
            return unit;
        }
        boolean isCompact = false;
        float width = boxWithConstraintsScope.a();
        // Widths below 600 use the compact layout, and exactly 600 already counts as wide. Compact
        // puts the quick countdown label above its buttons and moves Next and Settings into a row
        // of their own.
        if (Float.compare(width, (float) 600) < 0) {
            isCompact = true;
        }

        TimerController vm = this.controller;
        ControllerState state = vm.getState();
        TimerSettings settings = (TimerSettings) vm.settingsState.getValue();
        long limit = this.limitMillis;
        // The panel is emitted on every composition, independently of the banner condition below.
        TimerComposablesKt.Panel(TimerProtocol.snapshot(state, settings, limit, this.title), null, composer, 0);

        i0.z0_2 remaining = this.remainingMillis;
        // The banner appears only while remaining is strictly greater than the limit, so equality
        // hides it. Every W(key) here and below is closed by a matching p(false) on each branch,
        // including the empty else branches, so the groups stay balanced whichever branch runs.
        if (((Number) remaining.getValue()).longValue() > limit) {
            composer.W(1543790323);
            TimerState ts = vm.getState().timerState;
            u0.h_2 center = u0.c_2.k;
            u0.p_2 columnModifier = androidx.compose.foundation.a_2.a(n.d0.i(androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.a_2.a.a(center),
                    12), w.e_2.a(20)), Palette.BANNER_BACKGROUND, b1.e0_2.a);
            // The slot holds the i0.k_2.a sentinel only on first composition. The pointer handler
            // is stored then and reused afterwards.
            Object obj = composer.L();
            i0.u0_2 empty = i0.k_2.a;
            if (obj == empty) {
                obj = PointerHandler2.instance;
                composer.f0(obj);
            }
            u0.p_2 m = androidx.compose.foundation.layout.b_2.d(m1.a0_2.a(columnModifier, unit, (PointerInputEventHandler) obj), 14);
            float spacing = 10;
            s.v_2 columnMeasurePolicy = s.t_2.a(s.j_2.h(spacing), u0.c_2.o, composer, 6);
            int currentCompositeKeyHash = composer.P;
            i0.m1_2 localMap = composer.m();
            u0.p_2 applyToNode2 = u0.a_2.c(composer, m);
            s1.g_2.b_3.getClass();
            s1.x_2 constructor = s1.f_2.b;
            composer.Y();
            // O true means the column node is being inserted and is created with constructor;
            // otherwise the existing node is reused. The setters below then apply measure policy,
            // locals, key hash and modifier, in that order.
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            s1.e_2 setMeasurePolicy = s1.f_2.e;
            i0.b_2.t(composer, setMeasurePolicy, columnMeasurePolicy);
            s1.e_2 setResolvedCompositionLocals = s1.f_2.d;
            i0.b_2.t(composer, setResolvedCompositionLocals, localMap);
            s1.e_2 setCompositeKeyHash = s1.f_2.f;
            // The key hash is written only on insertion or when the stored value differs.
            if (composer.O || !k4.k_2.a(composer.L(), currentCompositeKeyHash)) {
                b.b_2.m(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            s1.e_2 setModifier = s1.f_2.c;
            i0.b_2.t(composer, setModifier, applyToNode2);
            TimerPhase startPhase = ts.phase;
            TimerPhase phase = ts.phase;
            TimerPhase idle = TimerPhase.IDLE;
            // Idle with the engine active replaces the quick countdown row with the license
            // button, and also disables START further down.
            boolean nonStartOnlyMode = startPhase == idle && vm.isEngineActive();
            u0.m_2 emptyModifier = u0.m_2.a;

            if (nonStartOnlyMode) {
                composer.W(670704391);
                String localize = Messages.localize("Buy the license");
                u0.p_2 rowModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f);
                h1.e_2 key = k1.c_2.d;
                // The Filled.Key vector is built once and kept in k1.c_2.d, so later compositions
                // reuse the cached one.
                if (key == null) {
                    h1.d_2 builder = new h1.d_2("Filled.Key", false);
                    int defaultFillType = h1.z_2.a;
                    b1.j0_2 solidColor = new b1.j0_2(b1.r_2.b);
                    androidx.lifecycle.b0_2 pathBuilder = new androidx.lifecycle.b0_2(7);
                    ArrayList pathNodes = (ArrayList) pathBuilder.e;
                    pathBuilder.A(21.0f, 10.0f);
                    pathBuilder.w(-8.35f);
                    pathBuilder.k(11.83f, 7.67f, 9.61f, 6.0f, 7.0f, 6.0f);
                    pathBuilder.o(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f);
                    pathBuilder.D(2.69f, 6.0f, 6.0f, 6.0f);
                    pathBuilder.o(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f);
                    pathNodes.add(new h1.j_2(13.0f));
                    pathBuilder.z(2.0f, 2.0f);
                    pathBuilder.z(2.0f, -2.0f);
                    pathBuilder.z(2.0f, 2.0f);
                    pathBuilder.z(4.0f, -4.04f);
                    pathBuilder.y(21.0f, 10.0f);
                    pathBuilder.j();
                    pathBuilder.A(7.0f, 15.0f);
                    pathBuilder.o(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f);
                    pathBuilder.o(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f);
                    pathBuilder.D(3.0f, 1.35f, 3.0f, 3.0f);
                    pathBuilder.k(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f);
                    pathBuilder.j();
                    h1.d_2.a(builder, pathNodes, solidColor);
                    key = builder.b();
                    k1.c_2.d = key;
                }
                long colorPrimaryRed = Palette.PRIMARY_RED;
                j4.a_2 onBuy = this.onBuyLicense;
                boolean changedAction = composer.g(onBuy);
                Object rememberAction = composer.L();
                // The callback is rebuilt only when onBuyLicense changed or on first composition,
                // so the button otherwise keeps the same instance. Every action below follows the
                // same pattern.
                if (changedAction || rememberAction == empty) {
                    rememberAction = new InvokeWrapper1(onBuy, 4);
                    composer.f0(rememberAction);
                }
                TimerComposablesKt.HoldToConfirmButton(localize, rowModifier, key, colorPrimaryRed, 0L, false, false, 0.0f, (j4.a_2) rememberAction, composer, 3120, 240);
                composer.p(false);
            } else {
                if (phase == idle) {
                    composer.W(671035936);
                    // The compact layout puts the label above the row. The wide layout puts it
                    // inside the row as its first item.
                    if (isCompact) {
                        composer.W(671148683);
                        String localize = Messages.localize("Quick countdown (minutes)");
                        long textColor = Palette.MUTED_TEXT;
                        long fontSize = n.s_2.r(13);
                        h2.k_2 fontWeight = h2.k_2.h;
                        f0.b2_2.b(localize, null, textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122834);
                        composer.p(false);
                    } else {
                        composer.W(656068950);
                        composer.p(false);
                    }
                    // Buttons sit 6 apart when compact and 8 apart when wide.
                    s.p0_2 rowMeasurePolicy = s.o0_2.a(s.j_2.h(isCompact ? (float) 6 : 8), u0.c_2.n, composer, 48);
                    int currentCompositeKeyHash2 = composer.P;
                    i0.m1_2 localMap2 = composer.m();
                    u0.p_2 applyToNode4 = u0.a_2.c(composer, emptyModifier);
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.i0();
                    }
                    i0.b_2.t(composer, setMeasurePolicy, rowMeasurePolicy);
                    i0.b_2.t(composer, setResolvedCompositionLocals, localMap2);
                    if (composer.O || !k4.k_2.a(composer.L(), currentCompositeKeyHash2)) {
                        b.b_2.m(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash);
                    }
                    i0.b_2.t(composer, setModifier, applyToNode4);
                    if (!isCompact) {
                        composer.W(-1243902821);
                        String localize = Messages.localize("Quick countdown (minutes)");
                        long textColor = Palette.MUTED_TEXT;
                        long fontSize = n.s_2.r(13);
                        h2.k_2 fontWeight = h2.k_2.h;
                        f0.b2_2.b(localize, null, textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122834);
                    } else {
                        composer.W(-1259336946);
                    }
                    composer.p(false);
                    composer.W(514069991);
                    // The seven presets share the row equally, each with weight 1, fill set and
                    // height 44.
                    for (Number number : (List<Number>) w3.k_2.F(new Integer[]{5, 10, 15, 20, 30, 45, 60})) {
                        int minutes = number.intValue();
                        String minutesLabel = String.valueOf(minutes);
                        if (!(1.0f > 0.0)) {
                            t.a_2.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
                        float buttonHeight = 44;
                        // The non-short-circuit | runs both composer calls every time, so the slot
                        // reads keep the same order whether or not vm changed. The action is keyed
                        // on both vm and the preset minutes.
                        boolean changedAction2 = composer.i(vm) | composer.e(minutes);
                        Object rememberAction2 = composer.L();
                        if (changedAction2 || rememberAction2 == empty) {
                            rememberAction2 = new ControllerIntAction(minutes, 1, vm, remaining);
                            composer.f0(rememberAction2);
                        }
                        j4.a_2 onMinuteClick = (j4.a_2) rememberAction2;
                        TimerComposablesKt.HoldToConfirmButton(minutesLabel, weightModifier, null, 0L, 0L, false, false, buttonHeight, onMinuteClick, composer, 12582912, 124);
                    }
                    composer.p(false);
                    // Closes the preset row node; the p(false) calls around it close groups.
                    composer.p(true);
                } else {
                    composer.W(656068950);
                }
                composer.p(false);
            }

            // Main control row: −1 min, START or PAUSE, +1 min, and in the wide layout also Next
            // and Settings.
            s.f_2 rowArrangement = s.j_2.h(spacing);
            u0.g_2 centerVertically = u0.c_2.m;
            s.p0_2 rowMeasurePolicy3 = s.o0_2.a(rowArrangement, centerVertically, composer, 6);
            int currentCompositeKeyHash3 = composer.P;
            i0.m1_2 localMap3 = composer.m();
            u0.p_2 applyToNode6 = u0.a_2.c(composer, emptyModifier);
            s1.g_2.b_3.getClass();
            s1.x_2 constructor3 = s1.f_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor3);
            } else {
                composer.i0();
            }
            s1.e_2 setMeasurePolicy3 = s1.f_2.e;
            i0.b_2.t(composer, setMeasurePolicy3, rowMeasurePolicy3);
            s1.e_2 setResolvedCompositionLocals3 = s1.f_2.d;
            i0.b_2.t(composer, setResolvedCompositionLocals3, localMap3);
            s1.e_2 setCompositeKeyHash3 = s1.f_2.f;
            if (composer.O || !k4.k_2.a(composer.L(), currentCompositeKeyHash3)) {
                b.b_2.m(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, setCompositeKeyHash3);
            }
            s1.e_2 setModifier3 = s1.f_2.c;
            i0.b_2.t(composer, setModifier3, applyToNode6);
            String minusLabel = Messages.localize("−1 min");
            u0.p_2 rowModifier2 = s.q0_2.a();
            boolean changedAction3 = composer.i(vm);
            Object rememberAction3 = composer.L();
            if (changedAction3 || rememberAction3 == empty) {
                // Each InvokeWrapper2 here gets its own last argument: 3 for −1 min, 4 for PAUSE,
                // 5 for START, 0 for +1 min, and 1 or 2 for the two Next buttons.
                rememberAction3 = new InvokeWrapper2(vm, remaining, 3);
                composer.f0(rememberAction3);
            }
            j4.a_2 onMinuteMinus = (j4.a_2) rememberAction3;
            TimerComposablesKt.HoldToConfirmButton(minusLabel, rowModifier2, null, 0L, 0L, false, false, 0.0f, onMinuteMinus, composer, 0, 252);

            // PAUSE shows only while RUNNING. Every other phase, IDLE included, shows START.
            if (phase == TimerPhase.RUNNING) {
                composer.W(1729283879);
                String pauseLabel = Messages.localize("PAUSE");
                u0.p_2 pauseModifier = s.q0_2.a();
                h1.e_2 vector = m4.a_2.C();
                long colorAccent = Palette.ACCENT;
                long contentColor = b1.r_2.b;
                boolean changedAction4 = composer.i(vm);
                Object rememberAction4 = composer.L();
                if (changedAction4 || rememberAction4 == empty) {
                    rememberAction4 = new InvokeWrapper2(vm, remaining, 4);
                    composer.f0(rememberAction4);
                }
                j4.a_2 onPause = (j4.a_2) rememberAction4;
                TimerComposablesKt.HoldToConfirmButton(pauseLabel, pauseModifier, vector, colorAccent, contentColor, false, false, 0.0f, onPause, composer, 27648, 224);
                composer.p(false);
            } else {
                composer.W(1729460269);
                String startLabel = Messages.localize("START");
                u0.p_2 startModifier = s.q0_2.a();
                h1.e_2 vector = a.a_2.r();
                long colorSuccessGreen = Palette.SUCCESS_GREEN;
                long contentColor = b1.r_2.b;
                // START is disabled in the same idle-and-engine-active state that shows the
                // license button.
                boolean startEnabled = !nonStartOnlyMode;
                boolean changedAction5 = composer.i(vm);
                Object rememberAction5 = composer.L();
                if (changedAction5 || rememberAction5 == empty) {
                    rememberAction5 = new InvokeWrapper2(vm, remaining, 5);
                    composer.f0(rememberAction5);
                }
                j4.a_2 onStart = (j4.a_2) rememberAction5;
                TimerComposablesKt.HoldToConfirmButton(startLabel, startModifier, vector, colorSuccessGreen, contentColor, false, startEnabled, 0.0f, onStart, composer, 27648, 160);
                composer.p(false);
            }

            String plusLabel = Messages.localize("+1 min");
            u0.p_2 rowModifier3 = s.q0_2.a();
            boolean changedAction6 = composer.i(vm);
            Object rememberAction6 = composer.L();
            if (changedAction6 || rememberAction6 == empty) {
                rememberAction6 = new InvokeWrapper2(vm, remaining, 0);
                composer.f0(rememberAction6);
            }
            j4.a_2 onMinutePlus = (j4.a_2) rememberAction6;
            TimerComposablesKt.HoldToConfirmButton(plusLabel, rowModifier3, null, 0L, 0L, false, false, 0.0f, onMinutePlus, composer, 0, 252);

            j4.a_2 settingsAction = this.onSettings;
            if (!isCompact) {
                composer.W(1729792775);
                String nextLabel = Messages.localize("Next");
                u0.p_2 nextModifier = s.q0_2.a();
                h1.e_2 vector = a.a_2.n();
                // Next stays disabled while idle.
                boolean nextEnabled = phase != idle;
                boolean changedAction7 = composer.i(vm);
                Object rememberAction7 = composer.L();
                if (changedAction7 || rememberAction7 == empty) {
                    rememberAction7 = new InvokeWrapper2(vm, remaining, 1);
                    composer.f0(rememberAction7);
                }
                j4.a_2 onNext = (j4.a_2) rememberAction7;
                TimerComposablesKt.HoldToConfirmButton(nextLabel, nextModifier, vector, 0L, 0L, nextEnabled, false, 0.0f, onNext, composer, 0, 216);
                String settingsLabel = Messages.localize("Settings");
                u0.p_2 settingsModifier = s.q0_2.a();
                h1.e_2 vector2 = m4.a_2.F();
                boolean changedAction8 = composer.g(settingsAction);
                Object rememberAction8 = composer.L();
                if (changedAction8 || rememberAction8 == empty) {
                    rememberAction8 = new InvokeWrapper1(settingsAction, 1);
                    composer.f0(rememberAction8);
                }
                j4.a_2 onSettingsClick = (j4.a_2) rememberAction8;
                TimerComposablesKt.HoldToConfirmButton(settingsLabel, settingsModifier, vector2, 0L, 0L, false, false, 0.0f, onSettingsClick, composer, 0, 248);
            } else {
                composer.W(1713163538);
            }
            composer.p(false);
            // Closes the control row node.
            composer.p(true);

            // The compact layout gives Next and Settings their own row below the controls, with
            // the same enabled rule as the wide layout.
            if (isCompact) {
                composer.W(673044426);
                s.p0_2 navRowPolicy = s.o0_2.a(s.j_2.h(spacing), centerVertically, composer, 6);
                int currentCompositeKeyHash4 = composer.P;
                i0.m1_2 localMap4 = composer.m();
                u0.p_2 applyToNode7 = u0.a_2.c(composer, emptyModifier);
                composer.Y();
                if (composer.O) {
                    composer.l(constructor3);
                } else {
                    composer.i0();
                }
                i0.b_2.t(composer, setMeasurePolicy3, navRowPolicy);
                i0.b_2.t(composer, setResolvedCompositionLocals3, localMap4);
                if (composer.O || !k4.k_2.a(composer.L(), currentCompositeKeyHash4)) {
                    b.b_2.m(currentCompositeKeyHash4, composer, currentCompositeKeyHash4, setCompositeKeyHash3);
                }
                i0.b_2.t(composer, setModifier3, applyToNode7);
                String nextLabel = Messages.localize("Next");
                u0.p_2 nextModifier = s.q0_2.a();
                h1.e_2 vector = a.a_2.n();
                boolean nextEnabled = phase != idle;
                boolean changedAction9 = composer.i(vm);
                Object rememberAction9 = composer.L();
                if (changedAction9 || rememberAction9 == empty) {
                    rememberAction9 = new InvokeWrapper2(vm, remaining, 2);
                    composer.f0(rememberAction9);
                }
                j4.a_2 onNext = (j4.a_2) rememberAction9;
                TimerComposablesKt.HoldToConfirmButton(nextLabel, nextModifier, vector, 0L, 0L, nextEnabled, false, 0.0f, onNext, composer, 0, 216);
                String settingsLabel = Messages.localize("Settings");
                u0.p_2 settingsModifier = s.q0_2.a();
                h1.e_2 vector2 = m4.a_2.F();
                boolean changedAction10 = composer.g(settingsAction);
                Object rememberAction10 = composer.L();
                if (changedAction10 || rememberAction10 == empty) {
                    rememberAction10 = new InvokeWrapper1(settingsAction, 2);
                    composer.f0(rememberAction10);
                }
                j4.a_2 onSettingsClick = (j4.a_2) rememberAction10;
                TimerComposablesKt.HoldToConfirmButton(settingsLabel, settingsModifier, vector2, 0L, 0L, false, false, 0.0f, onSettingsClick, composer, 0, 248);
                composer.p(true);
            } else {
                composer.W(656068950);
            }
            composer.p(false);

            s.p0_2 rowPolicy2 = s.o0_2.a(s.j_2.a, centerVertically, composer, 0);
            int currentCompositeKeyHash5 = composer.P;
            i0.m1_2 localMap5 = composer.m();
            u0.p_2 applyToNode8 = u0.a_2.c(composer, emptyModifier);
            composer.Y();
            if (composer.O) {
                composer.l(constructor3);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, setMeasurePolicy3, rowPolicy2);
            i0.b_2.t(composer, setResolvedCompositionLocals3, localMap5);
            if (composer.O || !k4.k_2.a(composer.L(), currentCompositeKeyHash5)) {
                b.b_2.m(currentCompositeKeyHash5, composer, currentCompositeKeyHash5, setCompositeKeyHash3);
            }
            i0.b_2.t(composer, setModifier3, applyToNode8);
            Object[] pinArgs = new Object[1];
            // The formatted PIN fills the %@ placeholder of the localized text.
            pinArgs[0] = TimerComposablesKt.formatPin((String) vm.pinState.getValue());
            String pinText = Messages.localize("Controller: PIN %@", pinArgs);
            long textColor = Palette.MUTED_TEXT;
            long fontSize = n.s_2.r(15);
            d2.m0_2 textStyle = TimerComposablesKt.DefaultTextStyle;
            f0.b2_2.b(pinText, null, textColor, fontSize, null, 0L, null, 0L, 0, false, 1, 0, null, textStyle, composer, 3456, 1575936, 57330);
            s.c_2.b(composer, s.q0_2.a());
            // The address may be null. When it is, or when getIndex() is 0, no address line is
            // shown.
            String ip = (String) w3.l_2.Z(TimerController.getLocalAddresses());
            if (ip != null && vm.getIndex() != 0) {
                // Any other nonzero index is appended as a port, for example 8080 adds ":8080"
                // after the address.
                composer.W(880543244);
                // The default port 9020 is not shown next to the address
                String addressText = vm.getIndex() != 9020 ? ip + ":" + vm.getIndex() : ip;
                f0.b2_2.b(addressText, null, textColor, n.s_2.r(15), null, 0L, null, 0L, 0, false, 1, 0, null, textStyle, composer, 3456, 1575936, 57330);
            } else {
                composer.W(862846491);
            }
            composer.p(false);
            // Closes the PIN row node and then the banner column node.
            composer.p(true);
            composer.p(true);
        } else {
            composer.W(1529623943);
        }
        // Closes the group opened by the banner branch or by its empty else.
        composer.p(false);

        return unit;
    }
}
