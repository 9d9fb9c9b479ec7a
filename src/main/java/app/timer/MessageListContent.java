package app.timer;

import androidx.compose.foundation.layout.LayoutWeightElement;

import support.Outlines;

import java.util.List;
import java.util.ListIterator;

/**
 * Draws an optional current-message control, then either the editable message list or the preset
 * send buttons plus a custom text field.
 */
public final class MessageListContent implements j4.e_2 {
    public final String currentMessage;
    public final TimerViewModel2 viewModel;
    public final j4.a_2 onDone;
    public final s0.q_2 messages;
    public final i0.z0_2 editing;
    public final i0.z0_2 customText;

    public MessageListContent(String currentMessage, TimerViewModel2 viewModel, j4.a_2 onDone, s0.q_2 messages, i0.z0_2 editing, i0.z0_2 customText) {
        this.currentMessage = currentMessage;
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.messages = messages;
        this.editing = editing;
        this.customText = customText;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        i0.p_2 composer = (i0.p_2) obj;
        int changedFlags = (Integer) obj2;
        // When this check fails, the whole body is skipped.
        if (composer.O(changedFlags & 1, (changedFlags & 3) != 2)) {
            String message = this.currentMessage;
            TimerViewModel2 model = this.viewModel;
            j4.a_2 action = this.onDone;
            i0.u0_2 empty = i0.k_2.a;
            if (message != null) {
                composer.W(1448453325);
                boolean argsChanged = composer.i(model) | composer.g(action);
                Object clearAction = composer.L();
                // Here and below, a new action object is created only when a captured value
                // changed or the slot still holds the empty marker.
                if (argsChanged || clearAction == empty) {
                    clearAction = new ClearMessageAction(0, model, action);
                    composer.f0(clearAction);
                }
                f0.k1_2.d((j4.a_2) clearAction, null, false, null, null, null, q0.i_2.d(758858265, new MessageLabel(message, 0), composer), composer, 805306368, 510);
            } else {
                composer.W(1928965569);
            }
            composer.p(false);
            boolean isEditing = (Boolean) this.editing.getValue();
            u0.m_2 modifier = u0.m_2.a;
            if (isEditing) {
                composer.W(1952520795);
                composer.W(1448458392);
                s0.q_2 list = this.messages;
                ListIterator iterator = list.listIterator();
                int index = 0;
                while (true) {
                    s0.u_2 listIterator = (s0.u_2) iterator;
                    if (!listIterator.hasNext()) {
                        break;
                    }
                    Object item = listIterator.next();
                    int nextIndex = index + 1;
                    // The index drops below zero only after int overflow, and that path ends in a
                    // throw.
                    if (index < 0) {
                        n0.n_2.O();
                        throw null;
                    }
                    String text = (String) item;
                    u0.g_2 alignment = u0.c_2.n;
                    s.p0_2 measurePolicy = s.o0_2.a(s.j_2.a, alignment, composer, 48);
                    int keyHash = composer.P;
                    i0.m1_2 locals = composer.m();
                    u0.p_2 rowModifier = u0.a_2.c(composer, modifier);
                    s1.x_2 factory = s1.f_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.i0();
                    }
                    i0.b_2.t(composer, s1.f_2.e, measurePolicy);
                    i0.b_2.t(composer, s1.f_2.d, locals);
                    s1.e_2 setKeyHash = s1.f_2.f;
                    if (composer.O || !k4.k_2.a(composer.L(), keyHash)) {
                        Outlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    i0.b_2.t(composer, s1.f_2.c, rowModifier);
                    // The edit and remove actions capture the row index, not the text, so they are
                    // rebuilt only when the index changes.
                    boolean indexChanged = composer.e(index);
                    Object onChange = composer.L();
                    if (indexChanged || onChange == empty) {
                        onChange = new MessageEditAction(list, index);
                        composer.f0(onChange);
                    }
                    j4.c_2 onValueChange = (j4.c_2) onChange;
                    if (!(1.0f > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
                    f0.w0_2.a(text, onValueChange, new LayoutWeightElement(1.0f, true), false, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 0, 12582912, 8257528);
                    boolean removeChanged = composer.e(index);
                    Object removeAction = composer.L();
                    if (removeChanged || removeAction == empty) {
                        removeAction = new RemoveMessageAction(index, 0, list);
                        composer.f0(removeAction);
                    }
                    f0.k1_2.c((j4.a_2) removeAction, null, false, null, FendaDexHelpers.removeIconContent, composer, 196608, 30);
                    composer.p(true);
                    index = nextIndex;
                }
                composer.p(false);
                Object addAction = composer.L();
                // The add action captures nothing that changes, so it is created once.
                if (addAction == empty) {
                    addAction = new AddMessageAction(list, 0);
                    composer.f0(addAction);
                }
                f0.k1_2.d((j4.a_2) addAction, null, false, null, null, null, FendaDexHelpers.addButtonContent, composer, 805306374, 510);
                composer.p(false);
            } else {
                composer.W(1953013664);
                composer.W(1448473700);
                for (String preset : (List<String>) model.presets.getValue()) {
                    u0.p_2 fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
                    long color = Palette.DANGER_BLUE;
                    float height = 54;
                    // Rebuilt when the model, the callback or the preset text changes.
                    boolean presetChanged = composer.i(model) | composer.g(action) | composer.g(preset);
                    Object sendAction = composer.L();
                    if (presetChanged || sendAction == empty) {
                        sendAction = new SendMessageAction(preset, model, action, 0);
                        composer.f0(sendAction);
                    }
                    TimerComposablesKt.HoldToConfirmButton(preset, fullWidth, null, color, 0L, false, false, height, (j4.a_2) sendAction, composer, 12586032, 116);
                }
                composer.p(false);
                RemoteScreenKt.SectionHeader(FendaDexHelpers.localize("Your own message"), composer, 0);
                i0.z0_2 textState = this.customText;
                String value = (String) textState.getValue();
                Object onTextChange = composer.L();
                if (onTextChange == empty) {
                    onTextChange = new TextStateUpdater(textState, 1);
                    composer.f0(onTextChange);
                }
                f0.w0_2.a(value, (j4.c_2) onTextChange, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, null, null, FendaDexHelpers.messagePlaceholder, false, null, null, null, false, 3, 0, null, null, composer, 12583344, 100663296, 8126328);
                String trimmed = s4.f_2.h0((String) textState.getValue()).toString();
                String label = FendaDexHelpers.localize("Show on the display");
                u0.p_2 buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
                // Colour and enabled state both follow whether trimmed is empty. The button stays
                // disabled while it is.
                long buttonColor = trimmed.length() == 0 ? Palette.WARM_ORANGE : Palette.DANGER_BLUE;
                boolean enabled = trimmed.length() > 0;
                float buttonHeight = 50;
                // Depends on trimmed, so the action is recreated whenever the text changes.
                boolean textChanged = composer.i(model) | composer.g(action) | composer.g(trimmed);
                Object showAction = composer.L();
                if (textChanged || showAction == empty) {
                    showAction = new SendMessageAction(trimmed, model, action, 1);
                    composer.f0(showAction);
                }
                TimerComposablesKt.HoldToConfirmButton(label, buttonModifier, null, buttonColor, 0L, false, enabled, buttonHeight, (j4.a_2) showAction, composer, 12582960, 52);
                composer.p(false);
            }
        } else {
            composer.R();
        }
        return v3.m_2.a;
    }
}
