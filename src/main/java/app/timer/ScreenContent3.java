package app.timer;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;

/**
 * Composable body taking a receiver scope. Kind 0 draws the edit button's icon and label inside a
 * TextButton row. Any other kind lays out the timer face inside BoxWithConstraints from a Face.
 */
public final class ScreenContent3 implements j4.f_2 {
    public final int kind;
    public final Object state;

    public ScreenContent3(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        v3.m_2 unit = v3.m_2.a;
        u0.m_2 modifier = u0.m_2.a;
        Object state = this.state;
        switch (kind) {
            case 0:
                TimerViewModel2 viewModel = (TimerViewModel2) state;
                s.q0_2 rowScope = (s.q0_2) receiver;
                i0.p_2 composer = (i0.p_2) composerArg;
                int changed = (Integer) changedArg;
                k4.k_2.e(rowScope, "$this$TextButton");
                if (!composer.O(changed & 1, (changed & 17) != 16)) {
                    composer.R();
                } else {
                    // Builds the "Filled.Edit" icon once and caches it.
                    h1.e_2 editIcon = m4.a_2.e;
                    // The icon lives in the static field m4.a_2.e, so every caller shares it, and
                    // it is built only while that field is null.
                    if (editIcon == null) {
                        h1.d_2 builder = new h1.d_2("Filled.Edit", false);
                        int defaultFillType = h1.z_2.a;
                        b1.j0_2 fill = new b1.j0_2(b1.r_2.b);
                        androidx.lifecycle.b0_2 path = new androidx.lifecycle.b0_2(7);
                        ArrayList nodes = (ArrayList) path.e;
                        path.A(3.0f, 17.25f);
                        nodes.add(new h1.s_2(21.0f));
                        path.w(3.75f);
                        path.y(17.81f, 9.94f);
                        path.z(-3.75f, -3.75f);
                        path.y(3.0f, 17.25f);
                        path.j();
                        path.A(20.71f, 7.04f);
                        path.o(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        path.z(-2.34f, -2.34f);
                        path.o(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        path.z(-1.83f, 1.83f);
                        path.z(3.75f, 3.75f);
                        path.z(1.83f, -1.83f);
                        path.j();
                        h1.d_2.a(builder, nodes, fill);
                        editIcon = builder.b();
                        m4.a_2.e = editIcon;
                    }
                    f0.g0_2.a(editIcon, null, androidx.compose.foundation.layout.c_2.i(modifier, 16), 0L, composer, 432, 8);
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.l(modifier, 6));
                    // The label reads "Add items" while the settings hold no items and "Edit"
                    // otherwise, both through Outcome.localize.
                    f0.b2_2.b(viewModel.getSettings().items.isEmpty() ? Outcome.localize("Add items") : Outcome.localize("Edit"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            default:
                Face face = (Face) state;
                s.s_2 boxScope = (s.s_2) receiver;
                i0.p_2 boxComposer = (i0.p_2) composerArg;
                int boxChanged = (Integer) changedArg;
                u0.h_2 alignment = u0.c_2.h;
                k4.k_2.e(boxScope, "$this$BoxWithConstraints");
                // When the caller's bits under mask 6 are zero, 4 or 2 is or-ed in from
                // boxComposer.g(boxScope) before the skip check.
                if ((boxChanged & 6) == 0) {
                    boxChanged |= boxComposer.g(boxScope) ? 4 : 2;
                }
                if (!boxComposer.O(boxChanged & 1, (boxChanged & 19) != 18)) {
                    boxComposer.R();
                } else {
                    float width = boxScope.a();
                    p2.c_2 density = boxScope.a;
                    long constraints = boxScope.b;
                    float height;
                    // If p2.a_2.c(constraints) is false, the height is infinite, and the sizes
                    // derived from it below are no longer finite.
                    if (p2.a_2.c(constraints)) {
                        height = density.j0(p2.a_2.g(constraints));
                    } else {
                        height = Float.POSITIVE_INFINITY;
                    }
                    TimerState timerState = face.state;
                    boolean blinkOn = face.blinkOn;
                    // The message strip takes a third of the height when a message is shown.
                    float messageHeight;
                    if (timerState.message == null) {
                        messageHeight = 0;
                    } else {
                        messageHeight = 0.34f * height;
                    }
                    // With a height of 600 and a message, the strip gets 204 and the card 396.
                    // Without a message, the card takes all 600.
                    float cardHeight = height - messageHeight;
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                    s.v_2 columnPolicy = s.t_2.a(s.j_2.c, u0.c_2.o, boxComposer, 0);
                    int columnKey = boxComposer.P;
                    i0.m1_2 columnLocals = boxComposer.m();
                    // The column fills the box and stacks the card above the optional message
                    // strip. Each child node below repeats the same s1.f_2 setters in this order:
                    // policy, locals, key, modifier.
                    u0.p_2 columnModifier = u0.a_2.c(boxComposer, fillMaxSize);
                    s1.g_2.b_3.getClass();
                    s1.x_2 nodeFactory = s1.f_2.b;
                    boxComposer.Y();
                    if (boxComposer.O) {
                        boxComposer.l(nodeFactory);
                    } else {
                        boxComposer.i0();
                    }
                    s1.e_2 setPolicy = s1.f_2.e;
                    i0.b_2.t(boxComposer, setPolicy, columnPolicy);
                    s1.e_2 setLocals = s1.f_2.d;
                    i0.b_2.t(boxComposer, setLocals, columnLocals);
                    s1.e_2 setKey = s1.f_2.f;
                    if (boxComposer.O || !k4.k_2.a(boxComposer.L(), columnKey)) {
                        b.b_2.m(columnKey, boxComposer, columnKey, setKey);
                    }
                    s1.e_2 setModifier = s1.f_2.c;
                    i0.b_2.t(boxComposer, setModifier, columnModifier);
                    // The card spans the full width and exactly cardHeight, the same height passed
                    // to the card composables.
                    u0.p_2 cardModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), cardHeight);
                    q1.h0_2 cardPolicy = s.n_2.d(u0.c_2.d, false);
                    int cardKey = boxComposer.P;
                    i0.m1_2 cardLocals = boxComposer.m();
                    u0.p_2 cardMaterialized = u0.a_2.c(boxComposer, cardModifier);
                    boxComposer.Y();
                    if (boxComposer.O) {
                        boxComposer.l(nodeFactory);
                    } else {
                        boxComposer.i0();
                    }
                    i0.b_2.t(boxComposer, setPolicy, cardPolicy);
                    i0.b_2.t(boxComposer, setLocals, cardLocals);
                    if (boxComposer.O || !k4.k_2.a(boxComposer.L(), cardKey)) {
                        b.b_2.m(cardKey, boxComposer, cardKey, setKey);
                    }
                    i0.b_2.t(boxComposer, setModifier, cardMaterialized);
                    // An active timer shows SlideStatusCard, otherwise SlideCard; both get width
                    // and cardHeight.
                    if (timerState.isActive()) {
                        boxComposer.W(1557195438);
                        TimerComposablesKt.SlideStatusCard(face, width, cardHeight, boxComposer, 0);
                    } else {
                        boxComposer.W(1557196590);
                        TimerComposablesKt.SlideCard(face, width, cardHeight, boxComposer, 0);
                    }
                    boxComposer.p(false);
                    boxComposer.p(true);
                    TimerMessage message = timerState.message;
                    androidx.lifecycle.k0_2 shape = b1.e0_2.a;
                    if (message == null) {
                        boxComposer.W(-1402591170);
                        boxComposer.p(false);
                    } else {
                        boxComposer.W(-1402591169);
                        // The strip is messageHeight tall on DANGER_BLUE. The 0.03 × width
                        // argument is 12 on a 400-wide box.
                        u0.p_2 messageModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), messageHeight), Palette.DANGER_BLUE, shape), 0.03f * width, 0.0f, 2);
                        q1.h0_2 messagePolicy = s.n_2.d(alignment, false);
                        int messageKey = boxComposer.P;
                        i0.m1_2 messageLocals = boxComposer.m();
                        u0.p_2 messageMaterialized = u0.a_2.c(boxComposer, messageModifier);
                        boxComposer.Y();
                        if (boxComposer.O) {
                            boxComposer.l(nodeFactory);
                        } else {
                            boxComposer.i0();
                        }
                        i0.b_2.t(boxComposer, setPolicy, messagePolicy);
                        i0.b_2.t(boxComposer, setLocals, messageLocals);
                        if (boxComposer.O || !k4.k_2.a(boxComposer.L(), messageKey)) {
                            b.b_2.m(messageKey, boxComposer, messageKey, setKey);
                        }
                        i0.b_2.t(boxComposer, setModifier, messageMaterialized);
                        // The text size comes from n.s_2.y over 12% of the height and 13% of the
                        // width; at 600 × 400 those are 72 and 52.
                        TimerComposablesKt.AutoSizeText(message.text, ((p2.f_2) n.s_2.y(new p2.f_2(0.12f * height), new p2.f_2(0.13f * width))).d, b1.r_2.c, h2.k_2.j, 3, null, boxComposer, 28032, 32);
                        boxComposer.p(true);
                        boxComposer.p(false);
                    }
                    boxComposer.p(true);
                    // The flash box is emitted after the column closes. It is a sibling in the
                    // BoxWithConstraints that fills the whole face and is drawn over the column.
                    if (face.flashing) {
                        boxComposer.W(1486458562);
                        // blinkOn swaps the colors each phase: a red background with FOREGROUND
                        // text, then a black background with red text.
                        u0.p_2 flashModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.a(fillMaxSize, blinkOn ? Palette.ERROR_RED : Palette.SOLID_BLACK, shape), width * 0.04f);
                        q1.h0_2 flashPolicy = s.n_2.d(alignment, false);
                        int flashKey = boxComposer.P;
                        i0.m1_2 flashLocals = boxComposer.m();
                        u0.p_2 flashMaterialized = u0.a_2.c(boxComposer, flashModifier);
                        boxComposer.Y();
                        if (boxComposer.O) {
                            boxComposer.l(nodeFactory);
                        } else {
                            boxComposer.i0();
                        }
                        i0.b_2.t(boxComposer, setPolicy, flashPolicy);
                        i0.b_2.t(boxComposer, setLocals, flashLocals);
                        if (boxComposer.O || !k4.k_2.a(boxComposer.L(), flashKey)) {
                            b.b_2.m(flashKey, boxComposer, flashKey, setKey);
                        }
                        i0.b_2.t(boxComposer, setModifier, flashMaterialized);
                        TimerFlash flash = timerState.flash;
                        String flashText;
                        // Flash text falls back to settings.flashText when the state has no flash
                        // or no flash text. If that is empty, the localized "WRAP UP" is shown.
                        if (flash == null || (flashText = flash.text) == null) {
                            flashText = face.settings.flashText;
                        }
                        // Text size is 30% of the height, so 180 for a height of 600.
                        TimerComposablesKt.AutoSizeText(flashText.length() == 0 ? Outcome.localize("WRAP UP") : flashText, height * 0.3f, blinkOn ? b1.r_2.c : Palette.ERROR_RED, h2.k_2.k, 2, null, boxComposer, 27648, 32);
                        boxComposer.p(true);
                    } else {
                        boxComposer.W(1480755182);
                    }
                    boxComposer.p(false);
                }
                return unit;
        }
    }
}
