/*
 * Implements the two-argument j4.e_2.f callable and renders one of several UI pieces, chosen by
 * the integer selector set at construction. Selector 0 draws a frame with a back control, a title,
 * optional actions and a body. Selector 1 draws a control around a ProgramListAction, and selector
 * 2 draws rows of ProgramItem editors followed by an add control and a hint. Selector 3 delegates
 * to RemoteScreenKt.MessageEditor, and 4 or any other value draws guide content from an entry list
 * or from a JSON array of typed blocks. Each constructor stores its inputs in the shared
 * param1..param4 fields, and f casts them back in the order its selector expects, so a constructor
 * and its case must agree. Every path emits only composer.R() when the changed check fails, and
 * otherwise opens and closes composer calls in strictly matched pairs.
 */
package app.timer;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are final, so an instance's behaviour is fixed when it is built. The four param fields
 * mean different things per selector: the same slot holds a callback in one instance and a list or
 * a string in another.
 */
public final class GuideContent implements j4.e_2 {
    /**
     * 0 is the frame, 1 actionButton, 2 itemEditor and 3 messageEditor. 4 and every other value
     * reach the default branch of invoke, which casts param2 to ItemsPayload.
     */
    public final int selector;
    public final Object param1;
    public final Object param2;
    public final Object param3;
    public final Object param4;

    /**
     * The click handler is cached. The value read from composer.L() is replaced by a new
     * ProgramListAction and stored with f0 only when onChange or onDone changed, or when the slot
     * still holds i0.k_2.a. A change to items or state alone does not rebuild it, so the cached
     * action keeps the items and state it was created with.
     */
    private static v3.m_2 actionButton(j4.c_2 onChange, j4.a_2 onDone, s0.q_2 items, i0.z0_2 state, i0.p_2 composer, int changed) {
        // Worked case: changed = 2 gives (2 & 3) == 2, so the second argument is false, while
        // changed = 0 or 1 gives true. When this check fails, only composer.R() runs and nothing
        // new is emitted.
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            boolean callbacksChanged = composer.g(onChange) | composer.g(onDone);
            Object onClick = composer.L();
            if (callbacksChanged || onClick == i0.k_2.a) {
                onClick = new ProgramListAction(items, onChange, onDone, state, 3);
                composer.f0(onClick);
            }
            // The visible content comes from FendaDexHelpers.actionButtonContent; the two trailing
            // integers are fixed and do not depend on changed.
            f0.k1_2.d((j4.a_2) onClick, null, false, null, null, null, FendaDexHelpers.actionButtonContent, composer, 805306368, 510);
        } else {
            composer.R();
        }
        return v3.m_2.a;
    }

    /**
     * Delegates entirely to RemoteScreenKt.MessageEditor. The changed value given to f is not
     * forwarded; a constant built by i0.b_2.v(393) is passed instead.
     */
    private static v3.m_2 messageEditor(TimerProgram program, String text, j4.a_2 onClose, j4.c_2 onChange, i0.p_2 composer) {
        RemoteScreenKt.MessageEditor(program, text, onClose, onChange, composer, i0.b_2.v(393));
        return v3.m_2.a;
    }

    /**
     * This is the only constructor that takes an arbitrary selector, so selectors 0 and 2 come
     * from here. primary goes into param2 and text into param1, the order invoke and itemEditor
     * read them back. For selector 0, for example, primary is the back callback and text is the
     * title.
     */
    public GuideContent(Object primary, String text, Object secondary, Object tertiary, int selector) {
        this.selector = selector;
        this.param2 = primary;
        this.param1 = text;
        this.param3 = secondary;
        this.param4 = tertiary;
    }

    /**
     * Always sets selector 3 and places the inputs where messageEditor reads them: program in
     * param3, onClose in param2 and onChange in param4.
     */
    public GuideContent(TimerProgram program, String text, j4.a_2 onClose, j4.c_2 onChange, int flags) {
        this.selector = 3;
        this.param3 = program;
        this.param1 = text;
        this.param2 = onClose;
        this.param4 = onChange;
    }

    /**
     * Selector 4. payload may be null, in which case the entries list is drawn instead of JSON
     * blocks. language is the key used to pick localized strings.
     */
    public GuideContent(ItemsPayload payload, List entries, i0.z0_2 state, String language) {
        this.selector = 4;
        this.param2 = payload;
        this.param3 = entries;
        this.param4 = state;
        this.param1 = language;
    }

    /**
     * Selector 1. The four inputs go to actionButton in field order, param1 through param4.
     */
    public GuideContent(j4.c_2 onChange, j4.a_2 onDone, s0.q_2 items, i0.z0_2 state) {
        this.selector = 1;
        this.param1 = onChange;
        this.param2 = onDone;
        this.param3 = items;
        this.param4 = state;
    }

    @Override
    public final Object f(Object composer, Object changed) {
        try {
            switch (this.selector) {
                case 0:
                    return invoke((i0.p_2) composer, (Integer) changed);
                case 1:
                    // Selector 2 reads param2 as the item list and param1 as the running key,
                    // matching the general constructor's primary and text slots.
                    return actionButton((j4.c_2) this.param1, (j4.a_2) this.param2, (s0.q_2) this.param3, (i0.z0_2) this.param4, (i0.p_2) composer, (Integer) changed);
                case 2:
                    return itemEditor((s0.q_2) this.param2, (String) this.param1, (i0.z0_2) this.param3, (i0.z0_2) this.param4, (i0.p_2) composer, (Integer) changed);
                case 3:
                    return messageEditor((TimerProgram) this.param3, (String) this.param1, (j4.a_2) this.param2, (j4.c_2) this.param4, (i0.p_2) composer);
                // Selector 4 and unknown values land here. invoke then takes its default branch,
                // because only 0 matches its first case.
                default:
                    return invoke((i0.p_2) composer, (Integer) changed);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only lets this catch block end
            // the method as far as the compiler is concerned.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Draws either the frame (selector 0) or the guide content (everything else). In both
     * branches, every composer.Y() call is matched later by one composer.p(true), and every
     * composer.W(key) by one composer.p(false). Adding a node or group without its partner would
     * unbalance the sequence.
     */
    private Object invoke(i0.p_2 composer, int changed) throws JSONException {
        switch (this.selector) {
            case 0: {
                j4.a_2 onBack = (j4.a_2) this.param2;
                String title = (String) this.param1;
                j4.e_2 actions = (j4.e_2) this.param3;
                q0.c_2 body = (q0.c_2) this.param4;
                // Passed as changed to the actions and body callables. Since (0 & 3) != 2 holds, a
                // callable that uses the same check as this class always draws its content.
                Integer noChanges = 0;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                    u0.p_2 screenModifier = u0.a_2.a(s.c_2.f(s.c_2.g(androidx.compose.foundation.a_2.a(fillMaxSize, Palette.SOLID_BLACK,
                            b1.e0_2.a))), new s.z0_2(3, 0));
                    s.g_2 top = s.j_2.c;
                    u0.f_2 start = u0.c_2.o;
                    // Each node here follows the same sequence: build the policy, read composer.P
                    // as the key, capture composer.m() and resolve the modifier. Then call Y(),
                    // then either l(nodeFactory) or i0() depending on composer.O, then run the
                    // policy, locals, key and modifier setters in that order. The key is written
                    // only when composer.O is true or the stored value differs from the current
                    // key.
                    s.v_2 screenPolicy = s.t_2.a(top, start, composer, 0);
                    int screenKey = composer.P;
                    i0.m1_2 screenLocals = composer.m();
                    u0.p_2 screenNodeModifier = u0.a_2.c(composer, screenModifier);
                    s1.x_2 nodeFactory = s1.f_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    // These four setters are read once here and reused by every node in this
                    // branch: screen, header, content box and body.
                    s1.e_2 setPolicy = s1.f_2.e;
                    i0.b_2.t(composer, setPolicy, screenPolicy);
                    s1.e_2 setLocals = s1.f_2.d;
                    i0.b_2.t(composer, setLocals, screenLocals);
                    s1.e_2 setKeyHash = s1.f_2.f;
                    if (composer.O || !k4.k_2.a(composer.L(), Integer.valueOf(screenKey))) {
                        b.b_2.m(screenKey, composer, screenKey, setKeyHash);
                    }
                    s1.e_2 setModifier = s1.f_2.c;
                    i0.b_2.t(composer, setModifier, screenNodeModifier);
                    u0.p_2 headerModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.c(u0.m_2.a,
                            1.0F), 8, 0.0F, 2);
                    u0.g_2 centerVertically = u0.c_2.n;
                    s.p0_2 headerPolicy = s.o0_2.a(s.j_2.a, centerVertically, composer, 48);
                    int headerKey = composer.P;
                    i0.m1_2 headerLocals = composer.m();
                    u0.p_2 headerNodeModifier = u0.a_2.c(composer, headerModifier);
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    i0.b_2.t(composer, setPolicy, headerPolicy);
                    i0.b_2.t(composer, setLocals, headerLocals);
                    if (composer.O || !k4.k_2.a(composer.L(), Integer.valueOf(headerKey))) {
                        b.b_2.m(headerKey, composer, headerKey, setKeyHash);
                    }
                    i0.b_2.t(composer, setModifier, headerNodeModifier);
                    // First header child: the back control wired to onBack, with
                    // FendaDexHelpers.navigationIcon as its content.
                    f0.k1_2.c(onBack, null, false, null, FendaDexHelpers.navigationIcon, composer, 196608, 30);
                    if (!(1.0F > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The title gets a LayoutWeightElement of 1.0F, so in the header row it takes
                    // the space left between the back control and the optional actions.
                    f0.b2_2.b(title, new LayoutWeightElement(1.0F, true), Palette.CLEAR, n.s_2.r(18), h2.k_2.i, 0L, null,
                            0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
                    // actions is optional. Each branch calls W with a different constant, and both
                    // share the single p(false) below, so the count of open groups is the same
                    // whether or not actions is drawn.
                    if (actions == null) {
                        composer.W(1670815434);
                    } else {
                        composer.W(-1054481385);
                        actions.f(composer, noChanges);
                    }
                    // p(false) closes the actions group, and the following p(true) closes the
                    // header row opened above.
                    composer.p(false);
                    composer.p(true);
                    // The box that holds the body reuses the same fill modifier as the root
                    // column.
                    q1.h0_2 contentPolicy = s.n_2.d(u0.c_2.e, false);
                    int contentKey = composer.P;
                    i0.m1_2 contentLocals = composer.m();
                    u0.p_2 contentNodeModifier = u0.a_2.c(composer, fillMaxSize);
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    i0.b_2.t(composer, setPolicy, contentPolicy);
                    i0.b_2.t(composer, setLocals, contentLocals);
                    if (composer.O || !k4.k_2.a(composer.L(), Integer.valueOf(contentKey))) {
                        b.b_2.m(contentKey, composer, contentKey, setKeyHash);
                    }
                    i0.b_2.t(composer, setModifier, contentNodeModifier);
                    u0.p_2 scrollModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.k(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.m(620),
                            1.0F), androidx.compose.foundation.a_2.j(composer)), 16);
                    s.v_2 bodyPolicy = s.t_2.a(s.j_2.h(12), start, composer, 6);
                    int bodyKey = composer.P;
                    i0.m1_2 bodyLocals = composer.m();
                    u0.p_2 bodyNodeModifier = u0.a_2.c(composer, scrollModifier);
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    i0.b_2.t(composer, setPolicy, bodyPolicy);
                    i0.b_2.t(composer, setLocals, bodyLocals);
                    if (composer.O || !k4.k_2.a(composer.L(), Integer.valueOf(bodyKey))) {
                        b.b_2.m(bodyKey, composer, bodyKey, setKeyHash);
                    }
                    i0.b_2.t(composer, setModifier, bodyNodeModifier);
                    // The caller's body content is emitted inside the innermost column. The three
                    // p(true) calls then close, in order, the body column, the content box and the
                    // root column.
                    body.f(composer, noChanges);
                    composer.p(true);
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return v3.m_2.a;
            }
            default: {
                // With a null payload this branch lists the given entries as clickable cards.
                // Otherwise it walks payload.itemList, a JSONArray of objects whose "type" field
                // selects how each block is drawn.
                ItemsPayload payload = (ItemsPayload) this.param2;
                List entries = (List) this.param3;
                i0.z0_2 state = (i0.z0_2) this.param4;
                String language = (String) this.param1;
                u0.f_2 start = u0.c_2.o;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    androidx.lifecycle.k0_2 rectangle = b1.e0_2.a;
                    u0.m_2 modifier = u0.m_2.a;
                    if (payload == null) {
                        composer.W(-1594839085);
                        // entries is cast unchecked to List<ItemsPayload>, so an element of
                        // another type fails with ClassCastException when the loop reaches it. An
                        // empty list emits only the surrounding W and p(false) pair.
                        for (ItemsPayload entry : (List<ItemsPayload>) entries) {
                            u0.p_2 cardModifier = androidx.compose.foundation.a_2.a(n.d0.i(androidx.compose.foundation.layout.c_2.c(modifier,
                                    1.0F), w.e_2.a(12)), Palette.PRIMARY_RED, rectangle);
                            // The click handler is rebuilt whenever composer.i reports a different
                            // entry or the slot is still empty. This way each card's
                            // ItemStateAction(4, entry, state) refers to its own entry, even when
                            // the list changes order.
                            boolean entryChanged = composer.i(entry);
                            Object onClick = composer.L();
                            if (entryChanged || onClick == i0.k_2.a) {
                                onClick = new ItemStateAction(4, entry, state);
                                composer.f0(onClick);
                            }
                            u0.p_2 clickableModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.e(cardModifier,
                                    false, null, (j4.a_2) onClick, 7), 14);
                            s.v_2 columnPolicy = s.t_2.a(s.j_2.c, start, composer, 0);
                            int columnKey = composer.P;
                            i0.m1_2 columnLocals = composer.m();
                            u0.p_2 columnModifier = u0.a_2.c(composer, clickableModifier);
                            s1.x_2 nodeFactory = s1.f_2.b;
                            composer.Y();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            i0.b_2.t(composer, s1.f_2.e, columnPolicy);
                            i0.b_2.t(composer, s1.f_2.d, columnLocals);
                            s1.e_2 setKeyHash = s1.f_2.f;
                            if (composer.O || !k4.k_2.a(composer.L(), Integer.valueOf(columnKey))) {
                                b.b_2.m(columnKey, composer, columnKey, setKeyHash);
                            }
                            i0.b_2.t(composer, s1.f_2.c, columnModifier);
                            // Each card shows the title at 17 in CLEAR, over the summary at 13 in
                            // SUCCESS_GREEN. The p(true) below closes the card's column.
                            f0.b2_2.b(entry.title, null, Palette.CLEAR, n.s_2.r(17), h2.k_2.h, 0L, null, 0L, 0, false, 0, 0,
                                    null, null, composer, 200064, 0, 131026);
                            f0.b2_2.b(entry.summary, null, Palette.SUCCESS_GREEN, n.s_2.r(13), null, 0L, null, 0L, 0, false, 0, 0,
                                    null, null, composer, 3456, 0, 131058);
                            composer.p(true);
                        }
                        composer.p(false);
                    } else {
                        // payload.itemList must be non-null, because length() is called on it
                        // directly.
                        JSONArray blocks = payload.itemList;
                        // Two W groups wrap the whole block loop. The first p(false) after the
                        // loop closes the inner one, and the p(false) after the trailing spacer
                        // closes the outer one.
                        composer.W(-1594367482);
                        composer.W(1195495163);
                        int length = blocks.length();
                        for (int blockIndex = 0; blockIndex < length; blockIndex++) {
                            // With org.json, getJSONObject and getString throw JSONException when
                            // the element is not an object or "type" is missing. That error leaves
                            // invoke, is rethrown by f and stops the remaining blocks from being
                            // drawn.
                            JSONObject block = blocks.getJSONObject(blockIndex);

                            String type = block.getString("type");
                            if (type != null) {
                                // Every case, including unknown types, opens exactly one W group
                                // and closes it with p(false) before break. This keeps one block
                                // from shifting the groups of the next.
                                switch (type) {
                                    case "paragraph": {
                                        composer.W(1195501501);
                                        // The "text" object goes to
                                        // FendaDexHelpers.parseLocalizedText together with the
                                        // current language, and the result is drawn at 16 in
                                        // SUCCESS_GREEN.
                                        JSONObject text = block.getJSONObject("text");
                                        f0.b2_2.c(FendaDexHelpers.parseLocalizedText(language, text), null, Palette.SUCCESS_GREEN, n.s_2.r(16), 0L,
                                                0L, 0, false, 0, 0, null, null, null, composer, 3456, 262130);
                                        composer.p(false);
                                        break;
                                    }
                                    case "steps": {
                                        composer.W(-1593595613);
                                        // "items" is an array of localized text objects. Each one
                                        // becomes a row holding a numbered badge followed by its
                                        // text.
                                        JSONArray steps = block.getJSONArray("items");
                                        composer.W(1195520866);
                                        int stepCount = steps.length();
                                        int step = 0;
                                        // Each pass opens the row, then the badge. The badge is
                                        // closed by the p(true) after its number and the row by
                                        // the p(true) after the text. The badge shows step + 1, so
                                        // a three-item array reads 1, 2 and 3.
                                        while (step < stepCount) {
                                            s.p0_2 rowPolicy = s.o0_2.a(s.j_2.h(10), u0.c_2.m, composer, 6);
                                            int rowKey = composer.P;
                                            i0.m1_2 rowLocals = composer.m();
                                            u0.p_2 rowModifier = u0.a_2.c(composer, modifier);
                                            s1.x_2 nodeFactory = s1.f_2.b;
                                            composer.Y();
                                            if (composer.O) {
                                                composer.l(nodeFactory);
                                            } else {
                                                composer.i0();
                                            }
                                            s1.e_2 setPolicy = s1.f_2.e;
                                            i0.b_2.t(composer, setPolicy, rowPolicy);
                                            s1.e_2 setLocals = s1.f_2.d;
                                            i0.b_2.t(composer, setLocals, rowLocals);
                                            s1.e_2 setKeyHash = s1.f_2.f;
                                            if (composer.O || !k4.k_2.a(composer.L(), Integer.valueOf(rowKey))) {
                                                b.b_2.m(rowKey, composer, rowKey, setKeyHash);
                                            }
                                            s1.e_2 setModifier = s1.f_2.c;
                                            i0.b_2.t(composer, setModifier, rowModifier);
                                            // The badge is a box of size 24 using w.e_2.a as its
                                            // shape and STEP_CIRCLE as its background. Its number
                                            // is drawn at 14.
                                            u0.p_2 badgeModifier = androidx.compose.foundation.a_2.a(n.d0.i(androidx.compose.foundation.layout.c_2.i(modifier,
                                                    24), w.e_2.a), Palette.STEP_CIRCLE, rectangle);
                                            q1.h0_2 badgePolicy = s.n_2.d(u0.c_2.h, false);
                                            int badgeKey = composer.P;
                                            i0.m1_2 badgeLocals = composer.m();
                                            u0.p_2 badgeNodeModifier = u0.a_2.c(composer, badgeModifier);
                                            composer.Y();
                                            if (composer.O) {
                                                composer.l(nodeFactory);
                                            } else {
                                                composer.i0();
                                            }
                                            i0.b_2.t(composer, setPolicy, badgePolicy);
                                            i0.b_2.t(composer, setLocals, badgeLocals);
                                            if (composer.O || !k4.k_2.a(composer.L(), Integer.valueOf(badgeKey))) {
                                                b.b_2.m(badgeKey, composer, badgeKey, setKeyHash);
                                            }
                                            i0.b_2.t(composer, setModifier, badgeNodeModifier);
                                            f0.b2_2.b(String.valueOf(step + 1), null, b1.r_2.c, n.s_2.r(14),
                                                    h2.k_2.i, 0L, null, 0L, 0, false, 0, 0, null, null,
                                                    composer, 200064, 0, 131026);
                                            composer.p(true);
                                            // The step text is read by the same index that runs up
                                            // to stepCount, taken from the same array, so the
                                            // lookup stays in range.
                                            JSONObject stepText = steps.getJSONObject(step);
                                            f0.b2_2.c(FendaDexHelpers.parseLocalizedText(language, stepText), null, Palette.SUCCESS_GREEN, n.s_2.r(16),
                                                    0L, 0L, 0, false, 0, 0, null, null, null, composer, 3456,
                                                    262130);
                                            composer.p(true);
                                            step++;
                                        }
                                        composer.p(false);
                                        composer.p(false);
                                        break;
                                    }
                                    case "icons": {
                                        composer.W(-1592919906);
                                        // Every icon entry needs "label" and "detail" objects.
                                        // Each is indexed by language directly with getString, so
                                        // an entry without the current language key throws
                                        // JSONException.
                                        JSONArray icons = block.getJSONArray("items");
                                        composer.W(1195542663);
                                        int iconCount = icons.length();
                                        for (int iconIndex = 0; iconIndex < iconCount; iconIndex++) {
                                            JSONObject icon = icons.getJSONObject(iconIndex);
                                            // Each icon becomes a column: the label at 16 in CLEAR
                                            // over the detail at 15 in SUCCESS_GREEN, closed by
                                            // the p(true) after the detail.
                                            s.v_2 columnPolicy = s.t_2.a(s.j_2.c, start, composer, 0);
                                            int columnKey = composer.P;
                                            i0.m1_2 columnLocals = composer.m();
                                            u0.p_2 columnModifier = u0.a_2.c(composer, modifier);
                                            s1.x_2 nodeFactory = s1.f_2.b;
                                            composer.Y();
                                            if (composer.O) {
                                                composer.l(nodeFactory);
                                            } else {
                                                composer.i0();
                                            }
                                            i0.b_2.t(composer, s1.f_2.e, columnPolicy);
                                            i0.b_2.t(composer, s1.f_2.d, columnLocals);
                                            s1.e_2 setKeyHash = s1.f_2.f;
                                            if (composer.O || !k4.k_2.a(composer.L(), Integer.valueOf(columnKey))) {
                                                b.b_2.m(columnKey, composer, columnKey, setKeyHash);
                                            }
                                            i0.b_2.t(composer, s1.f_2.c, columnModifier);
                                            String label = icon.getJSONObject("label").getString(language);
                                            f0.b2_2.b(label, null, Palette.CLEAR, n.s_2.r(16), h2.k_2.i, 0L,
                                                    null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0,
                                                    131026);
                                            String detail = icon.getJSONObject("detail").getString(language);
                                            f0.b2_2.b(detail, null, Palette.SUCCESS_GREEN, n.s_2.r(15), null, 0L,
                                                    null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                                                    131058);
                                            composer.p(true);
                                        }
                                        composer.p(false);
                                        composer.p(false);
                                        break;
                                    }
                                    case "warning":
                                    case "tip": {
                                        composer.W(-1594031969);
                                        // "warning" and "tip" share this branch, so the type is
                                        // read again to pick the color: INFO_BLUE for "tip" and
                                        // WARNING_YELLOW otherwise. That color is passed with
                                        // 0.14F to b1.r_2.b to build the box background.
                                        long color = k4.k_2.a(block.getString("type"), "tip") ? Palette.INFO_BLUE : Palette.WARNING_YELLOW;
                                        JSONObject text = block.getJSONObject("text");
                                        d2.h_2 localizedText = FendaDexHelpers.parseLocalizedText(language, text);
                                        u0.p_2 fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
                                        // corner feeds both the shape w.e_2.a(corner) and the
                                        // outer b_2.d call, so changing it changes both together.
                                        float corner = 12;
                                        f0.b2_2.c(localizedText,
                                                androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.a(n.d0.i(fullWidth,
                                                w.e_2.a(corner)), b1.r_2.b(color, 0.14F), rectangle), corner), Palette.SUCCESS_GREEN, n.s_2.r(16), 0L,
                                                0L, 0, false, 0, 0, null, null, null, composer, 3456, 262128);
                                        composer.p(false);
                                        break;
                                    }
                                    default:
                                        // Blocks of an unknown type render nothing.
                                        composer.W(-1619901965);
                                        composer.p(false);
                                        break;
                                }
                            } else {
                                // This is the same empty group as the default case, which keeps a
                                // block with a null type in step with the others.
                                composer.W(-1619901965);
                                composer.p(false);
                            }
                        }
                        composer.p(false);
                        // After all blocks, s.c_2.b emits one more element built from
                        // c_2.l(modifier, 1), before the outer group closes.
                        s.c_2.b(composer, androidx.compose.foundation.layout.c_2.l(modifier, 1));
                        composer.p(false);
                    }
                } else {
                    composer.R();
                }
                return v3.m_2.a;
            }
        }
    }

    /**
     * Draws one row per ProgramItem, then an add control and a hint line. The item whose key
     * equals runningKey is treated differently in its length field. invalidState is handed to
     * every LengthInputAction and also read for the hint. removeState goes to every item's remove
     * action.
     */
    private static v3.m_2 itemEditor(s0.q_2 items, String runningKey, i0.z0_2 invalidState, i0.z0_2 removeState, i0.p_2 composer, int changed) {
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            composer.W(-2121263858);
            // The list is walked with a ListIterator plus a separate index counter. index drives
            // the move actions and the boundary checks, so it must advance exactly once per item.
            ListIterator iterator = items.listIterator();
            int index = 0;
            i0.u0_2 empty = i0.k_2.a;
            while (iterator.hasNext()) {
                ProgramItem item = (ProgramItem) iterator.next();
                int nextIndex = index + 1;
                u0.g_2 centerVertically = u0.c_2.n;
                s.p0_2 rowPolicy = s.o0_2.a(s.j_2.a, centerVertically, composer, 48);
                int rowKey = composer.P;
                i0.m1_2 rowLocals = composer.m();
                u0.m_2 modifier = u0.m_2.a;
                u0.p_2 rowModifier = u0.a_2.c(composer, modifier);
                s1.x_2 nodeFactory = s1.f_2.b;
                composer.Y();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.i0();
                }
                s1.e_2 setPolicy = s1.f_2.e;
                i0.b_2.t(composer, setPolicy, rowPolicy);
                s1.e_2 setLocals = s1.f_2.d;
                i0.b_2.t(composer, setLocals, rowLocals);
                s1.e_2 setKeyHash = s1.f_2.f;
                if (composer.O || !k4.k_2.a(composer.L(), Integer.valueOf(rowKey))) {
                    b.b_2.m(rowKey, composer, rowKey, setKeyHash);
                }
                s1.e_2 setModifier = s1.f_2.c;
                i0.b_2.t(composer, setModifier, rowModifier);
                s.v_2 columnPolicy = s.t_2.a(s.j_2.c, u0.c_2.o, composer, 0);
                int columnKey = composer.P;
                i0.m1_2 columnLocals = composer.m();
                u0.p_2 columnModifier = u0.a_2.c(composer, modifier);
                composer.Y();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.i0();
                }
                i0.b_2.t(composer, setPolicy, columnPolicy);
                i0.b_2.t(composer, setLocals, columnLocals);
                if (composer.O || !k4.k_2.a(composer.L(), Integer.valueOf(columnKey))) {
                    b.b_2.m(columnKey, composer, columnKey, setKeyHash);
                }
                i0.b_2.t(composer, setModifier, columnModifier);
                // Move actions are rebuilt whenever composer.e reports a new index, so a row that
                // shifts position gets actions for its new index. IndexedListAction takes 1 for
                // the upper control and 2 for the lower one.
                boolean indexChanged = composer.e(index);
                Object moveUp = composer.L();
                if (indexChanged || moveUp == empty) {
                    moveUp = new IndexedListAction(index, 1, items);
                    composer.f0(moveUp);
                }
                j4.a_2 moveUpAction = (j4.a_2) moveUp;
                float buttonSize = 30;
                u0.p_2 moveUpModifier = androidx.compose.foundation.layout.c_2.i(modifier, buttonSize);
                // With three items, index 0 gives false above and true below, index 1 gives true
                // for both, and index 2 gives true above and false below. A single item gives
                // false for both. These booleans go in the third argument of f0.k1_2.c.
                boolean canMoveUp = index > 0;
                f0.k1_2.c(moveUpAction, moveUpModifier, canMoveUp, null, FendaDexHelpers.moveUpIcon, composer, 196656, 24);
                boolean indexChangedForDown = composer.e(index);
                Object moveDown = composer.L();
                if (indexChangedForDown || moveDown == empty) {
                    moveDown = new IndexedListAction(index, 2, items);
                    composer.f0(moveDown);
                }
                f0.k1_2.c((j4.a_2) moveDown, androidx.compose.foundation.layout.c_2.i(modifier, buttonSize),
                        index < items.size() - 1, null, FendaDexHelpers.moveDownIcon, composer, 196656, 24);
                // Closes the column holding the two move controls. The title, length and remove
                // controls that follow sit directly in the row.
                composer.p(true);
                i0.i1_2 titleState = item.titleState;
                i0.i1_2 lengthState = item.lengthState;
                // The title text is read from titleState on each pass, and edits are sent back
                // through ItemTextAction(0, item).
                String title = (String) titleState.getValue();
                if (!(1.0F > 0.0)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
                // Handlers that capture item are rebuilt when composer.g reports a different item.
                // After reordering, each row's title, length and remove handlers therefore follow
                // the item, not the position.
                boolean itemChanged = composer.g(item);
                Object onTitleChange = composer.L();
                if (itemChanged || onTitleChange == empty) {
                    onTitleChange = new ItemTextAction(0, item);
                    composer.f0(onTitleChange);
                }
                f0.w0_2.a(title, (j4.c_2) onTitleChange, layoutWeightElement, false, null, FendaDexHelpers.titleLabel, null, false, null, null,
                        null, true, 0, 0, null, null, composer, 1572864, 12582912, 8257464);
                s.c_2.b(composer, androidx.compose.foundation.layout.c_2.l(modifier, 8));
                String length = (String) lengthState.getValue();
                u0.p_2 lengthModifier = androidx.compose.foundation.layout.c_2.l(modifier, 104);
                // The length is flagged when FendaDexHelpers.parseClockTime returns null for its
                // text, and that flag goes in the eighth argument of f0.w0_2.a. notRunning goes in
                // the fourth argument and is true for every item except the one whose key equals
                // runningKey. A null runningKey makes it true for all items.
                boolean lengthInvalid = FendaDexHelpers.parseClockTime((String) lengthState.getValue()) == null;
                boolean notRunning = !item.key.equals(runningKey);
                d2.m0_2 textStyle = RemoteScreenKt.defaultTextStyle;
                x.u0_2 keyboardOptions = new x.u0_2(5, 123);
                boolean itemChangedForLength = composer.g(item);
                Object onLengthChange = composer.L();
                if (itemChangedForLength || onLengthChange == empty) {
                    // LengthInputAction receives invalidState, the same state read below to choose
                    // the hint text.
                    onLengthChange = new LengthInputAction(item, invalidState);
                    composer.f0(onLengthChange);
                }
                f0.w0_2.a(length, (j4.c_2) onLengthChange, lengthModifier, notRunning, textStyle, FendaDexHelpers.lengthLabel, null, lengthInvalid, null, keyboardOptions, null, true, 0,
                        0, null, null, composer, 1769856, 12779520, 8216464);
                boolean itemChangedForRemove = composer.g(item);
                Object onRemove = composer.L();
                if (itemChangedForRemove || onRemove == empty) {
                    onRemove = new ItemStateAction(1, item, removeState);
                    composer.f0(onRemove);
                }
                f0.k1_2.c((j4.a_2) onRemove, null, false, null, FendaDexHelpers.removeIcon, composer, 196608, 30);
                composer.p(true);
                index = nextIndex;
            }
            // Closes the W(-2121263858) group opened before the loop. An empty items list emits
            // only this group, then the add control and the hint.
            composer.p(false);
            // The add handler is created only when the slot is empty and is not re-keyed on items,
            // so it keeps the items instance it first captured in ListAction(items, 1).
            Object onAdd = composer.L();
            if (onAdd == empty) {
                onAdd = new ListAction(items, 1);
                composer.f0(onAdd);
            }
            f0.k1_2.d((j4.a_2) onAdd, null, false, null, null, null, FendaDexHelpers.addItemContent, composer, 805306374, 510);
            // invalidState must hold a non-null Boolean, because the value is cast and unboxed
            // directly. true selects the error text and ERROR_RED; false selects the usage text
            // and SUCCESS_GREEN. Both texts pass through FendaDexHelpers.localize.
            boolean showError = ((Boolean) invalidState.getValue()).booleanValue();
            String hint = showError ? FendaDexHelpers.localize("A length in red cannot be read. Write minutes (45) or minutes:seconds (12:30).") : FendaDexHelpers.localize("Length: minutes (45), minutes:seconds (12:30) or hours (1:30:00). The running item changes its time only with \u00b1 1 min.");
            long color = showError ? Palette.ERROR_RED : Palette.SUCCESS_GREEN;
            f0.b2_2.b(hint, null, color, n.s_2.r(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        } else {
            composer.R();
        }
        return v3.m_2.a;
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site in f, T is inferred as RuntimeException, so f need not declare
        // JSONException. The cast is unchecked at runtime, so the original Throwable object is
        // thrown as it is.
        throw (T) thrown;
    }
}
