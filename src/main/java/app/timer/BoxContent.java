/*
 * Draws the role picker inside a BoxWithConstraints and hands the chosen role to the callback it
 * holds. With caseId 0, invoke builds one column node holding a title, a question, the option
 * cards, a text button and a footnote. The cards sit in a row when the box is wider than it is
 * tall, and stack in a column otherwise. The cards come from a second BoxContent with caseId 1,
 * whose default branch draws a Display card and a Controller card. Each card and the button get a
 * remembered ChooseRoleAction over the same callback, rebuilt only when that callback changes.
 */
package app.timer;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ArrangementBridge;
import androidx.compose.foundation.layout.BoxWithConstraintsBridge;
import androidx.compose.foundation.layout.SizeBridge;
import androidx.compose.material3.TextBridge;
import androidx.compose.runtime.UpdaterBridge;

/** Role picker content: the BoxWithConstraints body and its option cards. */
public final class BoxContent implements Function3 {
    /**
     * Selects the branch in invoke. 0 draws the whole picker; any other value draws only the two
     * cards and expects a Modifier as its first argument.
     */
    public final int caseId;
    /**
     * Callback shared by every ChooseRoleAction this class creates. It is handed unchanged from
     * the picker to the nested card content.
     */
    public final Function1 content;

    public BoxContent(Function1 content, int caseId) {
        this.caseId = caseId;
        this.content = content;
    }

    /**
     * Arguments are untyped because of Function3. In case 0 they are the BoxWithConstraintsScope,
     * the Composer and the changed flags as an Integer. In the default branch the first argument
     * is the Modifier applied to each card.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (caseId) {
            case 0: {
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                // When bits 1 and 2 are both clear, they are filled from composer.changed(scope): 4
                // if it returns true, otherwise 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // The first argument is false only when the masked flags equal 18, and then the
                // composer decides whether to skip. Example: changed 18 gives 18 & 0x13 = 18, so
                // skipping is allowed. Changed 20 gives 16, so the body runs.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    float maxWidth = BoxWithConstraintsBridge.maxWidth(scope);
                    // Side by side when the box is wider than it is tall.
                    boolean wide = Float.compare(maxWidth, BoxWithConstraintsBridge.maxHeight(scope)) > 0;
                    // Limits the column's width through SizeBridge.widthIn(760). The spacedBy(18)
                    // arrangement below separates the title, question, cards, button and footnote.
                    Modifier columnModifier = SizeBridge.widthIn(760);
                    Alignment.Horizontal centered = Alignment.Companion.getCenterHorizontally();
                    MeasurePolicy column = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(18), centered, composer, 54);
                    // The key hash, composition locals and materialized modifier are read before
                    // the node is opened, so they can be written into it right after.
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Opens the column node, which stays open until the endNode() at the end of
                    // this branch, so everything emitted in between becomes its child. On first
                    // composition a node is created from nodeFactory; on later passes the existing
                    // node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) { composer.createNode(nodeFactory); } else { composer.useNode(); }
                    Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // Node properties are written in the order measure policy, composition locals,
                    // key hash, modifier. The row and stack nodes below repeat the same order with
                    // their own values.
                    UpdaterBridge.set(composer, setMeasurePolicy, column);
                    Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    UpdaterBridge.set(composer, setLocals, locals);
                    Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key-hash setter runs when composer.getInserting() is true or when
                    // composer.rememberedValue() does not match keyHash.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        composer.updateRememberedValue(keyHash);
                        composer.apply(keyHash, setKeyHash);
                    }
                    Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
                    UpdaterBridge.set(composer, setModifier, materialized);
                    TextBridge.text("Stage Countdown", null, Palette.SOLID_BLACK, TextUnitKt.getSp(30), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                    // The question and the footnote share subtitleColor, while the title uses
                    // Palette.SOLID_BLACK.
                    String question = FendaDexHelpers.localize("What is this device for?");
                    long subtitleColor = Palette.NEUTRAL_GRAY;
                    TextBridge.text(question, null, subtitleColor, TextUnitKt.getSp(18), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    Function1 onRoleChosen = content;
                    // Wraps a BoxContent with caseId 1, so the default branch of invoke draws the
                    // two cards. Because the lambda is remembered, the same object is reused
                    // across recompositions.
                    ComposableLambda options = ComposableLambdaKt.rememberComposableLambda(2129714118, true, new BoxContent(onRoleChosen, 1), composer, 54);
                    Modifier.Companion modifier = Modifier.Companion;
                    if (wide) {
                        // The wide and narrow branches open replace groups with different keys.
                        // Switching layouts therefore replaces the group's content instead of
                        // updating it in place.
                        composer.startReplaceGroup(872726601);
                        MeasurePolicy row = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(16), Alignment.Companion.getTop(), composer, 6);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) { composer.createNode(nodeFactory); } else { composer.useNode(); }
                        UpdaterBridge.set(composer, setMeasurePolicy, row);
                        UpdaterBridge.set(composer, setLocals, rowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            composer.updateRememberedValue(rowKeyHash);
                            composer.apply(rowKeyHash, setKeyHash);
                        }
                        UpdaterBridge.set(composer, setModifier, rowModifier);
                        if (!(1.0F > 0.0)) { InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero"); }
                        // The default branch applies this one modifier to each card. A weight of
                        // 1.0 with fill set to true therefore gives both cards an equal share of
                        // the row's width.
                        options.invoke(new LayoutWeightElement(1.0F, true), composer, 48);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(872729966);
                        MeasurePolicy stack = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(16), Alignment.Companion.getStart(), composer, 6);
                        int stackKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap stackLocals = composer.getCurrentCompositionLocalMap();
                        Modifier stackModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) { composer.createNode(nodeFactory); } else { composer.useNode(); }
                        UpdaterBridge.set(composer, setMeasurePolicy, stack);
                        UpdaterBridge.set(composer, setLocals, stackLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), stackKeyHash)) {
                            composer.updateRememberedValue(stackKeyHash);
                            composer.apply(stackKeyHash, setKeyHash);
                        }
                        UpdaterBridge.set(composer, setModifier, stackModifier);
                        // In the stacked layout, each card takes the full width of the column
                        // instead.
                        options.invoke(SizeKt.fillMaxWidth(modifier, 1.0F), composer, 54);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    // A new ChooseRoleAction is built when onRoleChosen changes or when nothing is
                    // stored yet, so the button uses the current callback.
                    boolean contentChanged = composer.changed(onRoleChosen);
                    Object onButton = composer.rememberedValue();
                    if (contentChanged || onButton == Composer.Companion.getEmpty()) {
                        // ChooseRoleAction 0 belongs to the bottom button; the Display and Controller
                        // cards use 1 and 2.
                        onButton = new ChooseRoleAction(onRoleChosen, 0);
                        composer.updateRememberedValue(onButton);
                    }
                    ButtonKt.TextButton((Function0) onButton, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_AN, composer, 805306368, 510);
                    TextBridge.text(FendaDexHelpers.localize("You can change this later in Settings."), null, subtitleColor, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // Closes the column node opened before the title.
                    composer.endNode();
                } else {
                    // Skipping leaves the previously emitted nodes in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The first argument is the Modifier chosen by the caller, applied unchanged to
                // both cards.
                Modifier modifier = (Modifier) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                if ((changed & 6) == 0) { changed |= composer.changed(modifier) ? 4 : 2; }
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    String displayTitle = FendaDexHelpers.localize("Display");
                    String displayText = FendaDexHelpers.localize("Stands on stage and shows the big countdown. It keeps the time.");
                    Function1 onRoleChosen = content;
                    // Each card calls changed and rememberedValue in its own turn, so each keeps
                    // its own remembered action in slot order: display first, then controller.
                    boolean displayChanged = composer.changed(onRoleChosen);
                    Object onDisplay = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (displayChanged || onDisplay == empty) { onDisplay = new ChooseRoleAction(onRoleChosen, 1); composer.updateRememberedValue(onDisplay); }
                    // Bits 1 to 3 of changed move into the 0x380 range for showTitleSubtitle. Example: 4
                    // becomes 256 and 2 becomes 128.
                    int modifierFlags = changed << 6 & 0x380;
                    // The display card is drawn before the controller card. Swapping them would
                    // change which remembered action each card reads back.
                    FendaDexHelpers.showTitleSubtitle(displayTitle, displayText, modifier, (Function0) onDisplay, composer, modifierFlags);
                    String controllerTitle = FendaDexHelpers.localize("Controller");
                    String controllerText = FendaDexHelpers.localize("Starts, pauses and adjusts the countdown from anywhere in range.");
                    boolean controllerChanged = composer.changed(onRoleChosen);
                    Object onController = composer.rememberedValue();
                    // The controller card builds its own ChooseRoleAction under the same rule as the
                    // display card.
                    if (controllerChanged || onController == empty) { onController = new ChooseRoleAction(onRoleChosen, 2); composer.updateRememberedValue(onController); }
                    FendaDexHelpers.showTitleSubtitle(controllerTitle, controllerText, modifier, (Function0) onController, composer, modifierFlags);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
