package app.timer;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** Role picker content: the BoxWithConstraints body and its option cards. */
public final class BoxContent implements j4.f_2 {
    /**
     * caseId 0 draws the whole picker; any other value draws only the two option cards.
     */
    public final int caseId;
    public final j4.c_2 content;

    public BoxContent(j4.c_2 content, int caseId) {
        this.caseId = caseId;
        this.content = content;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (caseId) {
            case 0: {
                s.s_2 scope = (s.s_2) scopeArg;
                i0.p_2 composer = (i0.p_2) composerArg;
                int changed = (Integer) flagsArg;
                // When bits 1 and 2 are both clear, they are filled from composer.g(scope): 4 if
                // it returns true, otherwise 2.
                if ((changed & 6) == 0) {
                    changed |= composer.g(scope) ? 4 : 2;
                }
                if (composer.O(changed & 1, (changed & 0x13) != 18)) {
                    float maxWidth = scope.a();
                    p2.c_2 density = scope.a;
                    long constraints = scope.b;
                    // Side by side when the box is wider than it is tall.
                    boolean wide = Float.compare(maxWidth, p2.a_2.c(constraints) ? density.j0(p2.a_2.g(constraints)) : Float.POSITIVE_INFINITY) > 0;
                    u0.p_2 columnModifier = androidx.compose.foundation.layout.c_2.m(760);
                    u0.f_2 centered = u0.c_2.p;
                    s.v_2 column = s.t_2.a(s.j_2.h(18), centered, composer, 54);
                    int keyHash = composer.P;
                    i0.m1_2 locals = composer.m();
                    u0.p_2 materialized = u0.a_2.c(composer, columnModifier);
                    s1.x_2 nodeFactory = s1.f_2.b;
                    composer.Y();
                    if (composer.O) { composer.l(nodeFactory); } else { composer.i0(); }
                    s1.e_2 setMeasurePolicy = s1.f_2.e;
                    i0.b_2.t(composer, setMeasurePolicy, column);
                    s1.e_2 setLocals = s1.f_2.d;
                    i0.b_2.t(composer, setLocals, locals);
                    s1.e_2 setKeyHash = s1.f_2.f;
                    // The key-hash setter runs when composer.O is set or when composer.L() does
                    // not match keyHash.
                    if (composer.O || !k4.k_2.a(composer.L(), keyHash)) {
                        b.b_2.m(keyHash, composer, keyHash, setKeyHash);
                    }
                    s1.e_2 setModifier = s1.f_2.c;
                    i0.b_2.t(composer, setModifier, materialized);
                    f0.b2_2.b("Stage Countdown", null, Palette.SOLID_BLACK, n.s_2.r(30), h2.k_2.j, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                    String question = TimerUi.localize("What is this device for?");
                    long subtitleColor = Palette.PRIMARY_RED;
                    f0.b2_2.b(question, null, subtitleColor, n.s_2.r(18), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    j4.c_2 onRoleChosen = content;
                    // options is a nested BoxContent with caseId 1, so it draws the two cards and
                    // shares the same onRoleChosen.
                    q0.c_2 options = q0.i_2.d(2129714118, new BoxContent(onRoleChosen, 1), composer);
                    u0.m_2 modifier = u0.m_2.a;
                    if (wide) {
                        composer.W(872726601);
                        s.p0_2 row = s.o0_2.a(s.j_2.h(16), u0.c_2.m, composer, 6);
                        int rowKeyHash = composer.P;
                        i0.m1_2 rowLocals = composer.m();
                        u0.p_2 rowModifier = u0.a_2.c(composer, modifier);
                        composer.Y();
                        if (composer.O) { composer.l(nodeFactory); } else { composer.i0(); }
                        i0.b_2.t(composer, setMeasurePolicy, row);
                        i0.b_2.t(composer, setLocals, rowLocals);
                        if (composer.O || !k4.k_2.a(composer.L(), rowKeyHash)) {
                            b.b_2.m(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        i0.b_2.t(composer, setModifier, rowModifier);
                        // The weight is the literal 1.0, so this check can never fail.
                        if (!(1.0F > 0.0)) { t.a_2.a("invalid weight; must be greater than zero"); }
                        // Each card gets weight 1 with fill, so the two cards split the row width
                        // evenly.
                        options.e(new LayoutWeightElement(1.0F, true), composer, 48);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.W(872729966);
                        s.v_2 stack = s.t_2.a(s.j_2.h(16), u0.c_2.o, composer, 6);
                        int stackKeyHash = composer.P;
                        i0.m1_2 stackLocals = composer.m();
                        u0.p_2 stackModifier = u0.a_2.c(composer, modifier);
                        composer.Y();
                        if (composer.O) { composer.l(nodeFactory); } else { composer.i0(); }
                        i0.b_2.t(composer, setMeasurePolicy, stack);
                        i0.b_2.t(composer, setLocals, stackLocals);
                        if (composer.O || !k4.k_2.a(composer.L(), stackKeyHash)) {
                            b.b_2.m(stackKeyHash, composer, stackKeyHash, setKeyHash);
                        }
                        i0.b_2.t(composer, setModifier, stackModifier);
                        options.e(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), composer, 54);
                        composer.p(true);
                        composer.p(false);
                    }
                    // A new RoleChoice is built when onRoleChosen changes or when nothing is
                    // stored yet, so the button uses the current callback.
                    boolean contentChanged = composer.g(onRoleChosen);
                    Object onButton = composer.L();
                    if (contentChanged || onButton == i0.k_2.a) {
                        // RoleChoice 0 belongs to the bottom button; the Display and Controller
                        // cards use 1 and 2.
                        onButton = new RoleChoice(onRoleChosen, 0);
                        composer.f0(onButton);
                    }
                    f0.k1_2.d((j4.a_2) onButton, null, false, null, null, null, TimerUi.NOOP_ACTION, composer, 805306368, 510);
                    f0.b2_2.b(TimerUi.localize("You can change this later in Settings."), null, subtitleColor, n.s_2.r(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // This closes the outer column opened before the title.
                    composer.p(true);
                } else {
                    composer.R();
                }
                return v3.m_2.a;
            }
            default: {
                u0.p_2 modifier = (u0.p_2) scopeArg;
                i0.p_2 composer = (i0.p_2) composerArg;
                int changed = (Integer) flagsArg;
                if ((changed & 6) == 0) { changed |= composer.g(modifier) ? 4 : 2; }
                if (composer.O(changed & 1, (changed & 0x13) != 18)) {
                    String displayTitle = TimerUi.localize("Display");
                    String displayText = TimerUi.localize("Stands on stage and shows the big countdown. It keeps the time.");
                    j4.c_2 onRoleChosen = content;
                    boolean displayChanged = composer.g(onRoleChosen);
                    Object onDisplay = composer.L();
                    i0.u0_2 empty = i0.k_2.a;
                    if (displayChanged || onDisplay == empty) { onDisplay = new RoleChoice(onRoleChosen, 1); composer.f0(onDisplay); }
                    j4.a_2 displayAction = (j4.a_2) onDisplay;
                    // Bits 1 to 3 of changed move into the 0x380 range for optionCard. Example: 4
                    // becomes 256 and 2 becomes 128.
                    int modifierFlags = changed << 6 & 0x380;
                    TimerUi.optionCard(displayTitle, displayText, modifier, displayAction, composer, modifierFlags);
                    String controllerTitle = TimerUi.localize("Controller");
                    String controllerText = TimerUi.localize("Starts, pauses and adjusts the countdown from anywhere in range.");
                    boolean controllerChanged = composer.g(onRoleChosen);
                    Object onController = composer.L();
                    // The controller card builds its own RoleChoice under the same rule as the
                    // display card.
                    if (controllerChanged || onController == empty) { onController = new RoleChoice(onRoleChosen, 2); composer.f0(onController); }
                    TimerUi.optionCard(controllerTitle, controllerText, modifier, (j4.a_2) onController, composer, modifierFlags);
                } else {
                    composer.R();
                }
                return v3.m_2.a;
            }
        }
    }
}
