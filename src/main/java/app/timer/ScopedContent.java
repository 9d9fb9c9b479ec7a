/*
 * A composable body chosen by kind. Kind 0 draws an edit icon, a gap and a label inside a
 * TextButton row. Any other kind lays out a timer face inside BoxWithConstraints: a full-size
 * column holds a card and an optional message strip, and while the face is flashing a full-size
 * overlay is emitted after the column so it stacks on top. Layout nodes are emitted by hand, so
 * every startReusableNode must be matched by endNode and every startReplaceGroup by
 * endReplaceGroup, or the composition's group structure breaks.
 */
package app.timer;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.ModifierBridge;
import androidx.compose.foundation.layout.BoxWithConstraintsBridge;
import androidx.compose.foundation.layout.PaddingBridge;
import androidx.compose.foundation.layout.SizeBridge;
import androidx.compose.material3.IconBridge;
import androidx.compose.material3.TextBridge;
import androidx.compose.runtime.UpdaterBridge;

public final class ScopedContent implements Function3 {
    /**
     * kind selects the body. state is cast to ClientViewModel for kind 0 and to Face for any other
     * kind, so a mismatched pair throws ClassCastException on first composition.
     */
    public final int kind;
    public final Object state;

    public ScopedContent(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // The empty Modifier that the size chains below start from.
        Modifier.Companion modifier = Modifier.Companion;
        switch (this.kind) {
            case 0:
                ClientViewModel viewModel = (ClientViewModel) this.state;
                RowScope rowScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // The mask 17 covers bit 0 and bit 4. The test is false only when bit 4 is set and
                // bit 0 is clear, so a changed value of 16 lets the composer skip, while 0 or 17
                // runs the body. On a skip, skipToGroupEnd keeps the previous output.
                if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The "Filled.Edit" icon of material-icons, which builds it once and caches it
                    // in the static field behind EditKt.getEdit, so every caller shares it.
                    ImageVector editIcon = EditKt.getEdit(Icons.Filled.INSTANCE);
                    // The icon and the spacer use fixed sizes: a 16 square, then a 6 wide gap
                    // before the label.
                    IconBridge.icon(editIcon, null, SizeBridge.size(modifier, 16), 0L, composer, 432, 8);
                    SpacerKt.Spacer(SizeBridge.width(modifier, 6), composer, 0);
                    // The label reads "Add items" while the settings hold no items and "Edit"
                    // otherwise, both through FendaDexHelpers.localize.
                    TextBridge.text(viewModel.getProgram().items.isEmpty() ? FendaDexHelpers.localize("Add items") : FendaDexHelpers.localize("Edit"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                // The Face supplies the timer state, the settings and the blinkOn and flashing
                // flags that drive this whole layout.
                Face face = (Face) this.state;
                BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) receiver;
                Composer boxComposer = (Composer) composerArg;
                int boxChanged = (Integer) changedArg;
                // Center alignment is shared by the message strip and the flash overlay.
                Alignment alignment = Alignment.Companion.getCenter();
                Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                // When the caller's bits under mask 6 are zero, 4 or 2 is or-ed in from
                // boxComposer.changed(boxScope) before the skip check.
                if ((boxChanged & 6) == 0) {
                    boxChanged |= boxComposer.changed(boxScope) ? 4 : 2;
                }
                // The mask 19 covers bit 0, the scope bits 1 and 2, and bit 4. boxChanged 18
                // (scope unchanged, bit 4 set) allows a skip, while 20, from changed(boxScope)
                // returning true, runs the layout.
                if (!boxComposer.shouldExecute((boxChanged & 19) != 18, boxChanged & 1)) {
                    boxComposer.skipToGroupEnd();
                } else {
                    // maxWidth and maxHeight are the incoming max constraints, so every size below
                    // scales with the space the parent gives rather than with the screen.
                    float width = BoxWithConstraintsBridge.maxWidth(boxScope);
                    // If Constraints.hasBoundedHeight is false, the height is infinite, and the
                    // sizes derived from it below are no longer finite.
                    float height = BoxWithConstraintsBridge.maxHeight(boxScope);
                    TimerState timerState = face.state;
                    boolean blinkOn = face.blinkOn;
                    // The message strip takes a third of the height when a message is shown.
                    float messageHeight;
                    if (timerState.message == null) {
                        messageHeight = 0;
                    } else {
                        messageHeight = 0.34f * height;
                    }
                    // With height 600 and a message, messageHeight is 204 and cardHeight is 396.
                    // Without a message, the card takes all 600.
                    float cardHeight = height - messageHeight;
                    // This fillMaxSize modifier is reused later as the base of the flash overlay.
                    Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    // Top arrangement with start alignment stacks the card above the strip from
                    // the top edge.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), boxComposer, 0);
                    // The key hash is written to the node only when it differs from the remembered
                    // value, which the check after the locals performs.
                    int columnKey = boxComposer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = boxComposer.getCurrentCompositionLocalMap();
                    // The column fills the box and stacks the card above the optional message
                    // strip. Each child node below repeats the same ComposeUiNode setters in this
                    // order: policy, locals, key, modifier.
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(boxComposer, fillMaxSize);
                    ComposeUiNode.Companion.getClass();
                    // One node factory serves the column and each child box below.
                    Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                    boxComposer.startReusableNode();
                    // While inserting, a new node is created. On recomposition the existing node
                    // is reused, and the setters that follow update it in place.
                    if (boxComposer.getInserting()) {
                        boxComposer.createNode(nodeFactory);
                    } else {
                        boxComposer.useNode();
                    }
                    Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    UpdaterBridge.set(boxComposer, setPolicy, columnPolicy);
                    Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    UpdaterBridge.set(boxComposer, setLocals, columnLocals);
                    Function2<ComposeUiNode, Integer, Unit> setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key is applied only when inserting or when the remembered key differs,
                    // so an unchanged key costs no node update.
                    if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), columnKey)) {
                        boxComposer.updateRememberedValue(columnKey);
                        boxComposer.apply(columnKey, setKey);
                    }
                    Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
                    UpdaterBridge.set(boxComposer, setModifier, columnModifier);
                    // The card fills the width, is cardHeight tall, and places its content at the
                    // top start.
                    Modifier cardModifier = SizeBridge.height(SizeKt.fillMaxWidth(modifier, 1.0f), cardHeight);
                    MeasurePolicy cardPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int cardKey = boxComposer.getCompoundKeyHash();
                    CompositionLocalMap cardLocals = boxComposer.getCurrentCompositionLocalMap();
                    Modifier cardMaterialized = ComposedModifierKt.materializeModifier(boxComposer, cardModifier);
                    boxComposer.startReusableNode();
                    if (boxComposer.getInserting()) {
                        boxComposer.createNode(nodeFactory);
                    } else {
                        boxComposer.useNode();
                    }
                    UpdaterBridge.set(boxComposer, setPolicy, cardPolicy);
                    UpdaterBridge.set(boxComposer, setLocals, cardLocals);
                    if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), cardKey)) {
                        boxComposer.updateRememberedValue(cardKey);
                        boxComposer.apply(cardKey, setKey);
                    }
                    UpdaterBridge.set(boxComposer, setModifier, cardMaterialized);
                    // An active timer shows the status card and an inactive one the plain card.
                    // The two replace groups have different keys, so switching between them
                    // replaces the card content instead of reusing it.
                    if (timerState.isActive()) {
                        boxComposer.startReplaceGroup(1557195438);
                        TimerComposablesKt.SlideStatusCard(face, width, cardHeight, boxComposer, 0);
                    } else {
                        boxComposer.startReplaceGroup(1557196590);
                        TimerComposablesKt.SlideCard(face, width, cardHeight, boxComposer, 0);
                    }
                    boxComposer.endReplaceGroup();
                    // Closes the card node. The column stays open so the message strip can be
                    // added below the card.
                    boxComposer.endNode();
                    TimerMessage message = timerState.message;
                    Shape shape = RectangleShapeKt.getRectangleShape();
                    // With no message, an empty group with its own key is emitted, so the strip
                    // appears or disappears by swapping groups in place.
                    if (message == null) {
                        boxComposer.startReplaceGroup(-1402591170);
                        boxComposer.endReplaceGroup();
                    } else {
                        boxComposer.startReplaceGroup(-1402591169);
                        // The strip fills the width, is messageHeight tall and is filled with
                        // DANGER_BLUE, with 0.03 × width of padding, which is 18 at width 600.
                        Modifier messageModifier = PaddingBridge.padding(ModifierBridge.background(SizeBridge.height(SizeKt.fillMaxWidth(modifier, 1.0f), messageHeight), Palette.DANGER_BLUE, shape), 0.03f * width, 0.0f, 2);
                        MeasurePolicy messagePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                        int messageKey = boxComposer.getCompoundKeyHash();
                        CompositionLocalMap messageLocals = boxComposer.getCurrentCompositionLocalMap();
                        Modifier messageMaterialized = ComposedModifierKt.materializeModifier(boxComposer, messageModifier);
                        boxComposer.startReusableNode();
                        if (boxComposer.getInserting()) {
                            boxComposer.createNode(nodeFactory);
                        } else {
                            boxComposer.useNode();
                        }
                        UpdaterBridge.set(boxComposer, setPolicy, messagePolicy);
                        UpdaterBridge.set(boxComposer, setLocals, messageLocals);
                        if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), messageKey)) {
                            boxComposer.updateRememberedValue(messageKey);
                            boxComposer.apply(messageKey, setKey);
                        }
                        UpdaterBridge.set(boxComposer, setModifier, messageMaterialized);
                        // The text size comes from minOf over 12% of the height and 13% of the
                        // width; at 600 × 400 those are 72 and 52.
                        TimerComposablesKt.AutoSizeText(message.text, Math.min(0.12f * height, 0.13f * width), Palette.FOREGROUND, FontWeight.Companion.getSemiBold(), 3, null, boxComposer, 28032, 32);
                        boxComposer.endNode();
                        boxComposer.endReplaceGroup();
                    }
                    // Closes the column. The overlay that follows is a sibling in the
                    // BoxWithConstraints box, whose children stack, so it covers the column.
                    boxComposer.endNode();
                    // When blinkOn is true the overlay is red with FOREGROUND text; when it is
                    // false it is black with red text. Toggling blinkOn between recompositions
                    // makes the overlay alternate.
                    if (face.flashing) {
                        boxComposer.startReplaceGroup(1486458562);
                        // The overlay fills the box, inset by 4% of the width on every side, which
                        // is 24 at width 600.
                        Modifier flashModifier = PaddingBridge.padding(ModifierBridge.background(fillMaxSize, blinkOn ? Palette.ERROR_RED : Palette.SOLID_BLACK, shape), width * 0.04f);
                        MeasurePolicy flashPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                        int flashKey = boxComposer.getCompoundKeyHash();
                        CompositionLocalMap flashLocals = boxComposer.getCurrentCompositionLocalMap();
                        Modifier flashMaterialized = ComposedModifierKt.materializeModifier(boxComposer, flashModifier);
                        boxComposer.startReusableNode();
                        if (boxComposer.getInserting()) {
                            boxComposer.createNode(nodeFactory);
                        } else {
                            boxComposer.useNode();
                        }
                        UpdaterBridge.set(boxComposer, setPolicy, flashPolicy);
                        UpdaterBridge.set(boxComposer, setLocals, flashLocals);
                        if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), flashKey)) {
                            boxComposer.updateRememberedValue(flashKey);
                            boxComposer.apply(flashKey, setKey);
                        }
                        UpdaterBridge.set(boxComposer, setModifier, flashMaterialized);
                        TimerFlash flash = timerState.flash;
                        String flashText;
                        // The flash's own text is used first. A null flash or a null flash text
                        // falls back to the settings' flashText.
                        if (flash == null || (flashText = flash.text) == null) {
                            flashText = face.settings.flashText;
                        }
                        // An empty text shows the localized "WRAP UP". The size is 30% of the
                        // height, which is 180 at height 600.
                        TimerComposablesKt.AutoSizeText(flashText.length() == 0 ? FendaDexHelpers.localize("WRAP UP") : flashText, height * 0.3f, blinkOn ? Palette.FOREGROUND : Palette.ERROR_RED, FontWeight.Companion.getExtraBold(), 2, null, boxComposer, 27648, 32);
                        boxComposer.endNode();
                    } else {
                        // Without flashing, an empty group with its own key is emitted, and the
                        // shared endReplaceGroup below closes either branch.
                        boxComposer.startReplaceGroup(1480755182);
                    }
                    boxComposer.endReplaceGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
