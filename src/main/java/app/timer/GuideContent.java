/*
 * Implements the two-argument Function2.invoke callable and renders one of several UI pieces, chosen by
 * the integer selector set at construction. Selector 0 draws a frame with a back control, a title,
 * optional actions and a body. Selector 1 draws a control around a TimerAction, and selector
 * 2 draws rows of ProgramItem editors followed by an add control and a hint. Selector 3 delegates
 * to RemoteScreenKt.ProgrammeEditor, and 4 or any other value draws guide content from an entry list
 * or from a JSON array of typed blocks. Each constructor stores its inputs in the shared
 * param1..param4 fields, and invoke(Object, Object) casts them back in the order its selector expects, so a constructor
 * and its case must agree. Every path emits only composer.skipToGroupEnd() when the changed check fails, and
 * otherwise opens and closes composer calls in strictly matched pairs.
 */
package app.timer;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.compose.foundation.ModifierBridge;
import androidx.compose.foundation.layout.ArrangementBridge;
import androidx.compose.foundation.layout.PaddingBridge;
import androidx.compose.foundation.layout.SizeBridge;
import androidx.compose.foundation.shape.RoundedCornerShapeBridge;
import androidx.compose.foundation.text.KeyboardOptionsBridge;
import androidx.compose.material3.IconButtonBridge;
import androidx.compose.material3.TextBridge;
import androidx.compose.runtime.UpdaterBridge;
import androidx.compose.ui.graphics.ColorBridge;

/**
 * Fields are final, so an instance's behaviour is fixed when it is built. The four param fields
 * mean different things per selector: the same slot holds a callback in one instance and a list or
 * a string in another.
 */
public final class GuideContent implements Function2 {
    /**
     * 0 is the frame, 1 actionButton, 2 itemEditor and 3 programmeEditor. 4 and every other value
     * reach the default branch of invoke, which casts param2 to HelpTopic.
     */
    public final int selector;
    public final Object param1;
    public final Object param2;
    public final Object param3;
    public final Object param4;

    /**
     * The click handler is cached. The value read from composer.rememberedValue() is replaced by a new
     * TimerAction and stored with updateRememberedValue only when onChange or onDone changed, or when the slot
     * still holds Composer.Companion.getEmpty(). A change to items or state alone does not rebuild it, so the cached
     * action keeps the items and state it was created with.
     */
    private static Unit actionButton(Function1 onChange, Function0 onDone, SnapshotStateList items, MutableState state, Composer composer, int changed) {
        // Worked case: changed = 2 gives (2 & 3) == 2, so the second argument is false, while
        // changed = 0 or 1 gives true. When this check fails, only composer.skipToGroupEnd() runs and nothing
        // new is emitted.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean callbacksChanged = composer.changed(onChange) | composer.changed(onDone);
            Object onClick = composer.rememberedValue();
            if (callbacksChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new TimerAction(items, onChange, onDone, state, 3);
                composer.updateRememberedValue(onClick);
            }
            // The visible content comes from FendaDexHelpers.LAMBDA_CACHE_R; the two trailing
            // integers are fixed and do not depend on changed.
            ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_R, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Delegates entirely to RemoteScreenKt.ProgrammeEditor. The changed value given to
     * invoke(Object, Object) is not forwarded; a constant built by
     * RecomposeScopeImplKt.updateChangedFlags(393) is passed instead.
     */
    private static Unit programmeEditor(TimerProgram program, String text, Function0 onClose, Function1 onChange, Composer composer) {
        RemoteScreenKt.ProgrammeEditor(program, text, onClose, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(393));
        return Unit.INSTANCE;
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
     * Always sets selector 3 and places the inputs where programmeEditor reads them: program in
     * param3, onClose in param2 and onChange in param4.
     */
    public GuideContent(TimerProgram program, String text, Function0 onClose, Function1 onChange, int flags) {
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
    public GuideContent(HelpTopic payload, List entries, MutableState state, String language) {
        this.selector = 4;
        this.param2 = payload;
        this.param3 = entries;
        this.param4 = state;
        this.param1 = language;
    }

    /**
     * Selector 1. The four inputs go to actionButton in field order, param1 through param4.
     */
    public GuideContent(Function1 onChange, Function0 onDone, SnapshotStateList items, MutableState state) {
        this.selector = 1;
        this.param1 = onChange;
        this.param2 = onDone;
        this.param3 = items;
        this.param4 = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        try {
            switch (this.selector) {
                case 0:
                    return invoke((Composer) composer, (int) (Integer) changed);
                case 1:
                    // Selector 2 reads param2 as the item list and param1 as the running key,
                    // matching the general constructor's primary and text slots.
                    return actionButton((Function1) this.param1, (Function0) this.param2, (SnapshotStateList) this.param3, (MutableState) this.param4, (Composer) composer, (Integer) changed);
                case 2:
                    return itemEditor((SnapshotStateList) this.param2, (String) this.param1, (MutableState) this.param3, (MutableState) this.param4, (Composer) composer, (Integer) changed);
                case 3:
                    return programmeEditor((TimerProgram) this.param3, (String) this.param1, (Function0) this.param2, (Function1) this.param4, (Composer) composer);
                // Selector 4 and unknown values land here. invoke then takes its default branch,
                // because only 0 matches its first case.
                default:
                    return invoke((Composer) composer, (int) (Integer) changed);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only lets this catch block end
            // the method as far as the compiler is concerned.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Draws either the frame (selector 0) or the guide content (everything else). In both
     * branches, every composer.startReusableNode() call is matched later by one composer.endNode(), and every
     * composer.startReplaceGroup(key) by one composer.endReplaceGroup(). Adding a node or group without its partner would
     * unbalance the sequence.
     */
    private Object invoke(Composer composer, int changed) throws JSONException {
        switch (this.selector) {
            case 0: {
                Function0 onBack = (Function0) this.param2;
                String title = (String) this.param1;
                Function2 actions = (Function2) this.param3;
                ComposableLambdaImpl body = (ComposableLambdaImpl) this.param4;
                // Passed as changed to the actions and body callables. Since (0 & 3) != 2 holds, a
                // callable that uses the same check as this class always draws its content.
                Integer noChanges = 0;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    Modifier screenModifier = WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(ModifierBridge.background(fillMaxSize, Palette.SOLID_BLACK,
                            RectangleShapeKt.getRectangleShape()))));
                    Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal start = Alignment.Companion.getStart();
                    // Each node here follows the same sequence: build the policy, read composer.getCompoundKeyHash()
                    // as the key, capture composer.getCurrentCompositionLocalMap() and resolve the modifier. Then call startReusableNode(),
                    // then either createNode(nodeFactory) or useNode() depending on composer.getInserting(), then run the
                    // policy, locals, key and modifier setters in that order. The key is written
                    // only when composer.getInserting() is true or the stored value differs from the current
                    // key.
                    MeasurePolicy screenPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                    int screenKey = composer.getCompoundKeyHash();
                    CompositionLocalMap screenLocals = composer.getCurrentCompositionLocalMap();
                    Modifier screenNodeModifier = ComposedModifierKt.materializeModifier(composer, screenModifier);
                    Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // These four setters are read once here and reused by every node in this
                    // branch: screen, header, content box and body.
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    UpdaterBridge.set(composer, setPolicy, screenPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    UpdaterBridge.set(composer, setLocals, screenLocals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(screenKey))) {
                        composer.updateRememberedValue(Integer.valueOf(screenKey)); composer.apply(Integer.valueOf(screenKey), setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    UpdaterBridge.set(composer, setModifier, screenNodeModifier);
                    Modifier headerModifier = PaddingBridge.padding(SizeKt.fillMaxWidth(Modifier.Companion,
                            1.0F), 8, 0.0F, 2);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int headerKey = composer.getCompoundKeyHash();
                    CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier headerNodeModifier = ComposedModifierKt.materializeModifier(composer, headerModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    UpdaterBridge.set(composer, setPolicy, headerPolicy);
                    UpdaterBridge.set(composer, setLocals, headerLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(headerKey))) {
                        composer.updateRememberedValue(Integer.valueOf(headerKey)); composer.apply(Integer.valueOf(headerKey), setKeyHash);
                    }
                    UpdaterBridge.set(composer, setModifier, headerNodeModifier);
                    // First header child: the back control wired to onBack, with
                    // FendaDexHelpers.LAMBDA_CACHE_J as its content.
                    IconButtonBridge.iconButton(onBack, null, false, null, FendaDexHelpers.LAMBDA_CACHE_J, composer, 196608, 30);
                    if (!(1.0F > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // The title gets a LayoutWeightElement of 1.0F, so in the header row it takes
                    // the space left between the back control and the optional actions.
                    TextBridge.text(title, new LayoutWeightElement(1.0F, true), Palette.FOREGROUND, TextUnitKt.getSp(18), FontWeight.Companion.getBold(), 0L, null,
                            0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
                    // actions is optional. Each branch calls startReplaceGroup with a different constant, and both
                    // share the single endReplaceGroup() below, so the count of open groups is the same
                    // whether or not actions is drawn.
                    if (actions == null) {
                        composer.startReplaceGroup(1670815434);
                    } else {
                        composer.startReplaceGroup(-1054481385);
                        actions.invoke(composer, noChanges);
                    }
                    // endReplaceGroup() closes the actions group, and the following endNode() closes the
                    // header row opened above.
                    composer.endReplaceGroup();
                    composer.endNode();
                    // The box that holds the body reuses the same fill modifier as the root
                    // column.
                    MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopCenter(), false);
                    int contentKey = composer.getCompoundKeyHash();
                    CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
                    Modifier contentNodeModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    UpdaterBridge.set(composer, setPolicy, contentPolicy);
                    UpdaterBridge.set(composer, setLocals, contentLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(contentKey))) {
                        composer.updateRememberedValue(Integer.valueOf(contentKey)); composer.apply(Integer.valueOf(contentKey), setKeyHash);
                    }
                    UpdaterBridge.set(composer, setModifier, contentNodeModifier);
                    Modifier scrollModifier = PaddingBridge.padding(ScrollKt.verticalScroll(SizeKt.fillMaxWidth(SizeBridge.widthIn(620),
                            1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16);
                    MeasurePolicy bodyPolicy = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(12), start, composer, 6);
                    int bodyKey = composer.getCompoundKeyHash();
                    CompositionLocalMap bodyLocals = composer.getCurrentCompositionLocalMap();
                    Modifier bodyNodeModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    UpdaterBridge.set(composer, setPolicy, bodyPolicy);
                    UpdaterBridge.set(composer, setLocals, bodyLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(bodyKey))) {
                        composer.updateRememberedValue(Integer.valueOf(bodyKey)); composer.apply(Integer.valueOf(bodyKey), setKeyHash);
                    }
                    UpdaterBridge.set(composer, setModifier, bodyNodeModifier);
                    // The caller's body content is emitted inside the innermost column. The three
                    // endNode() calls then close, in order, the body column, the content box and the
                    // root column.
                    body.invoke(composer, noChanges);
                    composer.endNode();
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // With a null payload this branch lists the given entries as clickable cards.
                // Otherwise it walks payload.itemList, a JSONArray of objects whose "type" field
                // selects how each block is drawn.
                HelpTopic payload = (HelpTopic) this.param2;
                List entries = (List) this.param3;
                MutableState state = (MutableState) this.param4;
                String language = (String) this.param1;
                Alignment.Horizontal start = Alignment.Companion.getStart();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Shape rectangle = RectangleShapeKt.getRectangleShape();
                    Modifier.Companion modifier = Modifier.Companion;
                    if (payload == null) {
                        composer.startReplaceGroup(-1594839085);
                        // entries is cast unchecked to List<HelpTopic>, so an element of
                        // another type fails with ClassCastException when the loop reaches it. An
                        // empty list emits only the surrounding startReplaceGroup and endReplaceGroup() pair.
                        for (HelpTopic entry : (List<HelpTopic>) entries) {
                            Modifier cardModifier = ModifierBridge.background(ClipKt.clip(SizeKt.fillMaxWidth(modifier,
                                    1.0F), RoundedCornerShapeBridge.roundedCornerShape(12)), Palette.SURFACE_DARK, rectangle);
                            // The click handler is rebuilt whenever composer.changedInstance reports a different
                            // entry or the slot is still empty. This way each card's
                            // ActionTask(4, entry, state) refers to its own entry, even when
                            // the list changes order.
                            boolean entryChanged = composer.changedInstance(entry);
                            Object onClick = composer.rememberedValue();
                            if (entryChanged || onClick == Composer.Companion.getEmpty()) {
                                onClick = new ActionTask(4, entry, state);
                                composer.updateRememberedValue(onClick);
                            }
                            Modifier clickableModifier = PaddingBridge.padding(ModifierBridge.clickable(cardModifier,
                                    false, null, (Function0) onClick, 7), 14);
                            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
                            int columnKey = composer.getCompoundKeyHash();
                            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
                            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
                            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKey))) {
                                composer.updateRememberedValue(Integer.valueOf(columnKey)); composer.apply(Integer.valueOf(columnKey), setKeyHash);
                            }
                            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
                            // Each card shows the title at 17 in FOREGROUND, over the summary at 13 in
                            // NEUTRAL_GRAY. The endNode() below closes the card's column.
                            TextBridge.text(entry.title, null, Palette.FOREGROUND, TextUnitKt.getSp(17), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0,
                                    null, null, composer, 200064, 0, 131026);
                            TextBridge.text(entry.summary, null, Palette.NEUTRAL_GRAY, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0,
                                    null, null, composer, 3456, 0, 131058);
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                    } else {
                        // payload.itemList must be non-null, because length() is called on it
                        // directly.
                        JSONArray blocks = payload.itemList;
                        // Two startReplaceGroup groups wrap the whole block loop. The first endReplaceGroup() after the
                        // loop closes the inner one, and the endReplaceGroup() after the trailing spacer
                        // closes the outer one.
                        composer.startReplaceGroup(-1594367482);
                        composer.startReplaceGroup(1195495163);
                        int length = blocks.length();
                        for (int blockIndex = 0; blockIndex < length; blockIndex++) {
                            // With org.json, getJSONObject and getString throw JSONException when
                            // the element is not an object or "type" is missing. That error leaves
                            // invoke, is rethrown by invoke(Object, Object) and stops the remaining blocks from being
                            // drawn.
                            JSONObject block = blocks.getJSONObject(blockIndex);

                            String type = block.getString("type");
                            if (type != null) {
                                // Every case, including unknown types, opens exactly one startReplaceGroup group
                                // and closes it with endReplaceGroup() before break. This keeps one block
                                // from shifting the groups of the next.
                                switch (type) {
                                    case "paragraph": {
                                        composer.startReplaceGroup(1195501501);
                                        // The "text" object goes to
                                        // FendaDexHelpers.parseLocalizedText together with the
                                        // current language, and the result is drawn at 16 in
                                        // NEUTRAL_GRAY.
                                        TextBridge.text(FendaDexHelpers.parseLocalizedText(language, block.getJSONObject("text")), null, Palette.NEUTRAL_GRAY, TextUnitKt.getSp(16), 0L,
                                                0L, 0, false, 0, 0, null, null, null, composer, 3456, 262130);
                                        composer.endReplaceGroup();
                                        break;
                                    }
                                    case "steps": {
                                        composer.startReplaceGroup(-1593595613);
                                        // "items" is an array of localized text objects. Each one
                                        // becomes a row holding a numbered badge followed by its
                                        // text.
                                        JSONArray steps = block.getJSONArray("items");
                                        composer.startReplaceGroup(1195520866);
                                        int stepCount = steps.length();
                                        int step = 0;
                                        // Each pass opens the row, then the badge. The badge is
                                        // closed by the endNode() after its number and the row by
                                        // the endNode() after the text. The badge shows step + 1, so
                                        // a three-item array reads 1, 2 and 3.
                                        while (step < stepCount) {
                                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(10), Alignment.Companion.getTop(), composer, 6);
                                            int rowKey = composer.getCompoundKeyHash();
                                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                                            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                                            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                                            composer.startReusableNode();
                                            if (composer.getInserting()) {
                                                composer.createNode(nodeFactory);
                                            } else {
                                                composer.useNode();
                                            }
                                            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                                            UpdaterBridge.set(composer, setPolicy, rowPolicy);
                                            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                                            UpdaterBridge.set(composer, setLocals, rowLocals);
                                            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                                                composer.updateRememberedValue(Integer.valueOf(rowKey)); composer.apply(Integer.valueOf(rowKey), setKeyHash);
                                            }
                                            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                                            UpdaterBridge.set(composer, setModifier, rowModifier);
                                            // The badge is a box of size 24 using RoundedCornerShapeKt.getCircleShape() as its
                                            // shape and DANGER_BLUE as its background. Its number
                                            // is drawn at 14.
                                            Modifier badgeModifier = ModifierBridge.background(ClipKt.clip(SizeBridge.size(modifier,
                                                    24), RoundedCornerShapeKt.getCircleShape()), Palette.DANGER_BLUE, rectangle);
                                            MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                                            int badgeKey = composer.getCompoundKeyHash();
                                            CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                                            Modifier badgeNodeModifier = ComposedModifierKt.materializeModifier(composer, badgeModifier);
                                            composer.startReusableNode();
                                            if (composer.getInserting()) {
                                                composer.createNode(nodeFactory);
                                            } else {
                                                composer.useNode();
                                            }
                                            UpdaterBridge.set(composer, setPolicy, badgePolicy);
                                            UpdaterBridge.set(composer, setLocals, badgeLocals);
                                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(badgeKey))) {
                                                composer.updateRememberedValue(Integer.valueOf(badgeKey)); composer.apply(Integer.valueOf(badgeKey), setKeyHash);
                                            }
                                            UpdaterBridge.set(composer, setModifier, badgeNodeModifier);
                                            TextBridge.text(String.valueOf(step + 1), null, Palette.FOREGROUND, TextUnitKt.getSp(14),
                                                    FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, null,
                                                    composer, 200064, 0, 131026);
                                            composer.endNode();
                                            // The step text is read by the same index that runs up
                                            // to stepCount, taken from the same array, so the
                                            // lookup stays in range.
                                            TextBridge.text(FendaDexHelpers.parseLocalizedText(language, steps.getJSONObject(step)), null, Palette.NEUTRAL_GRAY, TextUnitKt.getSp(16),
                                                    0L, 0L, 0, false, 0, 0, null, null, null, composer, 3456,
                                                    262130);
                                            composer.endNode();
                                            step++;
                                        }
                                        composer.endReplaceGroup();
                                        composer.endReplaceGroup();
                                        break;
                                    }
                                    case "icons": {
                                        composer.startReplaceGroup(-1592919906);
                                        // Every icon entry needs "label" and "detail" objects.
                                        // Each is indexed by language directly with getString, so
                                        // an entry without the current language key throws
                                        // JSONException.
                                        JSONArray icons = block.getJSONArray("items");
                                        composer.startReplaceGroup(1195542663);
                                        int iconCount = icons.length();
                                        for (int iconIndex = 0; iconIndex < iconCount; iconIndex++) {
                                            JSONObject icon = icons.getJSONObject(iconIndex);
                                            // Each icon becomes a column: the label at 16 in FOREGROUND
                                            // over the detail at 15 in NEUTRAL_GRAY, closed by
                                            // the endNode() after the detail.
                                            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
                                            int columnKey = composer.getCompoundKeyHash();
                                            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                                            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                                            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                                            composer.startReusableNode();
                                            if (composer.getInserting()) {
                                                composer.createNode(nodeFactory);
                                            } else {
                                                composer.useNode();
                                            }
                                            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                                            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
                                            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKey))) {
                                                composer.updateRememberedValue(Integer.valueOf(columnKey)); composer.apply(Integer.valueOf(columnKey), setKeyHash);
                                            }
                                            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
                                            String label = icon.getJSONObject("label").getString(language);
                                            TextBridge.text(label, null, Palette.FOREGROUND, TextUnitKt.getSp(16), FontWeight.Companion.getBold(), 0L,
                                                    null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0,
                                                    131026);
                                            String detail = icon.getJSONObject("detail").getString(language);
                                            TextBridge.text(detail, null, Palette.NEUTRAL_GRAY, TextUnitKt.getSp(15), null, 0L,
                                                    null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                                                    131058);
                                            composer.endNode();
                                        }
                                        composer.endReplaceGroup();
                                        composer.endReplaceGroup();
                                        break;
                                    }
                                    case "warning":
                                    case "tip": {
                                        composer.startReplaceGroup(-1594031969);
                                        // "warning" and "tip" share this branch, so the type is
                                        // read again to pick the color: DANGER_BLUE for "tip" and
                                        // WARNING_YELLOW otherwise. That color is passed with
                                        // 0.14F to Color.copy to build the box background.
                                        long color = Intrinsics.areEqual(block.getString("type"), "tip") ? Palette.DANGER_BLUE : Palette.WARNING_YELLOW;
                                        AnnotatedString localizedText = FendaDexHelpers.parseLocalizedText(language, block.getJSONObject("text"));
                                        Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                                        // corner feeds both the shape RoundedCornerShape(corner) and the
                                        // outer padding call, so changing it changes both together.
                                        float corner = 12;
                                        TextBridge.text(localizedText,
                                                PaddingBridge.padding(ModifierBridge.background(ClipKt.clip(fullWidth,
                                                RoundedCornerShapeBridge.roundedCornerShape(corner)), ColorBridge.copy(color, 0.14F), rectangle), corner), Palette.NEUTRAL_GRAY, TextUnitKt.getSp(16), 0L,
                                                0L, 0, false, 0, 0, null, null, null, composer, 3456, 262128);
                                        composer.endReplaceGroup();
                                        break;
                                    }
                                    default:
                                        // Blocks of an unknown type render nothing.
                                        composer.startReplaceGroup(-1619901965);
                                        composer.endReplaceGroup();
                                        break;
                                }
                            } else {
                                // This is the same empty group as the default case, which keeps a
                                // block with a null type in step with the others.
                                composer.startReplaceGroup(-1619901965);
                                composer.endReplaceGroup();
                            }
                        }
                        composer.endReplaceGroup();
                        // After all blocks, SpacerKt.Spacer emits one more element built from
                        // width(modifier, 1), before the outer group closes.
                        SpacerKt.Spacer(SizeBridge.width(modifier, 1), composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Draws one row per ProgramItem, then an add control and a hint line. The item whose key
     * equals runningKey is treated differently in its length field. invalidState is handed to
     * every FieldUpdater and also read for the hint. removeState goes to every item's remove
     * action.
     */
    private static Unit itemEditor(SnapshotStateList items, String runningKey, MutableState invalidState, MutableState removeState, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.startReplaceGroup(-2121263858);
            // The list is walked with a ListIterator plus a separate index counter. index drives
            // the move actions and the boundary checks, so it must advance exactly once per item.
            ListIterator iterator = items.listIterator();
            int index = 0;
            Object empty = Composer.Companion.getEmpty();
            while (iterator.hasNext()) {
                ProgramItem item = (ProgramItem) iterator.next();
                int nextIndex = index + 1;
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int rowKey = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier.Companion modifier = Modifier.Companion;
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                UpdaterBridge.set(composer, setPolicy, rowPolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                UpdaterBridge.set(composer, setLocals, rowLocals);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                    composer.updateRememberedValue(Integer.valueOf(rowKey)); composer.apply(Integer.valueOf(rowKey), setKeyHash);
                }
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                UpdaterBridge.set(composer, setModifier, rowModifier);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                int columnKey = composer.getCompoundKeyHash();
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                UpdaterBridge.set(composer, setPolicy, columnPolicy);
                UpdaterBridge.set(composer, setLocals, columnLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKey))) {
                    composer.updateRememberedValue(Integer.valueOf(columnKey)); composer.apply(Integer.valueOf(columnKey), setKeyHash);
                }
                UpdaterBridge.set(composer, setModifier, columnModifier);
                // Move actions are rebuilt whenever composer.changed reports a new index, so a row that
                // shifts position gets actions for its new index. ItemAction takes 1 for
                // the upper control and 2 for the lower one.
                boolean indexChanged = composer.changed(index);
                Object moveUp = composer.rememberedValue();
                if (indexChanged || moveUp == empty) {
                    moveUp = new ItemAction(index, 1, items);
                    composer.updateRememberedValue(moveUp);
                }
                Function0 moveUpAction = (Function0) moveUp;
                float buttonSize = 30;
                Modifier moveUpModifier = SizeBridge.size(modifier, buttonSize);
                // With three items, index 0 gives false above and true below, index 1 gives true
                // for both, and index 2 gives true above and false below. A single item gives
                // false for both. These booleans go in the third argument of IconButton.
                boolean canMoveUp = index > 0;
                IconButtonBridge.iconButton(moveUpAction, moveUpModifier, canMoveUp, null, FendaDexHelpers.LAMBDA_CACHE_S, composer, 196656, 24);
                boolean indexChangedForDown = composer.changed(index);
                Object moveDown = composer.rememberedValue();
                if (indexChangedForDown || moveDown == empty) {
                    moveDown = new ItemAction(index, 2, items);
                    composer.updateRememberedValue(moveDown);
                }
                IconButtonBridge.iconButton((Function0) moveDown, SizeBridge.size(modifier, buttonSize),
                        index < items.size() - 1, null, FendaDexHelpers.LAMBDA_CACHE_T, composer, 196656, 24);
                // Closes the column holding the two move controls. The title, length and remove
                // controls that follow sit directly in the row.
                composer.endNode();
                MutableState titleState = item.titleState;
                MutableState lengthState = item.lengthState;
                // The title text is read from titleState on each pass, and edits are sent back
                // through LambdaAdapter(0, item).
                String title = (String) titleState.getValue();
                if (!(1.0F > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
                // Handlers that capture item are rebuilt when composer.changed reports a different item.
                // After reordering, each row's title, length and remove handlers therefore follow
                // the item, not the position.
                boolean itemChanged = composer.changed(item);
                Object onTitleChange = composer.rememberedValue();
                if (itemChanged || onTitleChange == empty) {
                    onTitleChange = new LambdaAdapter(0, item);
                    composer.updateRememberedValue(onTitleChange);
                }
                OutlinedTextFieldKt.OutlinedTextField(title, (Function1) onTitleChange, layoutWeightElement, false, false, null, (Function2) FendaDexHelpers.LAMBDA_CACHE_U, null, null, null, null, null, null, false, null, null,
                        null, true, 0, 0, null, null, null, composer, 1572864, 12582912, 0, 8257464);
                SpacerKt.Spacer(SizeBridge.width(modifier, 8), composer, 0);
                String length = (String) lengthState.getValue();
                Modifier lengthModifier = SizeBridge.width(modifier, 104);
                // The length is flagged when FendaDexHelpers.parseClockTime returns null for its
                // text, and that flag goes in the fourteenth argument (isError) of OutlinedTextField. notRunning goes in
                // the fourth argument and is true for every item except the one whose key equals
                // runningKey. A null runningKey makes it true for all items.
                boolean lengthInvalid = FendaDexHelpers.parseClockTime((String) lengthState.getValue()) == null;
                boolean notRunning = !item.key.equals(runningKey);
                TextStyle textStyle = RemoteScreenKt.defaultTextStyle;
                KeyboardOptions keyboardOptions = KeyboardOptionsBridge.create(5, 123);
                boolean itemChangedForLength = composer.changed(item);
                Object onLengthChange = composer.rememberedValue();
                if (itemChangedForLength || onLengthChange == empty) {
                    // FieldUpdater receives invalidState, the same state read below to choose
                    // the hint text.
                    onLengthChange = new FieldUpdater(item, invalidState);
                    composer.updateRememberedValue(onLengthChange);
                }
                OutlinedTextFieldKt.OutlinedTextField(length, (Function1) onLengthChange, lengthModifier, notRunning, false, textStyle, (Function2) FendaDexHelpers.LAMBDA_CACHE_V, null, null, null, null, null, null, lengthInvalid, null, keyboardOptions, null, true, 0,
                        0, null, null, null, composer, 1769856, 12779520, 0, 8216464);
                boolean itemChangedForRemove = composer.changed(item);
                Object onRemove = composer.rememberedValue();
                if (itemChangedForRemove || onRemove == empty) {
                    onRemove = new ActionTask(1, item, removeState);
                    composer.updateRememberedValue(onRemove);
                }
                IconButtonBridge.iconButton((Function0) onRemove, null, false, null, FendaDexHelpers.LAMBDA_CACHE_W, composer, 196608, 30);
                composer.endNode();
                index = nextIndex;
            }
            // Closes the startReplaceGroup(-2121263858) group opened before the loop. An empty items list emits
            // only this group, then the add control and the hint.
            composer.endReplaceGroup();
            // The add handler is created only when the slot is empty and is not re-keyed on items,
            // so it keeps the items instance it first captured in ListAction(items, 1).
            Object onAdd = composer.rememberedValue();
            if (onAdd == empty) {
                onAdd = new ListAction(items, 1);
                composer.updateRememberedValue(onAdd);
            }
            ButtonKt.TextButton((Function0) onAdd, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_X, composer, 805306374, 510);
            // invalidState must hold a non-null Boolean, because the value is cast and unboxed
            // directly. true selects the error text and ERROR_RED; false selects the usage text
            // and NEUTRAL_GRAY. Both texts pass through FendaDexHelpers.localize.
            boolean showError = ((Boolean) invalidState.getValue()).booleanValue();
            String hint = showError ? FendaDexHelpers.localize("A length in red cannot be read. Write minutes (45) or minutes:seconds (12:30).") : FendaDexHelpers.localize("Length: minutes (45), minutes:seconds (12:30) or hours (1:30:00). The running item changes its time only with \u00b1 1 min.");
            long color = showError ? Palette.ERROR_RED : Palette.NEUTRAL_GRAY;
            TextBridge.text(hint, null, color, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site in invoke(Object, Object), T is inferred as RuntimeException, so it need not declare
        // JSONException. The cast is unchecked at runtime, so the original Throwable object is
        // thrown as it is.
        throw (T) thrown;
    }
}
