/*
 * Compose screens that pair the phone with a timer display and then drive it. DisplayScreen shows
 * TimerScreen once the view model is connected and holds a received state, and SetupScreen
 * otherwise. SetupScreen keeps the pairing form in remembered states, lists viewModel.discovery
 * results, and swaps the form for a progress card while SEARCHING or WAITING. TimerScreen rebuilds
 * a Face snapshot from the received state, settings and current time on each pass, sends commands
 * through handler objects holding the view model, and opens its dialogs from four remembered
 * states. Each composable folds argument comparisons into a dirty mask, skips its body when
 * nothing changed, and registers a restarter built from its original arguments.
 */
package app.timer;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.HourglassBottomKt;
import androidx.compose.material.icons.filled.LinkKt;
import androidx.compose.material.icons.filled.MessageKt;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.ReplayKt;
import androidx.compose.material.icons.filled.SkipNextKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import androidx.compose.foundation.ModifierBridge;
import androidx.compose.foundation.layout.ArrangementBridge;
import androidx.compose.foundation.layout.PaddingBridge;
import androidx.compose.foundation.layout.SizeBridge;
import androidx.compose.foundation.shape.RoundedCornerShapeBridge;
import androidx.compose.foundation.text.KeyboardOptionsBridge;
import androidx.compose.material3.AlertDialogBridge;
import androidx.compose.material3.IconBridge;
import androidx.compose.material3.ProgressIndicatorBridge;
import androidx.compose.material3.TextBridge;
import androidx.compose.runtime.UpdaterBridge;
import androidx.compose.ui.graphics.ColorBridge;
import androidx.compose.ui.text.TextStyleBridge;
import androidx.compose.ui.text.style.TextAlignBridge;

/**
 * Remote control screens: finding and pairing with a display, and driving its timer.
 */
public abstract class RemoteScreenKt {
    /**
     * Minute values for the quick countdown chips. TimerScreen turns each value into its decimal
     * text, appends the localized "Other…" label and chunks the result by four. The seven values
     * therefore give eight labels in two full rows: 5, 10, 15, 20 and 30, 45, 60, Other…. Adding
     * one value would start a third row with a single chip, and that chip would take the whole row
     * width because each chip has weight 1.
     */
    public static final List quickMinuteOptions = ArraysKt.asList(new Integer[]{5, 10, 15, 20, 30, 45, 60});
    /**
     * Shared base text style, built once when the class loads. SetupScreen copies it with a 30 sp
     * size and bold weight for the pairing code field. TimerScreen passes it as the style of the
     * big clock text and of each programme row's duration, so those texts start from the same
     * base.
     */
    public static final TextStyle defaultTextStyle = TextStyleBridge.create(0L, 0L, null, 0L, 0, 0L, 16777151);

    /**
     * Pairing screen. Only viewModel is compared here. onSettings is checked for null, but its
     * change bits must come from the caller's changed mask. The discovery object and the
     * displayName state are read before the restart group starts, so they always come from the
     * view model passed in on this pass.
     */
    public static final void SetupScreen(ClientViewModel viewModel, Function0 onSettings, Composer composer, int changed) {
        NsdDiscovery discovery = viewModel.discovery;
        MutableState targetName = viewModel.displayName;
        Intrinsics.checkNotNullParameter(onSettings, "onSettings");
        composer.startRestartGroup(-2134623945);
        // viewModel's result goes into bits 1 to 3: 4 when the instance differs from the last
        // pass, 2 when it is the same. Bits 4 to 6, which belong to onSettings, are taken from
        // changed as they are.
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2);
        // The mask 0x13 keeps bit 0 and the low bit of each parameter slot. The body is skipped
        // only when the result is 18 (2 + 16): viewModel the same, onSettings reported unchanged
        // by the caller, and bit 0 clear. Example: a changed viewModel gives dirty 4 | 16 = 20,
        // which masks to 16, so the body runs.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Remembered values are read back in call order. rememberedValue() returns the next
            // stored slot, and a new state is created and stored with updateRememberedValue only
            // when that slot holds the empty sentinel. Adding, removing or reordering these blocks shifts which stored value each
            // variable receives.
            Object selectedSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (selectedSlot == empty) {
                // Name of the display picked from the discovered list; each row compares it with
                // display.name. A null value means no display is picked. Together with manualEntry
                // false, it hides the code field and the connect button.
                selectedSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(selectedSlot);
            }
            MutableState selectedAddress = (MutableState) selectedSlot;
            Object manualSlot = composer.rememberedValue();
            if (manualSlot == empty) {
                // True while the user types an address instead of picking a discovered display. A
                // discovered row shows as selected only while this is false.
                manualSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(manualSlot);
            }
            MutableState manualEntry = (MutableState) manualSlot;
            Object addressSlot = composer.rememberedValue();
            if (addressSlot == empty) {
                // Text of the hand-typed address. It is shown only while manualEntry is true, but
                // because the state is remembered it keeps its text when the user switches back to
                // the list.
                addressSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(addressSlot);
            }
            MutableState manualAddress = (MutableState) addressSlot;
            Object codeSlot = composer.rememberedValue();
            if (codeSlot == empty) {
                // Pairing code text. The connect button tests its length, and only exactly six
                // characters enable it.
                codeSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(codeSlot);
            }
            MutableState code = (MutableState) codeSlot;
            Object invalidSlot = composer.rememberedValue();
            if (invalidSlot == empty) {
                // Validation flag for the hand-typed address. It sets the text field's error flag
                // and shows the red hint line. Both FieldUpdater and PairingCallable receive it.
                invalidSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(invalidSlot);
            }
            MutableState addressInvalid = (MutableState) invalidSlot;
            boolean connecting;
            // Both SEARCHING and WAITING count as in progress. Any other state, including a
            // failure, shows the form again.
            if (!Intrinsics.areEqual(viewModel.getConnectionState(), ConnectionStates.SEARCHING)
                    && !Intrinsics.areEqual(viewModel.getConnectionState(), ConnectionStates.WAITING)) {
                connecting = false;
            } else {
                connecting = true;
            }
            Object notFoundSlot = composer.rememberedValue();
            if (notFoundSlot == empty) {
                // Starts false and is handed to NotFoundTimeout together with connecting. The
                // progress card reads it to choose between the not-found texts and the plain
                // connecting spinner.
                notFoundSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(notFoundSlot);
            }
            MutableState notFound = (MutableState) notFoundSlot;
            // composer.changed(connecting) compares against the value stored on the last pass. The
            // effect object is therefore recreated exactly when connecting flips, and also on the
            // first pass, when the slot is still empty.
            boolean connectingChanged = composer.changed(connecting);
            Object effect = composer.rememberedValue();
            if (connectingChanged || effect == empty) {
                effect = new NotFoundTimeout(connecting, notFound, null);
                composer.updateRememberedValue(effect);
            }
            // LaunchedEffect keyed on connecting cancels its running coroutine and launches the
            // new block each time the key changes. Example: going from SEARCHING to a Refused
            // state cancels the block started for true and starts the one built for false.
            EffectsKt.LaunchedEffect(connecting, (Function2) effect, composer, 0);
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            // Modifiers apply from the left. The black background is drawn over the full screen
            // first, and only then do the status bar, navigation bar and keyboard insets pad the
            // content. The inset areas stay black while the form stays clear of the system bars
            // and the keyboard.
            Modifier rootModifier = WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(ModifierBridge.background(fillMaxSize, Palette.SOLID_BLACK, rectangle))));
            // The root box has one child, the scrolling column, placed at the top centre. The
            // false argument means the box does not pass its minimum constraints on to that child.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopCenter(), false);
            // Layout node emission, repeated for every row, column and box below. Read the group
            // hash and current locals and materialise the modifier. Then create the node when
            // inserting (composer.getInserting()) or reuse the existing one. The hash setter runs
            // only when inserting or when the stored hash differs, so an unchanged node is not
            // rewritten. A node opened with startReusableNode() is closed by endNode(); a group
            // opened with startReplaceGroup() is closed by endReplaceGroup().
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UpdaterBridge.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UpdaterBridge.set(composer, setLocals, boxLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                composer.updateRememberedValue(Integer.valueOf(boxHash)); composer.apply(Integer.valueOf(boxHash), setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UpdaterBridge.set(composer, setModifier, boxMaterialized);
            // Scroll comes before padding in the chain, so the 20 padding scrolls together with
            // the content. The scroll state comes from rememberScrollState, which takes its own
            // remembered slot in this group and keeps the offset across passes.
            Modifier columnModifier = PaddingBridge.padding(ScrollKt.verticalScroll(SizeKt.fillMaxWidth(SizeBridge.widthIn(560),
                    1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 20);
            // The same 14 serves as the column's spacing and as the spinner size in the not-found
            // card.
            float spacing = 14;
            // Children of the form column are spaced 14 apart and start-aligned. Every text, row
            // and field emitted below, up to the matching endNode, becomes one child of this
            // column.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(spacing), Alignment.Companion.getStart(), composer, 6);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, setMeasurePolicy, columnPolicy);
            UpdaterBridge.set(composer, setLocals, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                composer.updateRememberedValue(Integer.valueOf(columnHash)); composer.apply(Integer.valueOf(columnHash), setHash);
            }
            UpdaterBridge.set(composer, setModifier, columnMaterialized);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Header row. The heading gets weight 1 and takes the width left after the settings
            // button, which therefore sits at the far end of the row.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, setMeasurePolicy, headerPolicy);
            UpdaterBridge.set(composer, setLocals, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                composer.updateRememberedValue(Integer.valueOf(headerHash)); composer.apply(Integer.valueOf(headerHash), setHash);
            }
            UpdaterBridge.set(composer, setModifier, headerMaterialized);
            String heading = FendaDexHelpers.localize("Connect to a display");
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // With fill set to true, the heading takes its whole weighted share of the row even
            // when its text is shorter, which keeps the button pinned at the end.
            LayoutWeightElement headingWeight = new LayoutWeightElement(1.0F, true);
            long titleColor = Palette.FOREGROUND;
            long headingSize = TextUnitKt.getSp(26);
            FontWeight bold = FontWeight.Companion.getBold();
            TextBridge.text(heading, headingWeight, titleColor, headingSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
            // Settings button. onSettings is passed straight through, and the icon content is the
            // lambda stored in FendaDexHelpers.LAMBDA_CACHE_A rather than one created here.
            IconButtonKt.IconButton(onSettings, null, false, null, null, null, (Function2) FendaDexHelpers.LAMBDA_CACHE_A, composer, 1572870, 62);
            // Closes the header row. The texts and groups that follow are children of the form
            // column again.
            composer.endNode();
            String intro = FendaDexHelpers.localize("Open Live Tape Timer on the tablet or computer on stage and choose Display. Both devices must be on the same Wi-Fi or hotspot.");
            long secondaryText = Palette.NEUTRAL_GRAY;
            TextBridge.text(intro, null, secondaryText, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Form branch, taken whenever the view model is neither searching nor waiting. Its
            // group key differs from the progress branch, so the two branches never reuse each
            // other's slots when connecting flips.
            if (!connecting) {
                composer.startReplaceGroup(-1953926606);
                // The connection state is read again here. Only a Refused contributes a reason for
                // the red label.
                ConnectionState state = viewModel.getConnectionState();
                Refused failure;
                // A failure message is shown only when the state is a Refused. The two
                // branches use different group keys so their slots never mix.
                if (state instanceof Refused) {
                    failure = (Refused) state;
                } else {
                    failure = null;
                }
                if (failure == null) {
                    composer.startReplaceGroup(-1953943037);
                } else {
                    composer.startReplaceGroup(-1953943036);
                    // FendaDexHelpers.describeRejection turns the rejection reason into text,
                    // which is drawn as a red label. The 48 passed for LabelText marks its colour
                    // bits static, so LabelText never compares the colour.
                    LabelText(FendaDexHelpers.describeRejection(failure.reason), Palette.ERROR_RED, composer, 48);
                }
                composer.endReplaceGroup();
                SectionHeader(FendaDexHelpers.localize("Displays on this network"), composer, 0);
                // The spinner row appears only while the discovery list is empty. Once any display
                // is found it disappears, and the loop below lists the results instead.
                if (discovery.results.isEmpty()) {
                    composer.startReplaceGroup(-1953757842);
                    MeasurePolicy searchingPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(10), centerVertically, composer, 54);
                    int searchingHash = composer.getCompoundKeyHash();
                    CompositionLocalMap searchingLocals = composer.getCurrentCompositionLocalMap();
                    Modifier searchingMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UpdaterBridge.set(composer, setMeasurePolicy, searchingPolicy);
                    UpdaterBridge.set(composer, setLocals, searchingLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), searchingHash)) {
                        composer.updateRememberedValue(Integer.valueOf(searchingHash)); composer.apply(Integer.valueOf(searchingHash), setHash);
                    }
                    UpdaterBridge.set(composer, setModifier, searchingMaterialized);
                    // An 18-sized spinner in the secondary grey; the row's 10 spacing separates it
                    // from the searching text.
                    ProgressIndicatorBridge.circularProgressIndicator(SizeBridge.size(modifier, 18), secondaryText, 2, 0L, 0, composer, 438, 24);
                    TextBridge.text(FendaDexHelpers.localize("Looking for displays\u2026"), null, secondaryText, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false,
                            0, 0, null, null, composer, 3456, 0, 131058);
                    composer.endNode();
                } else {
                    composer.startReplaceGroup(-1961889049);
                }
                composer.endReplaceGroup();
                // The display rows sit in one replace group, so a changing row count does not move
                // the slots that follow it. Inside the group, rows are matched by position. When a
                // display is inserted earlier in the list, each later row sees a different display
                // instance and rebuilds its click handler through changedInstance.
                composer.startReplaceGroup(-1587032685);
                ListIterator displays = discovery.results.listIterator();
                while (displays.hasNext()) {
                    DiscoveredDisplay display = (DiscoveredDisplay) displays.next();
                    String name = display.name;
                    // A row is marked only when its name equals selectedAddress and manual entry
                    // is off. Example: selectedAddress "Stage" with manualEntry true marks no
                    // display row, only the manual row.
                    boolean selected = Intrinsics.areEqual((String) selectedAddress.getValue(), display.name) && !(Boolean) manualEntry.getValue();
                    boolean displayChanged = composer.changedInstance(display);
                    Object onSelect = composer.rememberedValue();
                    // ClickAction holds the display and both selection states. The states are
                    // remembered, so only a new display instance produces a new handler.
                    if (displayChanged || onSelect == empty) {
                        onSelect = new ClickAction(display, selectedAddress, manualEntry);
                        composer.updateRememberedValue(onSelect);
                    }
                    SelectableRow(name, selected, (Function0) onSelect, composer, 0);
                }
                composer.endReplaceGroup();
                String manualLabel = FendaDexHelpers.localize("Enter the address by hand");
                boolean manualSelected = (Boolean) manualEntry.getValue();
                Object onManual = composer.rememberedValue();
                if (onManual == empty) {
                    // No key is checked here. TwoStateSetter holds only the two remembered states,
                    // whose identities do not change, so the handler built on the first pass stays
                    // valid.
                    onManual = new TwoStateSetter(manualEntry, selectedAddress, 0);
                    composer.updateRememberedValue(onManual);
                }
                // 384 is 0x180, which marks onClick as static. SelectableRow compares onClick only
                // when those bits are zero, so it skips that check for this row. The discovered
                // rows above pass 0, so their handlers are compared.
                SelectableRow(manualLabel, manualSelected, (Function0) onManual, composer, 384);
                // The address and code inputs appear only once a display is picked or manual entry
                // is on. Example: on a fresh screen selectedAddress is null and manualEntry is
                // false, so only the empty group is emitted.
                if ((String) selectedAddress.getValue() == null && !(Boolean) manualEntry.getValue()) {
                    composer.startReplaceGroup(-1961889049);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1953002558);
                    // The address field appears only for manual entry; a picked display needs no
                    // typed address.
                    if ((Boolean) manualEntry.getValue()) {
                        composer.startReplaceGroup(-1952999675);
                        String address = (String) manualAddress.getValue();
                        Modifier addressModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                        boolean invalid = (Boolean) addressInvalid.getValue();
                        KeyboardOptions addressKeyboard = KeyboardOptionsBridge.create(5, 123);
                        Object onAddressChange = composer.rememberedValue();
                        if (onAddressChange == empty) {
                            // FieldUpdater receives the address state and the invalid flag. It is
                            // remembered once, because both states are remembered objects whose
                            // identities do not change.
                            onAddressChange = new FieldUpdater(0, manualAddress, addressInvalid);
                            composer.updateRememberedValue(onAddressChange);
                        }
                        // The invalid flag drives the field's error state as well as the hint text
                        // shown below it.
                        OutlinedTextFieldKt.OutlinedTextField(address, (Function1) onAddressChange, addressModifier, false, false, null, (Function2) FendaDexHelpers.LAMBDA_CACHE_C, null, null, null, null, null, null, invalid, null, addressKeyboard, null, true, 0, 0, null,
                                null, null, composer, 1573296, 12779520, 0, 8216504);
                        // The validation text shows only while addressInvalid is set. Typing goes
                        // through FieldUpdater, which also receives that flag.
                        if ((Boolean) addressInvalid.getValue()) {
                            composer.startReplaceGroup(-1587008699);
                            TextBridge.text(FendaDexHelpers.localize("This is not a valid address. It looks like 192.168.1.20."), null, Palette.ERROR_RED,
                                    TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        } else {
                            composer.startReplaceGroup(-1961889049);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1961889049);
                    }
                    composer.endReplaceGroup();
                    String codeValue = (String) code.getValue();
                    Modifier codeModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                    long codeSize = TextUnitKt.getSp(30);
                    FontWeight codeWeight = FontWeight.Companion.getBold();
                    // The code field starts from defaultTextStyle and overrides the size with 30
                    // sp and the weight with bold; the other arguments keep the base values.
                    TextStyle codeStyle = TextStyleBridge.copy(defaultTextStyle, 0L, codeSize, codeWeight, null, 0L, 0L, null, 16777209);
                    KeyboardOptions codeKeyboard = KeyboardOptionsBridge.create(8, 123);
                    Object onCodeChange = composer.rememberedValue();
                    if (onCodeChange == empty) {
                        // TimerInputHandler receives the code state and handles each edit. Like
                        // the other handlers that hold only remembered states, it is remembered
                        // once without keys.
                        onCodeChange = new TimerInputHandler(code, 0);
                        composer.updateRememberedValue(onCodeChange);
                    }
                    OutlinedTextFieldKt.OutlinedTextField(codeValue, (Function1) onCodeChange, codeModifier, false, false, codeStyle, (Function2) FendaDexHelpers.LAMBDA_CACHE_D, (Function2) FendaDexHelpers.LAMBDA_CACHE_E, null, null, null, null, null, false, null, codeKeyboard, null, true, 0, 0, null,
                            null, null, composer, 14156208, 12779520, 0, 8224536);
                    String connectLabel = FendaDexHelpers.localize("Connect");
                    Modifier buttonModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                    ImageVector linkIcon = LinkKt.getLink(Icons.Filled.INSTANCE);
                    // The button colour and its enabled flag both test for exactly six characters.
                    // Example: "12345" gives SURFACE_DARK and a disabled button, "123456" gives
                    // DANGER_BLUE and an enabled one. Seven characters would fail the test again.
                    long buttonColor = ((String) code.getValue()).length() == 6 ? Palette.DANGER_BLUE : Palette.SURFACE_DARK;
                    boolean codeComplete = ((String) code.getValue()).length() == 6;
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object onConnect = composer.rememberedValue();
                    // PairingCallable receives every form state plus the view model. Only the view
                    // model can change identity, so it is the only key.
                    if (viewModelChanged || onConnect == empty) {
                        onConnect = new PairingCallable(viewModel, manualEntry, manualAddress, code, addressInvalid, selectedAddress);
                        composer.updateRememberedValue(onConnect);
                    }
                    TimerComposablesKt.HoldToConfirmButton(connectLabel, buttonModifier, linkIcon, buttonColor, 0L, false, codeComplete, 0.0F, (Function0) onConnect, composer, 48, 176);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                // Progress branch, taken while SEARCHING or WAITING: a full-width dark card. It is
                // clipped before its background, so the colour follows the 16 corner radius, and
                // it has 24 padding inside.
                composer.startReplaceGroup(-1955437639);
                Modifier cardModifier = PaddingBridge.padding(ModifierBridge.background(ClipKt.clip(SizeKt.fillMaxWidth(modifier,
                        1.0F), RoundedCornerShapeBridge.roundedCornerShape(16)), Palette.SURFACE_DARK, rectangle), 24);
                Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(12), centerHorizontally, composer, 54);
                int cardHash = composer.getCompoundKeyHash();
                CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
                Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                UpdaterBridge.set(composer, setMeasurePolicy, cardPolicy);
                UpdaterBridge.set(composer, setLocals, cardLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cardHash)) {
                    composer.updateRememberedValue(Integer.valueOf(cardHash)); composer.apply(Integer.valueOf(cardHash), setHash);
                }
                UpdaterBridge.set(composer, setModifier, cardMaterialized);
                // notFound chooses what the card shows: the warning texts with a small spinner
                // row, or a plain spinner with the connecting text. Both variants pass
                // targetName's value to FendaDexHelpers.localize as an extra argument.
                if ((Boolean) notFound.getValue()) {
                    composer.startReplaceGroup(-1709437573);
                    TextBridge.text(FendaDexHelpers.localize("\u201c%@\u201d was not found", (String) targetName.getValue()), null, Palette.WARNING_YELLOW, TextUnitKt.getSp(18),
                            bold, 0L, TextAlignBridge.box(3), 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130514);
                    TextBridge.text(FendaDexHelpers.localize("The Timer app is probably not open on the display, or the two devices are not on the same Wi-Fi or hotspot."),
                            null, titleColor, TextUnitKt.getSp(15), null, 0L, TextAlignBridge.box(3), 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                            130546);
                    MeasurePolicy stillLookingPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(8), centerVertically, composer, 54);
                    int stillLookingHash = composer.getCompoundKeyHash();
                    CompositionLocalMap stillLookingLocals = composer.getCurrentCompositionLocalMap();
                    Modifier stillLookingMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UpdaterBridge.set(composer, setMeasurePolicy, stillLookingPolicy);
                    UpdaterBridge.set(composer, setLocals, stillLookingLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), stillLookingHash)) {
                        composer.updateRememberedValue(Integer.valueOf(stillLookingHash)); composer.apply(Integer.valueOf(stillLookingHash), setHash);
                    }
                    UpdaterBridge.set(composer, setModifier, stillLookingMaterialized);
                    // The spinner is sized with the same 14 value that spaces the form column.
                    ProgressIndicatorBridge.circularProgressIndicator(SizeBridge.size(modifier, spacing), secondaryText, 2, 0L, 0, composer, 438, 24);
                    TextBridge.text(FendaDexHelpers.localize("Still looking \u2013 it connects by itself as soon as the display appears."), null,
                            secondaryText, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1708598248);
                    ProgressIndicatorBridge.circularProgressIndicator(null, Palette.DANGER_BLUE, 0.0F, 0L, 0, composer, 48, 29);
                    TextBridge.text(FendaDexHelpers.localize("Connecting to %@\u2026", (String) targetName.getValue()), null, titleColor, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    composer.endReplaceGroup();
                }
                boolean viewModelChanged = composer.changedInstance(viewModel);
                // The card's TextButton handler is a ViewModelAction built around the view model.
                // It is rebuilt whenever a new view model instance arrives.
                Object onCancel = composer.rememberedValue();
                if (viewModelChanged || onCancel == empty) {
                    onCancel = new ViewModelAction(viewModel, 7);
                    composer.updateRememberedValue(onCancel);
                }
                // The button label is the cached lambda FendaDexHelpers.LAMBDA_CACHE_B.
                ButtonKt.TextButton((Function0) onCancel, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_B, composer, 805306368, 510);
                // Closes the card column first and then its replace group, the reverse of the
                // order in which they were opened.
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the form column and then the root box.
            composer.endNode();
            composer.endNode();
        } else {
            // Nothing changed, so the previous output is kept and the composer moves to the end of
            // the group.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group read nothing that can invalidate it.
        // Otherwise StepAction is registered with the original changed, not with dirty, so the
        // restarter starts from the caller's mask rather than from the one computed here.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StepAction(viewModel, onSettings, changed, 1));
        }
    }

    /**
     * Chooses between the timer controls and the pairing screen. viewModel is compared here, while
     * onSettings's bits come from the caller. Both arguments are passed on to whichever screen is
     * shown.
     */
    public static final void DisplayScreen(ClientViewModel viewModel, Function0 onSettings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onSettings, "onSettings");
        composer.startRestartGroup(-325199703);
        int dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ReceivedState receivedState = viewModel.getReceivedState();
            // Both conditions must hold. Example: connected but no state received yet gives null
            // and the pairing screen. A held state while isConnected is false also gives the
            // pairing screen.
            if (viewModel.isConnected() && receivedState != null) {
                composer.startReplaceGroup(1015703378);
                // dirty & 0xe passes viewModel's bits on. receivedState's bits stay zero, so
                // TimerScreen compares it itself. 0x180 marks onDone static, so TimerScreen skips
                // its changedInstance check on onDone.
                TimerScreen(viewModel, receivedState, onSettings, composer, dirty & 0xe | 0x180);
            } else {
                composer.startReplaceGroup(1015704873);
                // dirty & 0x7e passes bits 1 to 6, the viewModel and onSettings slots, on to
                // SetupScreen unchanged.
                SetupScreen(viewModel, onSettings, composer, dirty & 0x7e);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StepAction(viewModel, onSettings, changed, 0));
        }
    }

    /**
     * Main control screen shown while connected. Everything it draws comes from receivedState,
     * from the view model's settings, programme and connection state, and from four dialog flags
     * remembered here.
     */
    public static final void TimerScreen(ClientViewModel viewModel, ReceivedState receivedState, Function0 onDone, Composer composer, int changed) {
        Alignment topStart = Alignment.Companion.getTopStart();
        Alignment.Vertical top = Alignment.Companion.getTop();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        composer.startRestartGroup(1811894630);
        // Same encoding as the other screens: viewModel at bits 1 to 3, receivedState at bits 4
        // to 6, onDone at bits 7 to 9. onDone is compared only when the caller left its bits at
        // zero. The skip test below needs all three unchanged (146 = 2 + 16 + 128).
        int dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed | (composer.changed(receivedState) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDone) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The snapshot is rebuilt on every pass from receivedState, the settings and the
            // current time, rather than stored.
            long now = TimerComposablesKt.rememberCurrentTimeMillis(composer, 0);
            // The Face snapshot supplies the remaining time, the timer state, the alert level, the
            // blink phase and the clock text used below. Reading settings.getValue() inside the
            // body ties this pass to that snapshot state.
            Face snapshot = TimerProtocol.snapshot(receivedState, (TimerSettings) viewModel.settings.getValue(), now);
            long remainingMs = snapshot.remainingMs;
            TimerState state = snapshot.getState();
            // Only the exact CONNECTED state counts. WAITING, SEARCHING or a Refused all show the
            // lost-connection banner and a yellow status dot.
            boolean connected = Intrinsics.areEqual(viewModel.getConnectionState(), ConnectionStates.CONNECTED);
            // Four dialog flags follow, read back through the accessor methods near the end of the
            // body. Their order fixes which remembered slot each one receives.
            Object messagePickerSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (messagePickerSlot == empty) {
                messagePickerSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(messagePickerSlot);
            }
            MutableState messagePickerOpen = (MutableState) messagePickerSlot;
            Object editorSlot = composer.rememberedValue();
            if (editorSlot == empty) {
                editorSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(editorSlot);
            }
            MutableState programmeEditorOpen = (MutableState) editorSlot;
            Object customMinutesSlot = composer.rememberedValue();
            if (customMinutesSlot == empty) {
                customMinutesSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(customMinutesSlot);
            }
            MutableState customMinutesOpen = (MutableState) customMinutesSlot;
            Object confirmSlot = composer.rememberedValue();
            if (confirmSlot == empty) {
                // itemToConfirm holds the programme item that is waiting for confirmation; null
                // means no confirmation dialog is shown.
                confirmSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(confirmSlot);
            }
            MutableState itemToConfirm = (MutableState) confirmSlot;
            // Linear search for the position of the item whose id equals state.itemId; it ends at
            // -1 when none matches. Example: items with ids a, b and c and itemId "b" give 1. An
            // unknown itemId gives -1, and then no row counts as done.
            Iterator programItems = viewModel.getProgram().items.iterator();
            int currentIndex = 0;
            while (true) {
                if (!programItems.hasNext()) {
                    currentIndex = -1;
                    break;
                }
                if (Intrinsics.areEqual(((TimerItem) programItems.next()).id, state.itemId)) {
                    break;
                }
                currentIndex++;
            }
            Boolean lockedValue = state.getLocked();
            String currentItemId = state.itemId;
            TimerMessage message = state.message;
            String title = state.title;
            // getLocked returns a Boolean that may be null. Only TRUE counts as locked, so null
            // behaves like unlocked.
            boolean locked = Intrinsics.areEqual(lockedValue, Boolean.TRUE);
            TimerPhase idle = TimerPhase.IDLE;
            boolean canStart;
            // START is offered unless the display is locked while idle, or nothing is active and
            // the programme is empty. Example: locked but PAUSED gives true. Unlocked, inactive
            // and with no items gives false.
            if (locked && state.getPhase() == idle || !state.isActive() && viewModel.getProgram().items.isEmpty()) {
                canStart = false;
            } else {
                canStart = true;
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillSize = SizeKt.fillMaxSize(modifier, 1.0F);
            // The background comes first, then the status and navigation bar padding. The black
            // fills the bar areas while the content stays clear of them.
            Modifier rootModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(ModifierBridge.background(Palette.SOLID_BLACK, fillSize)));
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopCenter(), false);
            // ComposablesKt.getCurrentCompositeKeyHash plays the same role here as
            // getCompoundKeyHash does in SetupScreen: it supplies the hash stored on each node.
            int boxHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            Function0 boxConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxConstructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxLocals);
            Function2 boxSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                composer.updateRememberedValue(Integer.valueOf(boxHash)); composer.apply(Integer.valueOf(boxHash), boxSetHash);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), boxMaterialized);
            Modifier contentModifier = SizeKt.fillMaxSize(SizeBridge.widthIn(620), 1.0F);
            Arrangement.Vertical arrangementTop = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            // The content column adds no spacing of its own; the gaps come from the padding and
            // spacing of the sections inside it.
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, start, composer, 0);
            int contentHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            Function0 contentConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(contentConstructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), contentPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), contentLocals);
            Function2 contentSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentHash)) {
                composer.updateRememberedValue(Integer.valueOf(contentHash)); composer.apply(Integer.valueOf(contentHash), contentSetHash);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), contentMaterialized);
            // The lost-connection banner shows for any state other than CONNECTED. Its row node is
            // closed with endNode() before its group with endReplaceGroup(); the else branch
            // closes only its group.
            if (!connected) {
                composer.startReplaceGroup(-1116739946);
                Modifier bannerWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                Modifier bannerBackground = ModifierBridge.background(Palette.WARNING_YELLOW, bannerWidth);
                float bannerGap = 8;
                Modifier bannerModifier = PaddingBridge.padding(bannerBackground, 12, bannerGap);
                MeasurePolicy bannerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 54);
                int bannerHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap bannerLocals = composer.getCurrentCompositionLocalMap();
                Modifier bannerMaterialized = ComposedModifierKt.materializeModifier(composer, bannerModifier);
                Function0 bannerConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(bannerConstructor);
                } else {
                    composer.useNode();
                }
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), bannerPolicy);
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), bannerLocals);
                Function2 bannerSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), bannerHash)) {
                    composer.updateRememberedValue(Integer.valueOf(bannerHash)); composer.apply(Integer.valueOf(bannerHash), bannerSetHash);
                }
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), bannerMaterialized);
                // A black spinner on the yellow banner, followed by a gap of the same 8 used in
                // the banner padding before the message text.
                Modifier spinnerSize = SizeBridge.size(modifier, 14);
                ProgressIndicatorBridge.circularProgressIndicator(spinnerSize, Palette.SOLID_BLACK, 2, 0L, 0, composer, 438, 24);
                SpacerKt.Spacer(SizeBridge.width(modifier, bannerGap), composer, 0);
                String lostText = FendaDexHelpers.localize("Connection lost \u2013 reconnecting. The display keeps counting.");
                TextBridge.text(lostText, null, Palette.SOLID_BLACK, TextUnitKt.getSp(13), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1128311936);
                composer.endReplaceGroup();
            }
            // The trial notice appears only while locked. Its text is a direct child of the
            // content column, and its group is closed by the shared endReplaceGroup after both
            // branches.
            if (locked) {
                composer.startReplaceGroup(-1116140995);
                String trialText = FendaDexHelpers.localize("The trial on the display has ended. On the display tap the screen \u2192 Buy the license to start a countdown.");
                Modifier trialWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                Modifier trialModifier = PaddingBridge.padding(ModifierBridge.background(Palette.ERROR_RED, trialWidth),
                        12, 8);
                long trialColor = ColorKt.Color(0xFFFFFFFFL);
                long trialSize = TextUnitKt.getSp(13);
                FontWeight trialWeight = FontWeight.Companion.getNormal();
                TextBridge.text(trialText, trialModifier, trialColor, trialSize, FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
            } else {
                composer.startReplaceGroup(-1128311936);
            }
            composer.endReplaceGroup();
            float horizontal = 16;
            float thin = 6;
            float gap = 12;
            Modifier headerPadding = PaddingBridge.padding(modifier, horizontal, thin, horizontal, gap);
            float rowSpacing = 10;
            // Header column: status row, current item row, clock, progress bar, transport row,
            // action row and the optional message row, spaced 10 apart.
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(rowSpacing), start, composer, 6);
            int headerHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerPadding);
            Function0 headerConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerConstructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), headerPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), headerLocals);
            Function2 headerSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                composer.updateRememberedValue(Integer.valueOf(headerHash)); composer.apply(Integer.valueOf(headerHash), headerSetHash);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), headerMaterialized);
            Arrangement.Horizontal arrangementStart = Arrangement.INSTANCE.getStart();
            MeasurePolicy nameRowPolicy = RowKt.rowMeasurePolicy(arrangementStart, centerVertically, composer, 48);
            int nameRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap nameRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier nameRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 nameRowConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nameRowConstructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), nameRowPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), nameRowLocals);
            Function2 nameRowSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), nameRowHash)) {
                composer.updateRememberedValue(Integer.valueOf(nameRowHash)); composer.apply(Integer.valueOf(nameRowHash), nameRowSetHash);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), nameRowMaterialized);
            // A 10-wide circle, green when connected and yellow otherwise, matching the banner
            // colour.
            Modifier dotModifier = ClipKt.clip(SizeBridge.size(modifier, rowSpacing), RoundedCornerShapeKt.getCircleShape());
            BoxKt.Box(ModifierBridge.background(connected ? Palette.GREEN : Palette.WARNING_YELLOW, dotModifier), composer, 0);
            float itemSpacing = 8;
            SpacerKt.Spacer(SizeBridge.width(modifier, itemSpacing), composer, 0);
            String displayName = (String) viewModel.displayName.getValue();
            // An empty display name falls back to the localized "Display".
            String displayLabel = displayName.length() == 0 ? FendaDexHelpers.localize("Display") : displayName;
            Modifier nameWeightModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            long nameColor = Palette.baseColor();
            long nameSize = TextUnitKt.getSp(15);
            TextBridge.text(displayLabel, nameWeightModifier, nameColor, nameSize, FontWeight.Companion.getMedium(), 0L, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120784);
            // dirty >> 6 & 0xe moves onDone's three bits from positions 7 to 9 down to 1 to 3, the
            // slot of IconButton's first parameter. Example: the static 0x180 from DisplayScreen
            // becomes 0x6.
            IconButtonKt.IconButton(onDone, null, false, null, null, null, (Function2) FendaDexHelpers.LAMBDA_CACHE_F, composer, dirty >> 6 & 0xe | 0x180000, 62);
            composer.endNode();
            // Active timers colour the clock by alert level through Palette.colorFor; otherwise
            // the accent colour is used. The same colour feeds the progress bar.
            long clockColor = state.isActive() ? Palette.colorFor(snapshot.getAlertLevel()) : Palette.accentColor();
            // While overtime is running the clock blinks by dimming on alternate ticks
            boolean dimmed = snapshot.getAlertLevel() == WarningLevel.OVER && state.getPhase() == TimerPhase.RUNNING && !snapshot.isBlinkOn();
            MeasurePolicy itemRowPolicy = RowKt.rowMeasurePolicy(arrangementStart, centerVertically, composer, 48);
            int itemRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap itemRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier itemRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 itemRowConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(itemRowConstructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), itemRowPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), itemRowLocals);
            Function2 itemRowSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), itemRowHash)) {
                composer.updateRememberedValue(Integer.valueOf(itemRowHash)); composer.apply(Integer.valueOf(itemRowHash), itemRowSetHash);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), itemRowMaterialized);
            // Label cases: inactive shows the nothing-running text, active with an empty title
            // shows "Countdown", and otherwise the title itself is shown.
            String itemLabel = !state.isActive() ? FendaDexHelpers.localize("Nothing is running \u2013 the display shows the clock")
                    : title.length() == 0 ? FendaDexHelpers.localize("Countdown") : title;
            Modifier itemLabelModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            long itemLabelColor = Palette.baseColor();
            long itemLabelSize = TextUnitKt.getSp(17);
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            TextBridge.text(itemLabel, itemLabelModifier, itemLabelColor, itemLabelSize, semiBold, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 200064, 3120, 120784);
            // The PAUSED tag follows the weighted label at the row's end and shows only in the
            // PAUSED phase.
            if (state.getPhase() == TimerPhase.PAUSED) {
                composer.startReplaceGroup(1316961998);
                TextBridge.text(FendaDexHelpers.localize("PAUSED"), null, Palette.accentColor(), TextUnitKt.getSp(12), semiBold, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 131026);
            } else {
                composer.startReplaceGroup(-2137854929);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Active timers show the signed remaining time from formatSignedDuration; otherwise
            // the snapshot's clock text is shown. On the dim ticks computed above, the text is
            // drawn at alpha 0.25 instead of 1, so it blinks without changing the layout.
            TextBridge.text(state.isActive() ? FendaDexHelpers.formatSignedDuration(remainingMs) : snapshot.getClock(),
                    AlphaKt.alpha(SizeKt.fillMaxWidth(modifier, 1.0F), dimmed ? 0.25F : 1.0F), clockColor, TextUnitKt.getSp(68),
                    FontWeight.Companion.getBold(), 0L, TextAlignBridge.box(3), 0L, 0, false, 1, 0, null, defaultTextStyle, composer, 199680, 1575936, 56784);
            long totalMs = state.getTotalMs();
            // Progress is the spent share: 1 minus remaining over total, clamped to 0..1. A total
            // of 0 gives 0 rather than a division by zero. Example: total 600000 and remaining
            // 150000 give 0.75. Remaining -30000 in overtime gives 1.05, which is clamped to 1.
            TimerComposablesKt.ProgressBar(totalMs > 0L ? RangesKt.coerceIn(1.0F - (float) remainingMs / totalMs, 0.0F, 1.0F) : 0.0F, clockColor, thin, composer, 384);
            // Transport row: a fixed 92-wide button on each side, with START or PAUSE taking the
            // rest of the width through weight 1.
            MeasurePolicy controlsPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(rowSpacing), top, composer, 6);
            int controlsHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap controlsLocals = composer.getCurrentCompositionLocalMap();
            Modifier controlsMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 controlsConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(controlsConstructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), controlsPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), controlsLocals);
            Function2 controlsSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), controlsHash)) {
                composer.updateRememberedValue(Integer.valueOf(controlsHash)); composer.apply(Integer.valueOf(controlsHash), controlsSetHash);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), controlsMaterialized);
            String minusLabel = FendaDexHelpers.localize("\u22121 min");
            float sideButtonWidth = 92;
            Modifier minusModifier = SizeBridge.width(modifier, sideButtonWidth);
            boolean minusEnabled = state.isActive();
            float largeHeight = 68;
            boolean minusChanged = composer.changedInstance(viewModel);
            // Each transport handler is a ViewModelAction keyed on the view model instance and
            // rebuilt only when that instance changes.
            Object onMinus = composer.rememberedValue();
            if (minusChanged || onMinus == empty) {
                onMinus = new ViewModelAction(viewModel, 5);
                composer.updateRememberedValue(onMinus);
            }
            // The minus button is enabled only while state.isActive().
            TimerComposablesKt.HoldToConfirmButton(minusLabel, minusModifier, null, 0L, 0L, false, minusEnabled, largeHeight, (Function0) onMinus, composer, 12582960, 60);
            // RUNNING shows PAUSE, and every other phase shows START. The two branches use
            // different group keys, so their remembered handlers stay apart.
            if (state.getPhase() == TimerPhase.RUNNING) {
                composer.startReplaceGroup(-778342643);
                String pauseLabel = FendaDexHelpers.localize("PAUSE");
                Modifier pauseModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                ImageVector pauseIcon = PauseKt.getPause(Icons.Filled.INSTANCE);
                long pauseColor = Palette.WARNING_YELLOW;
                long pauseContentColor = Palette.SOLID_BLACK;
                boolean pauseChanged = composer.changedInstance(viewModel);
                Object onPause = composer.rememberedValue();
                if (pauseChanged || onPause == empty) {
                    onPause = new ViewModelAction(viewModel, 1);
                    composer.updateRememberedValue(onPause);
                }
                TimerComposablesKt.HoldToConfirmButton(pauseLabel, pauseModifier, pauseIcon, pauseColor, pauseContentColor, false, false, largeHeight, (Function0) onPause, composer, 12610560, 96);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-778141484);
                String startLabel = FendaDexHelpers.localize("START");
                Modifier startModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                ImageVector playIcon = PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                // A disabled START uses the mid surface colour with accent text; an enabled one
                // uses green with black text. canStart also sets the enabled flag.
                long startColor = canStart ? Palette.GREEN : Palette.SURFACE_MID;
                long startContentColor;
                if (canStart) {
                    Color.Companion colorCompanion = Color.Companion;
                    startContentColor = Palette.SOLID_BLACK;
                } else {
                    startContentColor = Palette.accentColor();
                }
                boolean startChanged = composer.changedInstance(viewModel);
                Object onStart = composer.rememberedValue();
                if (startChanged || onStart == empty) {
                    onStart = new ViewModelAction(viewModel, 2);
                    composer.updateRememberedValue(onStart);
                }
                TimerComposablesKt.HoldToConfirmButton(startLabel, startModifier, playIcon, startColor, startContentColor, false, canStart, largeHeight, (Function0) onStart, composer, 12582912, 32);
                composer.endReplaceGroup();
            }
            String plusLabel = FendaDexHelpers.localize("+1 min");
            Modifier plusModifier = SizeBridge.width(modifier, sideButtonWidth);
            boolean plusEnabled = state.isActive();
            boolean plusChanged = composer.changedInstance(viewModel);
            Object onPlus = composer.rememberedValue();
            if (plusChanged || onPlus == empty) {
                onPlus = new ViewModelAction(viewModel, 3);
                composer.updateRememberedValue(onPlus);
            }
            // The plus button uses the same enabled rule as the minus button.
            TimerComposablesKt.HoldToConfirmButton(plusLabel, plusModifier, null, 0L, 0L, false, plusEnabled, largeHeight, (Function0) onPlus, composer, 12582960, 60);
            // Closes the transport row.
            composer.endNode();
            MeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(rowSpacing), top, composer, 6);
            int actionsHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
            Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 actionsConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(actionsConstructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), actionsPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), actionsLocals);
            Function2 actionsSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), actionsHash)) {
                composer.updateRememberedValue(Integer.valueOf(actionsHash)); composer.apply(Integer.valueOf(actionsHash), actionsSetHash);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), actionsMaterialized);
            String wrapUpLabel = FendaDexHelpers.localize("Wrap up");
            Modifier wrapUpModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            ImageVector wrapUpIcon = HourglassBottomKt.getHourglassBottom(Icons.Filled.INSTANCE);
            // Wrap up is drawn in the error red at 85% alpha.
            long wrapUpColor = ColorBridge.copy(Palette.ERROR_RED, 0.85F);
            float mediumHeight = 50;
            boolean wrapUpChanged = composer.changedInstance(viewModel);
            Object onWrapUp = composer.rememberedValue();
            if (wrapUpChanged || onWrapUp == empty) {
                onWrapUp = new ViewModelAction(viewModel, 4);
                composer.updateRememberedValue(onWrapUp);
            }
            TimerComposablesKt.HoldToConfirmButton(wrapUpLabel, wrapUpModifier, wrapUpIcon, wrapUpColor, 0L, false, false, mediumHeight, (Function0) onWrapUp, composer, 12585984, 112);
            String messageLabel = FendaDexHelpers.localize("Message");
            Modifier messageModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            ImageVector messageIcon = MessageKt.getMessage(Icons.Filled.INSTANCE);
            Object onMessage = composer.rememberedValue();
            if (onMessage == empty) {
                // The Message button hands messagePickerOpen to FlagSetter. The picker overlay
                // shows while isMessagePickerOpen reads true.
                onMessage = new FlagSetter(messagePickerOpen, 1);
                composer.updateRememberedValue(onMessage);
            }
            TimerComposablesKt.HoldToConfirmButton(messageLabel, messageModifier, messageIcon, 0L, 0L, false, false, mediumHeight, (Function0) onMessage, composer, 113246208, 120);
            composer.endNode();
            // The message row appears only when the state carries a message. The null branch emits
            // an empty group under an adjacent key, so the slots of the two branches stay apart.
            if (message == null) {
                composer.startReplaceGroup(1543242274);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1543242275);
                // Rounded with the 12 gap as radius. Padding is applied after the blue background,
                // so the text sits inside the coloured area.
                Modifier messageShape = ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), RoundedCornerShapeBridge.roundedCornerShape(gap));
                Modifier messageRowModifier = PaddingBridge.padding(ModifierBridge.background(Palette.DANGER_BLUE, messageShape),
                        gap, 0.0F, 0.0F, 0.0F, 14);
                MeasurePolicy messageRowPolicy = RowKt.rowMeasurePolicy(arrangementStart, centerVertically, composer, 48);
                int messageRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap messageRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier messageRowMaterialized = ComposedModifierKt.materializeModifier(composer, messageRowModifier);
                Function0 messageRowConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(messageRowConstructor);
                } else {
                    composer.useNode();
                }
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), messageRowPolicy);
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), messageRowLocals);
                Function2 messageRowSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), messageRowHash)) {
                    composer.updateRememberedValue(Integer.valueOf(messageRowHash)); composer.apply(Integer.valueOf(messageRowHash), messageRowSetHash);
                }
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), messageRowMaterialized);
                // The message text takes the row's free width through weight 1, so the clear
                // button stays at the end.
                TextBridge.text(message.text, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), Palette.FOREGROUND, TextUnitKt.getSp(15), FontWeight.Companion.getMedium(), 0L, null, 0L, 2, false, 2, 0, null, null,
                        composer, 200064, 3120, 120784);
                boolean clearChanged = composer.changedInstance(viewModel);
                Object onClearMessage = composer.rememberedValue();
                if (clearChanged || onClearMessage == empty) {
                    // The clear button's handler is another ViewModelAction keyed on the view
                    // model.
                    onClearMessage = new ViewModelAction(viewModel, 6);
                    composer.updateRememberedValue(onClearMessage);
                }
                ButtonKt.TextButton((Function0) onClearMessage, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_G, composer, 805306368, 510);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the header column. The programme list that follows is its sibling inside the
            // content column.
            composer.endNode();
            // Holds 1.0 as a double for the checks that guard each LayoutWeightElement below.
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill gives the list all the height left between the header and the
            // footer, so only the list scrolls.
            Modifier listWidth = SizeKt.fillMaxWidth(new LayoutWeightElement(1.0F, true), 1.0F);
            // A half-transparent dark background, then scrolling, then padding of 16 and 12
            // applied inside the scrolled content.
            Modifier listModifier = PaddingBridge.padding(ScrollKt.verticalScroll(ModifierBridge.background(ColorBridge.copy(Palette.SURFACE_DARK,
                    0.5F), listWidth), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), horizontal, gap);
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(itemSpacing), start, composer, 6);
            int listHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
            Modifier listMaterialized = ComposedModifierKt.materializeModifier(composer, listModifier);
            Function0 listConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(listConstructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), listPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), listLocals);
            Function2 listSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), listHash)) {
                composer.updateRememberedValue(Integer.valueOf(listHash)); composer.apply(Integer.valueOf(listHash), listSetHash);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), listMaterialized);
            // Quick countdown chips appear only while idle. Once a timer runs, the programme
            // header follows the list top directly.
            if (state.getPhase() == idle) {
                composer.startReplaceGroup(-1791052383);
                SectionHeader(FendaDexHelpers.localize("Quick countdown (minutes)"), composer, 0);
                composer.startReplaceGroup(357868527);
                ArrayList optionLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(quickMinuteOptions, 10));
                for (Number minutes : (Iterable<Number>) quickMinuteOptions) {
                    optionLabels.add(String.valueOf(minutes.intValue()));
                }
                // chunked(4) returns lists of at most four labels, with the last one possibly
                // shorter. Each list becomes one row below.
                List optionRows = CollectionsKt.chunked(CollectionsKt.plus(optionLabels, FendaDexHelpers.localize("Other\u2026")), 4);
                int rowCount = optionRows.size();
                int rowIndex = 0;
                while (rowIndex < rowCount) {
                    List optionRow = (List) optionRows.get(rowIndex);
                    rowIndex++;
                    // Each chunk gets its own row spaced 8, and its chips, weighted 1, share the
                    // row equally.
                    MeasurePolicy chipRowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(itemSpacing), top, composer, 6);
                    int chipRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap chipRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier chipRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 chipRowConstructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(chipRowConstructor);
                    } else {
                        composer.useNode();
                    }
                    UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), chipRowPolicy);
                    UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), chipRowLocals);
                    Function2 chipRowSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), chipRowHash)) {
                        composer.updateRememberedValue(Integer.valueOf(chipRowHash)); composer.apply(Integer.valueOf(chipRowHash), chipRowSetHash);
                    }
                    UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), chipRowMaterialized);
                    // Chips within a row are matched by position inside this group.
                    composer.startReplaceGroup(1901304293);
                    for (String label : (List<String>) optionRow) {
                        Modifier chipModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                        float chipHeight = 46;
                        // The handler is rebuilt when the chip's label or the view model changes.
                        // ClickAction receives the label text itself, "Other…" included, plus the
                        // view model and the custom minutes flag.
                        boolean chipChanged = composer.changed(label) | composer.changedInstance(viewModel);
                        Object onChip = composer.rememberedValue();
                        if (chipChanged || onChip == empty) {
                            onChip = new ClickAction(label, viewModel, customMinutesOpen, 0);
                            composer.updateRememberedValue(onChip);
                        }
                        TimerComposablesKt.HoldToConfirmButton(label, chipModifier, null, 0L, 0L, false, false, chipHeight, (Function0) onChip, composer, 12582912, 124);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                composer.endReplaceGroup();
                // A spacer of 4 separates the chip rows from the programme header.
                SpacerKt.Spacer(SizeBridge.size(modifier, 4), composer, 0);
            } else {
                composer.startReplaceGroup(-1807864365);
            }
            composer.endReplaceGroup();
            // Programme header row: a weighted box holding the section title, then the edit button
            // at the end.
            MeasurePolicy programmeHeaderPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int programmeHeaderHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap programmeHeaderLocals = composer.getCurrentCompositionLocalMap();
            Modifier programmeHeaderMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 programmeHeaderConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(programmeHeaderConstructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), programmeHeaderPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), programmeHeaderLocals);
            Function2 programmeHeaderSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), programmeHeaderHash)) {
                composer.updateRememberedValue(Integer.valueOf(programmeHeaderHash)); composer.apply(Integer.valueOf(programmeHeaderHash), programmeHeaderSetHash);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), programmeHeaderMaterialized);
            if (!(weight > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            LayoutWeightElement titleBoxWeight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy titleBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int titleBoxHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap titleBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleBoxMaterialized = ComposedModifierKt.materializeModifier(composer, titleBoxWeight);
            Function0 titleBoxConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(titleBoxConstructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), titleBoxPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), titleBoxLocals);
            Function2 titleBoxSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleBoxHash)) {
                composer.updateRememberedValue(Integer.valueOf(titleBoxHash)); composer.apply(Integer.valueOf(titleBoxHash), titleBoxSetHash);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), titleBoxMaterialized);
            SectionHeader(FendaDexHelpers.localize("Programme"), composer, 0);
            composer.endNode();
            Object onEditProgramme = composer.rememberedValue();
            if (onEditProgramme == empty) {
                // FlagSetter is built around programmeEditorOpen; the editor overlay shows while
                // isProgrammeEditorOpen reads true.
                onEditProgramme = new FlagSetter(programmeEditorOpen, 2);
                composer.updateRememberedValue(onEditProgramme);
            }
            // The button content is a remembered composable lambda around ScopedContent and the
            // view model. The fixed key keeps the same lambda instance across passes.
            ButtonKt.TextButton((Function0) onEditProgramme, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(2065920048, true, new ScopedContent(0, viewModel), composer, 54), composer,
                    805306374, 510);
            composer.endNode();
            // An empty-programme hint drawn in the accent colour.
            if (viewModel.getProgram().items.isEmpty()) {
                composer.startReplaceGroup(-1789864184);
                TextBridge.text(FendaDexHelpers.localize("No programme yet. Use a quick countdown above, or add the acts and their lengths."),
                        null, Palette.accentColor(), TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                        131058);
            } else {
                composer.startReplaceGroup(-1807864365);
            }
            composer.endReplaceGroup();
            // The programme rows sit in one replace group and are matched by position.
            composer.startReplaceGroup(357912516);
            Iterator items = viewModel.getProgram().items.iterator();
            int index = 0;
            while (items.hasNext()) {
                Object itemObject = items.next();
                int nextIndex = index + 1;
                // index goes negative only after passing Int.MAX_VALUE.
                // CollectionsKt.throwIndexOverflow then throws, so the following throw null is
                // never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TimerItem item = (TimerItem) itemObject;
                // current compares the item's id with the timer state's item id, and done marks
                // rows before the current one. Example: currentIndex 2 marks rows 0 and 1 as done;
                // -1 marks none.
                boolean current = Intrinsics.areEqual(item.id, currentItemId);
                boolean done = currentIndex >= 0 && index < currentIndex;
                Modifier itemShape = ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), RoundedCornerShapeBridge.roundedCornerShape(rowSpacing));
                Modifier itemBackground = ModifierBridge.background(current ? Palette.SURFACE_MID : Palette.SURFACE_DARK, itemShape);
                // The current row is not clickable. Other rows route taps through TimerAction,
                // which also receives itemToConfirm.
                boolean clickable = !current;
                // TimerAction holds the state, the view model, the row's item and itemToConfirm.
                // It is rebuilt when the state, the view model or the item changes, so a tap works
                // with the values of the latest pass.
                boolean itemChanged = composer.changed(state) | composer.changedInstance(viewModel) | composer.changed(item);
                Object onItem = composer.rememberedValue();
                if (itemChanged || onItem == empty) {
                    onItem = new TimerAction(state, viewModel, item, itemToConfirm);
                    composer.updateRememberedValue(onItem);
                }
                // Clickable comes after the background and before the 12 padding. The whole
                // rounded row, padding included, receives taps when clickable is true.
                Modifier itemModifier = PaddingBridge.padding(ModifierBridge.clickable(itemBackground, clickable, null,
                        (Function0) onItem, 6), gap);
                MeasurePolicy itemPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int itemHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                Modifier itemMaterialized = ComposedModifierKt.materializeModifier(composer, itemModifier);
                ComposeUiNode.Companion.getClass();
                Function0 itemConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(itemConstructor);
                } else {
                    composer.useNode();
                }
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), itemPolicy);
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), itemLocals);
                Function2 itemSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), itemHash)) {
                    composer.updateRememberedValue(Integer.valueOf(itemHash)); composer.apply(Integer.valueOf(itemHash), itemSetHash);
                }
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), itemMaterialized);
                ImageVector statusIcon;
                // Status icon: the current row shows play while RUNNING and pause in any other
                // phase, earlier rows show a check, and later rows show none. The 20-sized box is
                // emitted in every case, so titles line up whether or not an icon is drawn.
                if (current && state.getPhase() == TimerPhase.RUNNING) {
                    statusIcon = PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                } else {
                    statusIcon = current ? PauseKt.getPause(Icons.Filled.INSTANCE) : done ? CheckKt.getCheck(Icons.Filled.INSTANCE) : null;
                }
                Modifier iconSize = SizeBridge.size(modifier, 20);
                MeasurePolicy iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int iconBoxHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap iconBoxLocals = composer.getCurrentCompositionLocalMap();
                Modifier iconBoxMaterialized = ComposedModifierKt.materializeModifier(composer, iconSize);
                Function0 iconBoxConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(iconBoxConstructor);
                } else {
                    composer.useNode();
                }
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), iconBoxPolicy);
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), iconBoxLocals);
                Function2 iconBoxSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iconBoxHash)) {
                    composer.updateRememberedValue(Integer.valueOf(iconBoxHash)); composer.apply(Integer.valueOf(iconBoxHash), iconBoxSetHash);
                }
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), iconBoxMaterialized);
                if (statusIcon == null) {
                    composer.startReplaceGroup(-703889599);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-703889598);
                    // The current row's icon is green; check marks use the accent colour.
                    IconBridge.icon(statusIcon, null, null, current ? Palette.GREEN : Palette.accentColor(), composer, 48, 4);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                SpacerKt.Spacer(SizeBridge.width(modifier, rowSpacing), composer, 0);
                // An empty title is shown as "Untitled".
                String itemTitle = item.getTitle();
                if (itemTitle.length() == 0) {
                    itemTitle = FendaDexHelpers.localize("Untitled");
                }
                if (!(weight > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                LayoutWeightElement titleWeight = new LayoutWeightElement(1.0F, true);
                // Done rows are drawn in the accent colour, and the current row is bold.
                long itemColor = done ? Palette.accentColor() : Palette.baseColor();
                long itemSize = TextUnitKt.getSp(17);
                FontWeight itemWeight;
                if (current) {
                    itemWeight = FontWeight.Companion.getBold();
                } else {
                    itemWeight = FontWeight.Companion.getNormal();
                }
                TextBridge.text(itemTitle, titleWeight, itemColor, itemSize, itemWeight, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120784);
                // Math.max lifts durations below zero to 0 before formatting. Example: -30 seconds
                // is shown as the formatted value of 0.
                TextBridge.text(FendaDexHelpers.formatDuration(Math.max(0, item.getSeconds())), null, Palette.accentColor(), TextUnitKt.getSp(16), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false,
                        0, 0, null, defaultTextStyle, composer, 200064, 1572864, 65490);
                composer.endNode();
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // Closes the programme list column.
            composer.endNode();
            Modifier footerWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            Modifier footerModifier = PaddingBridge.padding(ModifierBridge.background(Palette.SURFACE_DARK, footerWidth), horizontal,
                    rowSpacing);
            // Footer bar: a fixed 150-wide reset button and a weighted next button, spaced 10
            // apart.
            MeasurePolicy footerPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(rowSpacing), top, composer, 6);
            int footerHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
            Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
            ComposeUiNode.Companion.getClass();
            Function0 footerConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(footerConstructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), footerPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), footerLocals);
            Function2 footerSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), footerHash)) {
                composer.updateRememberedValue(Integer.valueOf(footerHash)); composer.apply(Integer.valueOf(footerHash), footerSetHash);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), footerMaterialized);
            String resetLabel = FendaDexHelpers.localize("Reset time");
            Modifier resetModifier = SizeBridge.width(modifier, 150);
            ImageVector resetIcon = ReplayKt.getReplay(Icons.Filled.INSTANCE);
            // Reset asks for a hold whenever the phase is not IDLE, and it is enabled only while
            // the timer is active.
            boolean resetNeedsHold = state.getPhase() != idle;
            boolean resetEnabled = state.isActive();
            float footerHeight = 52;
            boolean resetChanged = composer.changedInstance(viewModel);
            Object onReset = composer.rememberedValue();
            if (resetChanged || onReset == empty) {
                onReset = new ViewModelAction(viewModel, 8);
                composer.updateRememberedValue(onReset);
            }
            TimerComposablesKt.HoldToConfirmButton(resetLabel, resetModifier, resetIcon, 0L, 0L, resetNeedsHold, resetEnabled, footerHeight, (Function0) onReset, composer, 12582960, 24);
            String nextTitle = state.getNextTitle();
            // A null or empty next title falls back to the plain "Next"; otherwise the title is
            // passed to localize("Next: %@") as its argument.
            if (nextTitle == null || nextTitle.length() <= 0) {
                nextTitle = null;
            }
            String nextLabel = nextTitle == null ? FendaDexHelpers.localize("Next") : FendaDexHelpers.localize("Next: %@", nextTitle);
            if (!(weight > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            LayoutWeightElement nextWeight = new LayoutWeightElement(1.0F, true);
            ImageVector nextIcon = SkipNextKt.getSkipNext(Icons.Filled.INSTANCE);
            boolean nextNeedsHold = state.getPhase() != idle;
            // Next asks for a hold outside IDLE, and it is enabled while active or while the
            // programme has any items.
            boolean nextEnabled = state.isActive() || !viewModel.getProgram().items.isEmpty();
            boolean nextChanged = composer.changedInstance(viewModel);
            Object onNext = composer.rememberedValue();
            if (nextChanged || onNext == empty) {
                onNext = new ViewModelAction(viewModel, 9);
                composer.updateRememberedValue(onNext);
            }
            TimerComposablesKt.HoldToConfirmButton(nextLabel, nextWeight, nextIcon, 0L, 0L, nextNeedsHold, nextEnabled, footerHeight, (Function0) onNext, composer, 12582912, 24);
            // Closes the footer row, the content column and the root box, in that order. The
            // overlays below are emitted after the whole layout.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // Overlays are checked in a fixed order after the main column. Each opens a replace
            // group that is closed by endReplaceGroup() on both branches.
            if (isMessagePickerOpen(messagePickerOpen)) {
                composer.startReplaceGroup(1769311366);
                String currentMessage = message != null ? message.text : null;
                Object onClosePicker = composer.rememberedValue();
                if (onClosePicker == empty) {
                    onClosePicker = new FlagSetter(messagePickerOpen, 5);
                    composer.updateRememberedValue(onClosePicker);
                }
                // The picker's currentMessage parameter receives the current message text, or null
                // when no message is shown.
                MessagePicker(viewModel, currentMessage, (Function0) onClosePicker, composer, dirty & 0xe | 0x180);
            } else {
                composer.startReplaceGroup(-1006532292);
            }
            composer.endReplaceGroup();
            if (isProgrammeEditorOpen(programmeEditorOpen)) {
                composer.startReplaceGroup(1769314265);
                TimerProgram program = viewModel.getProgram();
                // While idle no item counts as running, so null is passed. ProgrammeEditor receives
                // this id in its parameter runningItemId.
                String runningItemId = state.getPhase() == idle ? null : currentItemId;
                Object onCloseEditor = composer.rememberedValue();
                if (onCloseEditor == empty) {
                    // FlagSetter on programmeEditorOpen is passed as the editor's cancel callback.
                    onCloseEditor = new FlagSetter(programmeEditorOpen, 6);
                    composer.updateRememberedValue(onCloseEditor);
                }
                Function0 closeEditor = (Function0) onCloseEditor;
                boolean saveChanged = composer.changedInstance(viewModel);
                Object onSave = composer.rememberedValue();
                if (saveChanged || onSave == empty) {
                    // A StateDispatcher around the view model is passed as the save callback and
                    // rebuilt when the view model changes.
                    onSave = new StateDispatcher(viewModel, 6);
                    composer.updateRememberedValue(onSave);
                }
                // 392 includes 0x180, which marks closeEditor static, and ProgrammeEditor has no
                // comparison for onCancel of its own.
                ProgrammeEditor(program, runningItemId, closeEditor, (Function1) onSave, composer, 392);
            } else {
                composer.startReplaceGroup(-1006532292);
            }
            composer.endReplaceGroup();
            // The custom minutes dialog shows while isCustomMinutesOpen reads true. Its cancel
            // callback is FlagSetter on customMinutesOpen, and its start callback is a
            // StateDispatcher around the view model.
            if (isCustomMinutesOpen(customMinutesOpen)) {
                composer.startReplaceGroup(1769321563);
                Object onCloseMinutes = composer.rememberedValue();
                if (onCloseMinutes == empty) {
                    onCloseMinutes = new FlagSetter(customMinutesOpen, 8);
                    composer.updateRememberedValue(onCloseMinutes);
                }
                Function0 closeMinutes = (Function0) onCloseMinutes;
                boolean minutesChanged = composer.changedInstance(viewModel);
                Object onStartMinutes = composer.rememberedValue();
                if (minutesChanged || onStartMinutes == empty) {
                    onStartMinutes = new StateDispatcher(viewModel, 7);
                    composer.updateRememberedValue(onStartMinutes);
                }
                // 6 marks onDismiss static, the value CustomMinutesDialog expects because it does
                // not compare onDismiss itself.
                CustomMinutesDialog(closeMinutes, (Function1) onStartMinutes, composer, 6);
            } else {
                composer.startReplaceGroup(-1006532292);
            }
            composer.endReplaceGroup();
            // A pending item opens the confirmation dialog; dismissing it goes through FlagSetter
            // on itemToConfirm.
            TimerItem pendingItem = getItemToConfirm(itemToConfirm);
            if (pendingItem == null) {
                composer.startReplaceGroup(-985496871);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-985496870);
                Object onDismissConfirm = composer.rememberedValue();
                if (onDismissConfirm == empty) {
                    onDismissConfirm = new FlagSetter(itemToConfirm, 0);
                    composer.updateRememberedValue(onDismissConfirm);
                }
                // The dialog takes three remembered composable lambdas: one around the view model,
                // the pending item and itemToConfirm, one around itemToConfirm alone, and one
                // around the pending item. Their fixed keys keep each lambda instance across
                // passes while the captured values are updated.
                AlertDialogBridge.alertDialog((Function0) onDismissConfirm, ComposableLambdaKt.rememberComposableLambda(-1895426767, true, new TimerScreenContent(viewModel, pendingItem, itemToConfirm, 0), composer, 54), null,
                        ComposableLambdaKt.rememberComposableLambda(-1423087121, true, new DialogContent(itemToConfirm, 0), composer, 54), ComposableLambdaKt.rememberComposableLambda(-950747475, true, new DialogTitleContent(2, pendingItem), composer, 54), null,
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 199734, 16340);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the original changed, so a restart starts from the caller's mask
            // for all three arguments.
            scope.updateScope(new ComposeLambda(viewModel, receivedState, onDone, changed));
        }
    }

    /**
     * Unboxes the picker flag. The state holds a Boolean from the moment it is created.
     */
    public static final boolean isMessagePickerOpen(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isProgrammeEditorOpen(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isCustomMinutesOpen(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Returns the pending item, or null when no confirmation is open.
     */
    public static final TimerItem getItemToConfirm(MutableState state) {
        return (TimerItem) state.getValue();
    }

    /**
     * Small grey section title. Only text is compared.
     */
    public static final void SectionHeader(String text, Composer composer, int changed) {
        composer.startRestartGroup(704312285);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        // Mask 3 keeps bit 0 and the low bit of text's slot. A result of 2 means text is
        // unchanged, and the Text call is skipped.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // dirty & 0xe passes text's bits on to the Text call.
            TextBridge.text(text, null, Palette.NEUTRAL_GRAY, TextUnitKt.getSp(13), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty & 0xe | 0x30d80, 0, 131026);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextContent(text, changed));
        }
    }

    /**
     * Dialog for typing a minute count. The input is parsed again on every pass. parseClockTime
     * returns the seconds as an Integer that may be null, and that value is handed to the confirm block as it is.
     * Only onStart is compared here. The bits for onDismiss must come from the caller, which
     * passes 6 (011, static).
     */
    public static final void CustomMinutesDialog(Function0 onDismiss, Function1 onStart, Composer composer, int changed) {
        composer.startRestartGroup(1795406615);
        int dirty = changed | (composer.changedInstance(onStart) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Typed minutes text, starting empty. It survives recomposition for as long as the
            // dialog stays in composition.
            Object inputSlot = composer.rememberedValue();
            if (inputSlot == Composer.Companion.getEmpty()) {
                inputSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(inputSlot);
            }
            MutableState input = (MutableState) inputSlot;
            // Parsed again on every pass, so the confirm block always sees the value for the
            // current text.
            Integer seconds = FendaDexHelpers.parseClockTime((String) input.getValue());
            // The dialog receives onDismiss as its dismiss request, a confirm block holding the
            // parsed seconds, onStart and onDismiss, a second block holding onDismiss, the cached
            // LAMBDA_CACHE_P, and a block holding the input state.
            AlertDialogBridge.alertDialog(onDismiss, ComposableLambdaKt.rememberComposableLambda(19450831, true, new TimerScreenContent(seconds, onStart, onDismiss, 4), composer, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(1408744845, true, new ActionButtonLambda(onDismiss, 0, (byte) 0), composer, 54), FendaDexHelpers.LAMBDA_CACHE_P,
                    ComposableLambdaKt.rememberComposableLambda(-802281430, true, new DialogContent(input, 2), composer, 54), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(changed, 0, onDismiss, onStart));
        }
    }

    /**
     * Picker for the message shown on the display; currentMessage carries the current message
     * text. The preset list is a local editable copy, and closing goes through TimerAction
     * together with the presets and editMode.
     */
    public static final void MessagePicker(ClientViewModel viewModel, String currentMessage, Function0 onDone, Composer composer, int changed) {
        composer.startRestartGroup(-2015108686);
        // onDone's bits come only from the caller; MessagePicker never compares onDone itself.
        int dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed | (composer.changed(currentMessage) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object textSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (textSlot == empty) {
                // customText holds free text typed in the picker and is passed on to the list
                // content.
                textSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(textSlot);
            }
            MutableState customText = (MutableState) textSlot;
            Object editModeSlot = composer.rememberedValue();
            if (editModeSlot == empty) {
                // editMode is shared by the actions block, the list content and the close handler.
                editModeSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(editModeSlot);
            }
            MutableState editMode = (MutableState) editModeSlot;
            // The presets are copied from the view model only when this slot is first filled.
            // Later changes to presets do not reach an open picker, and edits here stay in
            // this copy.
            Object presetsSlot = composer.rememberedValue();
            if (presetsSlot == empty) {
                SnapshotStateList initialPresets = SnapshotStateKt.mutableStateListOf();
                presetsSlot = initialPresets;
                initialPresets.addAll((List) viewModel.presets.getValue());
                composer.updateRememberedValue(presetsSlot);
            }
            SnapshotStateList presets = (SnapshotStateList) presetsSlot;
            String heading = FendaDexHelpers.localize("Message");
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object onClose = composer.rememberedValue();
            if (viewModelChanged || onClose == empty) {
                // The close handler receives onDone, editMode, the view model and the presets, and
                // it is rebuilt only when the view model changes.
                onClose = new TimerAction(onDone, editMode, viewModel, presets);
                composer.updateRememberedValue(onClose);
            }
            // 3456 is 0xD80: bits 7 and 8 mark actions static and bits 10 and 11 mark content
            // static, so DialogScaffold compares only the title and onClose. The actions block
            // gets the view model, the presets and editMode. The body gets the current message,
            // the view model, onDone, the presets, editMode and customText.
            DialogScaffold(heading, (Function0) onClose, ComposableLambdaKt.rememberComposableLambda(1437478528, true, new TimerScreenContent(viewModel, presets, editMode, 1), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(613797057, true, new MessageListContent(currentMessage, viewModel, onDone, presets, editMode, customText), composer, 54), composer, 3456, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TimerScreenContent(viewModel, currentMessage, onDone, changed, 2));
        }
    }

    /**
     * Writes the presets back. Every entry passes through trim and toString, entries left with zero
     * length are dropped, and order is kept. The view model state is updated before the
     * preferences write. apply() updates the in-memory preferences at once and writes to disk in
     * the background. The stored value is a JSON array string under the key messagePresets.
     */
    public static final void saveMessagePresets(ClientViewModel viewModel, SnapshotStateList presets) {
        // Sized through collectionSizeOrDefault, which returns the list's own size because presets
        // is a collection.
        ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(presets, 10));
        ListIterator iterator = presets.listIterator();
        while (iterator.hasNext()) {
            trimmed.add(StringsKt.trim((String) iterator.next()).toString());
        }
        ArrayList nonEmpty = new ArrayList<>();
        int size = trimmed.size();
        int index = 0;
        // Example: " Wrap up ", "" and "Thanks" become "Wrap up" and "Thanks". A list made only of
        // blanks stores an empty JSON array.
        while (index < size) {
            String preset = (String) trimmed.get(index);
            index++;
            if (preset.length() > 0) {
                nonEmpty.add(preset);
            }
        }
        // The view model state is set first, so readers of presets see the new list before the
        // preferences edit is applied.
        viewModel.presets.setValue(nonEmpty);
        viewModel.prefs.edit().putString("messagePresets", new JSONArray(nonEmpty).toString()).apply();
    }

    /**
     * Sends ClearMessage for empty text and a Message carrying the text otherwise, then calls
     * onDone in both cases. The text is sent as given, without trimming. Example: "" clears the
     * shown message, while "Two minutes" sends that text.
     */
    public static final void applyAddress(ClientViewModel viewModel, Function0 onDone, String text) {
        viewModel.sendCommand(text.length() == 0 ? SimpleCommand.ClearMessage : new Message(text));
        onDone.invoke();
    }

    /**
     * Rounded label on a tinted background. Only text is compared here; the colour's bits come
     * from the caller. SetupScreen passes 48, which marks the colour static, so with text
     * unchanged the mask gives 2 + 16 = 18 and the body is skipped.
     */
    public static final void LabelText(String text, long color, Composer composer, int changed) {
        composer.startRestartGroup(37426790);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Clipping before the background rounds the 14% tint to 12 corners. Padding 14 comes
            // last, so the text sits inside the tint and is drawn in the full colour.
            TextBridge.text(text,
                    PaddingBridge.padding(ModifierBridge.background(ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion,
                    1.0F), RoundedCornerShapeBridge.roundedCornerShape(12)), ColorBridge.copy(color, 0.14F), RectangleShapeKt.getRectangleShape()), 14), color, TextUnitKt.getSp(15), FontWeight.Companion.getMedium(), 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, dirty & 0xe | 0x30d80, 0, 131024);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabelTextRestart(changed, color, text));
        }
    }

    /**
     * Full-width choice row with a trailing check. text and selected are compared, while onClick
     * is compared only when the caller left its bits at zero. Discovered rows pass 0, so onClick
     * is compared for them; the manual row passes 384, so it is not.
     */
    public static final void SelectableRow(String text, boolean selected, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1847323654);
        int dirty = (composer.changed(text) ? 4 : 2) | changed | (composer.changed(selected) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The chain runs clip, background, clickable, then padding. The rounded tint follows
            // the selection, and taps land anywhere on the row, including its 14 padding.
            Modifier rowModifier = PaddingBridge.padding(ModifierBridge.clickable(ModifierBridge.background(ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion,
                    1.0F), RoundedCornerShapeBridge.roundedCornerShape(12)), selected ? Palette.SURFACE_MID : Palette.SURFACE_DARK, RectangleShapeKt.getRectangleShape()), false, null, onClick, 7), 14);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                composer.updateRememberedValue(Integer.valueOf(rowHash)); composer.apply(Integer.valueOf(rowHash), setHash);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The title takes the width left beside the check icon, and dirty & 0xe passes text's
            // bits on to it.
            TextBridge.text(text, new LayoutWeightElement(1.0F, true), Palette.FOREGROUND, TextUnitKt.getSp(17), FontWeight.Companion.getMedium(), 0L, null, 0L, 2, false, 1,
                    0, null, null, composer, dirty & 0xe | 0x30d80, 3120, 120784);
            // The check icon appears only on the selected row and is drawn in DANGER_BLUE.
            if (selected) {
                composer.startReplaceGroup(-1753749895);
                ImageVector checkIcon = CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
                IconBridge.icon(checkIcon, null, null, Palette.DANGER_BLUE, composer, 3120, 4);
            } else {
                composer.startReplaceGroup(1463742244);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SelectableRowRestart(text, selected, onClick, changed));
        }
    }

    /**
     * Programme editor. The program's items are copied into an editable list of ProgramItem with
     * durations as formatted text. The second parameter, runningItemId, carries the running item's
     * id from TimerScreen. onCancel is not compared, so only program, runningItemId and onSave can
     * force a re-run (1170 = 2 + 16 + 1024).
     */
    public static final void ProgrammeEditor(TimerProgram program, String runningItemId, Function0 onCancel, Function1 onSave, Composer composer, int changed) {
        composer.startRestartGroup(789465438);
        int dirty = changed | (composer.changedInstance(program) ? 4 : 2) | (composer.changed(runningItemId) ? 32 : 16) | (composer.changedInstance(onSave) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object itemsSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The editable copy is built only when the slot is empty, which is when the editor
            // enters composition, so later changes to program do not reach an open editor. Each
            // item keeps its id and title, and its seconds become text through formatDuration
            // after values below zero are lifted to 0.
            if (itemsSlot == empty) {
                SnapshotStateList initialItems = SnapshotStateKt.mutableStateListOf();
                itemsSlot = initialItems;
                for (TimerItem timerItem : (List<TimerItem>) program.items) {
                    initialItems.add(new ProgramItem(timerItem.id, timerItem.title, FendaDexHelpers.formatDuration(Math.max(0, timerItem.seconds))));
                }
                composer.updateRememberedValue(itemsSlot);
            }
            SnapshotStateList editableItems = (SnapshotStateList) itemsSlot;
            Object editingSlot = composer.rememberedValue();
            if (editingSlot == empty) {
                // editing holds the item whose own dialog is open; null means none is open.
                editingSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(editingSlot);
            }
            MutableState editing = (MutableState) editingSlot;
            Object editModeSlot = composer.rememberedValue();
            if (editModeSlot == empty) {
                // editMode is shared by the save actions and the list content.
                editModeSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(editModeSlot);
            }
            MutableState editMode = (MutableState) editModeSlot;
            // 3504 is 0xDB0: onClose, actions and content are all marked static, so DialogScaffold
            // compares only the title. The actions block gets onSave, onCancel, the items and
            // editMode. The body gets the items, runningItemId, editMode and editing.
            DialogScaffold(FendaDexHelpers.localize("Programme"), onCancel, ComposableLambdaKt.rememberComposableLambda(853403692, true, new GuideContent(onSave, onCancel, editableItems, editMode), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(212317549, true, new GuideContent(editableItems, runningItemId, editMode, editing, 2), composer, 54), composer, 3504, 0);
            // A non-null editing item opens the per-item dialog on top of the editor. Dismissing
            // it goes through FlagSetter on editing.
            ProgramItem programItem = (ProgramItem) editing.getValue();
            if (programItem == null) {
                composer.startReplaceGroup(-273466052);
            } else {
                composer.startReplaceGroup(-273466051);
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new FlagSetter(editing, 3);
                    composer.updateRememberedValue(onDismiss);
                }
                // The item dialog's blocks receive the edited item, the editable list and editing.
                // Its dismiss request and one block go through editing.
                AlertDialogBridge.alertDialog((Function0) onDismiss, ComposableLambdaKt.rememberComposableLambda(181716795, true, new TimerScreenContent(programItem, editableItems, editing, 3), composer, 54), null,
                        ComposableLambdaKt.rememberComposableLambda(-634330435, true, new DialogContent(editing, 1), composer, 54), ComposableLambdaKt.rememberComposableLambda(-1450377665, true, new DialogTitleContent(3, programItem), composer, 54),
                        null, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 199734, 16340);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the original changed, so a restart starts from the caller's
            // mask.
            scope.updateScope(new GuideContent(program, runningItemId, onCancel, onSave, changed));
        }
    }

    /**
     * Dialog frame with a title, a close action, optional actions and a body. Bit 2 of defaults
     * marks actions as omitted, and then resolvedActions is null. Every caller in this file
     * passes 0.
     */
    public static final void DialogScaffold(String title, Function0 onClose, Function2 actions, ComposableLambda content, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        composer.startRestartGroup(1411380094);
        int dirty;
        // title is compared only when the caller left bits 1 and 2 at zero. Both callers here pass
        // zero there, so the title is always compared.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onClose follows the same rule. MessagePicker leaves its bits at zero so it is compared,
        // while ProgrammeEditor marks them static.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClose) ? 32 : 16;
        }
        int actionsDefaulted = defaults & 4;
        if (actionsDefaulted != 0) {
            // An omitted actions argument counts as static (0x180) and is never compared.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(actions) ? 256 : 128;
        }
        // content is compared unless the caller set bits 10 and 11; both callers here set them.
        int finalDirty = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(content) ? 2048 : 1024) : dirty;
        Function2 resolvedActions;
        // The skip target 1170 is 2 + 16 + 128 + 1024: title and onClose unchanged, actions and
        // content reported unchanged or static, and bit 0 clear. Example from MessagePicker: 3456
        // with title same (2) and onClose same (16) masks to 1170, so the dialog is not rebuilt.
        if (composer.shouldExecute((finalDirty & 0x493) != 1170, finalDirty & 1)) {
            if (actionsDefaulted != 0) {
                resolvedActions = null;
            } else {
                resolvedActions = actions;
            }
            // The Dialog dismisses on back press and outside taps through onClose, and the third
            // flag, false, turns off the platform default width. finalDirty >> 3 & 0xe moves
            // onClose's bits from positions 4 to 6 down to 1 to 3. Example: 16 for an unchanged
            // onClose becomes 2.
            AndroidDialog_androidKt.Dialog(onClose, new DialogProperties(true, true, false), (Function2) ComposableLambdaKt.rememberComposableLambda(942377685, true, new GuideContent(onClose, title, resolvedActions, content, 0), composer, 54), composer, finalDirty >> 3 & 0xe | 0x1b0, 0);
        } else {
            composer.skipToGroupEnd();
            // When the body is skipped, actions is kept as it is, so the restarter re-runs with
            // the original argument.
            resolvedActions = actions;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On the executed path an omitted actions argument is recorded as null, and defaults
            // is passed along, so a restart still treats actions as omitted.
            scope.updateScope(new DialogScaffoldRestart(title, onClose, resolvedActions, content, changed, defaults));
        }
    }
}
