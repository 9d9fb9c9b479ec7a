/*
 * Draws a message panel as a Compose composable body that takes a composer and change flags. When
 * currentMessage is non-null it first shows a text button labelled from that message. The editing
 * state then picks one of two layouts. In edit mode each entry of the shared messages list becomes
 * a row with a weighted text field and an icon button, followed by a button built around the list.
 * Otherwise each preset from the view model becomes a hold-to-confirm button, followed by a
 * free-text field bound to customText and a button that sends its trimmed text. The caller
 * supplies the messages list and the editing and customText states, and the actions capture
 * viewModel and onDone.
 */
package app.timer;

import androidx.compose.foundation.layout.LayoutWeightElement;


import java.util.List;
import java.util.ListIterator;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.runtime.UpdaterBridge;

public final class MessageListContent implements Function2 {
    public final String currentMessage;
    public final ClientViewModel viewModel;
    public final Function0 onDone;
    public final SnapshotStateList messages;
    public final MutableState editing;
    public final MutableState customText;

    public MessageListContent(String currentMessage, ClientViewModel viewModel, Function0 onDone, SnapshotStateList messages, MutableState editing, MutableState customText) {
        this.currentMessage = currentMessage;
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.messages = messages;
        this.editing = editing;
        this.customText = customText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // The first argument is true unless the low two flag bits are exactly 2; shouldExecute
        // then decides whether to run the body or to skip to the end of the group.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // The sentinel that rememberedValue returns when nothing has been stored in a slot
            // yet; each cached action below is built on first composition by comparing against it.
            Object empty = Composer.Companion.getEmpty();
            // Both branches open a replace group so that the single endReplaceGroup after the
            // if/else always closes exactly one; dropping either start would unbalance the groups.
            if (currentMessage != null) {
                composer.startReplaceGroup(1448453325);
                // The non-short-circuiting | makes both changed calls run every time, so each
                // keeps its own remembered slot in step; the action is rebuilt only when viewModel
                // or onDone differs from the last composition.
                boolean argsChanged = composer.changedInstance(viewModel) | composer.changed(onDone);
                Object clearAction = composer.rememberedValue();
                if (argsChanged || clearAction == empty) {
                    clearAction = new ActionTask(0, viewModel, onDone);
                    composer.updateRememberedValue(clearAction);
                }
                ButtonKt.TextButton((Function0) clearAction, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(758858265, true, new ButtonLabelLambda(currentMessage, 0), composer, 54), composer, 805306368, 510);
            } else {
                composer.startReplaceGroup(1928965569);
            }
            composer.endReplaceGroup();
            // editing is read during composition, so this body runs again when its value flips.
            boolean isEditing = (Boolean) this.editing.getValue();
            Modifier.Companion modifier = Modifier.Companion;
            if (isEditing) {
                composer.startReplaceGroup(1952520795);
                composer.startReplaceGroup(1448458392);
                ListIterator iterator = messages.listIterator();
                // Counts from zero alongside the iterator and is the position that each row's
                // callbacks capture.
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // index only goes negative if the int counter wraps past its maximum; the
                    // overflow is reported instead of handing a negative position to the row
                    // callbacks.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String text = (String) item;
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    // Each row lays its children out from the start edge and centres them
                    // vertically.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Emits one layout node per entry: a new node is created on first insertion
                    // and the existing one is reused on recomposition, then the setters below
                    // bring its measure policy, locals, key hash and modifier up to date.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is applied only on insertion or when it differs from the
                    // remembered one, which avoids repeating the update on every recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash);
                    }
                    UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), rowModifier);
                    // The setter is keyed only on index: it is rebuilt when this row's position
                    // changes, so the row at position 2 writes through a callback built with index
                    // 2.
                    boolean indexChanged = composer.changed(index);
                    Object onChange = composer.rememberedValue();
                    if (indexChanged || onChange == empty) {
                        onChange = new ItemTextSetter(messages, index);
                        composer.updateRememberedValue(onChange);
                    }
                    Function1 onValueChange = (Function1) onChange;
                    // The weight must be positive; 1.0 passes, and a weight with fill set makes
                    // the text field take the width left beside the icon button.
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    OutlinedTextFieldKt.OutlinedTextField(text, onValueChange, new LayoutWeightElement(1.0f, true), false, false, null, null, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 0, 12582912, 0, 8257528);
                    boolean removeChanged = composer.changed(index);
                    Object removeAction = composer.rememberedValue();
                    // Like the text setter, the icon button's action is keyed on index and
                    // captures the messages list and that position.
                    if (removeChanged || removeAction == empty) {
                        removeAction = new ItemAction(index, 0, messages);
                        composer.updateRememberedValue(removeAction);
                    }
                    IconButtonKt.IconButton((Function0) removeAction, null, false, null, null, null, (Function2) FendaDexHelpers.LAMBDA_CACHE_K, composer, 1572864, 62);
                    // Closes the row node opened for this entry and must pair with
                    // startReusableNode above.
                    composer.endNode();
                    // Advanced only after the row is finished, so the callbacks above captured
                    // this row's own position.
                    index = nextIndex;
                }
                // Closes the inner group that wraps all rows; the outer edit-mode group closes
                // after the add button.
                composer.endReplaceGroup();
                // Remembered with no key: it captures only the messages list, so it is built once
                // for this slot and then reused.
                Object addAction = composer.rememberedValue();
                if (addAction == empty) {
                    addAction = new ListAction(messages, 0);
                    composer.updateRememberedValue(addAction);
                }
                ButtonKt.TextButton((Function0) addAction, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_L, composer, 805306374, 510);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1953013664);
                composer.startReplaceGroup(1448473700);
                // presets is read from the view model's state on each composition; an empty list
                // shows no preset buttons.
                for (String preset : (List<String>) viewModel.presets.getValue()) {
                    Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
                    long color = Palette.DANGER_BLUE;
                    float height = 54;
                    // Each preset's send action is rebuilt when the view model, onDone or the
                    // preset text changes, so a renamed preset never sends its old text.
                    boolean presetChanged = composer.changedInstance(viewModel) | composer.changed(onDone) | composer.changed(preset);
                    Object sendAction = composer.rememberedValue();
                    if (presetChanged || sendAction == empty) {
                        sendAction = new SendMessageAction(preset, viewModel, onDone, 0);
                        composer.updateRememberedValue(sendAction);
                    }
                    TimerComposablesKt.HoldToConfirmButton(preset, fullWidth, null, color, 0L, false, false, height, (Function0) sendAction, composer, 12586032, 116);
                }
                composer.endReplaceGroup();
                RemoteScreenKt.SectionHeader(FendaDexHelpers.localize("Your own message"), composer, 0);
                String value = (String) customText.getValue();
                // The change handler writes into customText and is built once; it needs no key
                // because it captures only that state object.
                Object onTextChange = composer.rememberedValue();
                if (onTextChange == empty) {
                    onTextChange = new TimerInputHandler(customText, 1);
                    composer.updateRememberedValue(onTextChange);
                }
                OutlinedTextFieldKt.OutlinedTextField(value, (Function1) onTextChange, SizeKt.fillMaxWidth(modifier, 1.0f), false, false, null, null, (Function2) FendaDexHelpers.LAMBDA_CACHE_M, null, null, null, null, null, false, null, null, null, false, 3, 0, null, null, null, composer, 12583344, 100663296, 0, 8126328);
                // Whitespace at both ends is dropped before the button decides and sends: for "
                // hi " the button sends "hi", and "   " trims to empty.
                String trimmed = StringsKt.trim((String) customText.getValue()).toString();
                String label = FendaDexHelpers.localize("Show on the display");
                Modifier buttonModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                // Empty text gives the muted colour and a disabled button; any other text uses the
                // same colour as the preset buttons.
                long buttonColor = trimmed.length() == 0 ? Palette.SURFACE_MID : Palette.DANGER_BLUE;
                boolean enabled = trimmed.length() > 0;
                float buttonHeight = 50;
                // Keyed on the trimmed text, so the action always carries the text the button
                // currently offers rather than an earlier copy.
                boolean textChanged = composer.changedInstance(viewModel) | composer.changed(onDone) | composer.changed(trimmed);
                Object showAction = composer.rememberedValue();
                if (textChanged || showAction == empty) {
                    showAction = new SendMessageAction(trimmed, viewModel, onDone, 1);
                    composer.updateRememberedValue(showAction);
                }
                TimerComposablesKt.HoldToConfirmButton(label, buttonModifier, null, buttonColor, 0L, false, enabled, buttonHeight, (Function0) showAction, composer, 12582960, 52);
                composer.endReplaceGroup();
            }
        } else {
            // Nothing changed, so the composer skips to the end of this group and keeps what it
            // drew last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
