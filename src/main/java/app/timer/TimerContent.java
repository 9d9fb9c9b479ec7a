/*
 * Composes a timer screen body inside a BoxWithConstraints: unless composition is skipped, invoke
 * draws the timer panel from the controller's state and settings, and while remainingMillis
 * exceeds limitMillis it adds a bottom banner. The banner is one column holding a preset-minute or
 * license row, a control row, a second navigation row on narrow layouts, and a footer with the PIN
 * and local address. Button callbacks live in composer slots and are rebuilt only when the
 * controller or callback they capture changes. Each node and replace group opened here must be
 * closed in reverse order on every branch.
 */
package app.timer;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyKt;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material.icons.filled.SkipNextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.ModifierBridge;
import androidx.compose.foundation.layout.ArrangementBridge;
import androidx.compose.foundation.layout.BoxWithConstraintsBridge;
import androidx.compose.foundation.layout.PaddingBridge;
import androidx.compose.foundation.shape.RoundedCornerShapeBridge;
import androidx.compose.material3.TextBridge;
import androidx.compose.runtime.UpdaterBridge;

/**
 * Content of the timer screen, laid out inside a BoxWithConstraints.
 *
 * Shows the timer panel and, once the remaining time exceeds the limit, a
 * control banner with the quick countdown row, the timer actions, navigation
 * buttons and the controller PIN / address.
 */
public final class TimerContent implements Function3 {

    /**
     * Values captured when the content is built; invoke reads them again on every composition.
     */
    public final TimerEngineHost controller;
    /**
     * Threshold the remaining time must exceed for the banner to show; it is also passed to
     * TimerProtocol.snapshot for the panel.
     */
    public final long limitMillis;
    public final String title;
    /**
     * Read as a Number on each composition for the banner test; the same state object is handed to
     * every SessionTask and TimeAdjustAction built below.
     */
    public final MutableState remainingMillis;
    /**
     * Wrapped in an InvokeWrapper with tag 4 for the license button.
     */
    public final Function0 onBuyLicense;
    /**
     * Wrapped in an InvokeWrapper with tag 1 in the wide control row or tag 2 in the compact
     * navigation row.
     */
    public final Function0 onSettings;

    public TimerContent(
            TimerEngineHost controller,
            long limitMillis,
            String title,
            MutableState remaining,
            Function0 onBuyLicense,
            Function0 onSettings
    ) {
        this.controller = controller;
        this.limitMillis = limitMillis;
        this.title = title;
        this.remainingMillis = remaining;
        this.onBuyLicense = onBuyLicense;
        this.onSettings = onSettings;
    }

    /**
     * Called with the BoxWithConstraints scope, the Composer and a packed changed-bit mask; it
     * returns Unit.INSTANCE whether it composes or skips.
     */
    @Override
    public final Object invoke(Object boxWithConstraintsScopeObj, Object composerObj, Object changedObj) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) boxWithConstraintsScopeObj;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // Bits 1–2 (mask 6) describe the scope argument; when both are clear its state is unknown,
        // so the composer is asked and 4 (changed) or 2 (same) is recorded. For example changed =
        // 0 with an unchanged scope becomes 2.
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
        }
        // Composition is skipped only when bit 0 is clear and the bits under mask 19 equal 18:
        // changed = 18 skips and reuses the previous output, while changed = 4 or 19 composes.
        boolean shouldCompose = composer.shouldExecute((changed & 19) != 18, changed & 1);
        Unit unit = Unit.INSTANCE;
        if (!shouldCompose) {
            composer.skipToGroupEnd();
            return unit;
        }
        // Widths below 600 take the compact arrangement; the comparison is strict, so a maxWidth
        // of 599 is compact and 600 is wide.
        boolean isCompact = false;
        float width = BoxWithConstraintsBridge.maxWidth(boxWithConstraintsScope);
        if (Float.compare(width, (float) 600) < 0) {
            isCompact = true;
        }

        TimerEngineHost vm = this.controller;
        // State and settings are read on every composition; the snapshot for the panel combines
        // them with the limit and title, and the panel is drawn before the banner test, so it
        // shows whatever the remaining time.
        ReceivedState state = vm.getTimerState();
        TimerSettings settings = (TimerSettings) vm.settingsState.getValue();
        long limit = this.limitMillis;
        TimerComposablesKt.Panel(TimerProtocol.snapshot(state, settings, limit, this.title), null, composer, 0, 2);

        MutableState remaining = this.remainingMillis;
        // The banner appears only while remaining is strictly greater than the limit, so equality
        // hides it. Every startReplaceGroup(key) here and below is closed by a matching endReplaceGroup() on each branch,
        // including the empty else branches, so the groups stay balanced whichever branch runs.
        if (((Number) remaining.getValue()).longValue() > limit) {
            // Opens the banner group; the else branch opens a different key so the two outcomes
            // are distinct groups, and the shared endReplaceGroup at the end closes whichever one
            // was opened.
            composer.startReplaceGroup(1543790323);
            // Timer state is fetched again here; its phase decides which rows and buttons the
            // banner shows.
            TimerState ts = vm.getTimerState().state;
            Alignment center = Alignment.Companion.getBottomCenter();
            // Modifiers apply in chain order: the column is aligned within the box, padded 12
            // outside the shape, clipped to 20-radius rounded corners and only then filled with
            // Palette.SURFACE_DARK, so the outer margin gets no background.
            Modifier columnModifier = ModifierBridge.background(ClipKt.clip(PaddingBridge.padding(BoxScopeInstance.INSTANCE.align(Modifier.Companion, center),
                    12), RoundedCornerShapeBridge.roundedCornerShape(20)), Palette.SURFACE_DARK, RectangleShapeKt.getRectangleShape());
            // The slot holds the Composer.Companion.getEmpty() sentinel only on first composition. The pointer handler
            // is stored then and reused afterwards.
            Object obj = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (obj == empty) {
                obj = TapGestureHandler.instance;
                composer.updateRememberedValue(obj);
            }
            // pointerInput is keyed on Unit, which never changes, so the remembered handler is not
            // restarted on recomposition; padding 14 then insets the content inside the dark
            // background.
            Modifier m = PaddingBridge.padding(SuspendingPointerInputFilterKt.pointerInput(columnModifier, unit, (PointerInputEventHandler) obj), 14);
            float spacing = 10;
            // Column children are stacked 10 apart and start-aligned; the same spacing value is
            // reused by the control and navigation rows.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(spacing), Alignment.Companion.getStart(), composer, 6);
            // Key hash, composition locals and the materialized modifier are captured before the
            // node is started, because the setters after createNode or useNode apply exactly these
            // values.
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier applyToNode2 = ComposedModifierKt.materializeModifier(composer, m);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // getInserting() true means the column node is being inserted and is created with constructor;
            // otherwise the existing node is reused. The setters below then apply measure policy,
            // locals, key hash and modifier, in that order.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UpdaterBridge.set(composer, setMeasurePolicy, columnMeasurePolicy);
            Function2 setResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UpdaterBridge.set(composer, setResolvedCompositionLocals, localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The remembered slot holds the last key hash applied, so the setter runs only for a
            // new node or when the hash differs; otherwise the node keeps its value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash)); composer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UpdaterBridge.set(composer, setModifier, applyToNode2);
            TimerPhase startPhase = ts.phase;
            // startPhase and phase hold the same value; startPhase feeds only the license test
            // while phase drives the later branches.
            TimerPhase phase = ts.phase;
            TimerPhase idle = TimerPhase.IDLE;
            // Idle after the trial has ended replaces the quick countdown row with the license
            // button, and also disables START further down.
            boolean nonStartOnlyMode = startPhase == idle && vm.isTrialExpired();
            Modifier.Companion emptyModifier = Modifier.Companion;

            // One of three outcomes fills the first banner slot: the license button, the preset
            // row when idle, or an empty group in every other phase.
            if (nonStartOnlyMode) {
                composer.startReplaceGroup(670704391);
                String localize = FendaDexHelpers.localize("Buy the license");
                Modifier rowModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
                // The Filled.Key vector is built once by KeyKt.getKey and cached there, so later
                // compositions reuse the cached one.
                ImageVector key = KeyKt.getKey(Icons.Filled.INSTANCE);
                long colorPrimaryRed = Palette.DANGER_BLUE;
                Function0 onBuy = this.onBuyLicense;
                boolean changedAction = composer.changed(onBuy);
                Object rememberAction = composer.rememberedValue();
                // The wrapper is rebuilt when onBuyLicense differs by equality from the last
                // composition or on first composition, so a stable callback keeps the same
                // remembered lambda.
                if (changedAction || rememberAction == empty) {
                    rememberAction = new InvokeWrapper(onBuy, 4);
                    composer.updateRememberedValue(rememberAction);
                }
                TimerComposablesKt.HoldToConfirmButton(localize, rowModifier, key, colorPrimaryRed, 0L, false, false, 0.0f, (Function0) rememberAction, composer, 3120, 240);
                composer.endReplaceGroup();
            } else {
                // Idle with isTrialExpired() false shows the preset row; any other phase opens the
                // empty group under key 656068950 in the else.
                if (phase == idle) {
                    composer.startReplaceGroup(671035936);
                    // The caption is placed once: above the row as its own column child when
                    // compact, or as the first item inside the row when wide, matching the second
                    // isCompact test below.
                    if (isCompact) {
                        composer.startReplaceGroup(671148683);
                        String localize = FendaDexHelpers.localize("Quick countdown (minutes)");
                        long textColor = Palette.NEUTRAL_GRAY;
                        long fontSize = TextUnitKt.getSp(13);
                        FontWeight fontWeight = FontWeight.Companion.getMedium();
                        TextBridge.text(localize, null, textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122834);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(656068950);
                        composer.endReplaceGroup();
                    }
                    // Row gaps shrink from 8 to 6 when compact, and the preset buttons are
                    // centered vertically.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(isCompact ? (float) 6 : 8), Alignment.Companion.getCenterVertically(), composer, 48);
                    int currentCompositeKeyHash2 = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier applyToNode4 = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                    // This row reuses the column's constructor and setters, so it goes through the
                    // same create-or-reuse and apply steps.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UpdaterBridge.set(composer, setMeasurePolicy, rowMeasurePolicy);
                    UpdaterBridge.set(composer, setResolvedCompositionLocals, localMap2);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash2)) {
                        composer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2)); composer.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash);
                    }
                    UpdaterBridge.set(composer, setModifier, applyToNode4);
                    if (!isCompact) {
                        composer.startReplaceGroup(-1243902821);
                        String localize = FendaDexHelpers.localize("Quick countdown (minutes)");
                        long textColor = Palette.NEUTRAL_GRAY;
                        long fontSize = TextUnitKt.getSp(13);
                        FontWeight fontWeight = FontWeight.Companion.getMedium();
                        TextBridge.text(localize, null, textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122834);
                    } else {
                        composer.startReplaceGroup(-1259336946);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(514069991);
                    // Seven fixed presets from 5 to 60 minutes; the list never changes, so each
                    // button keeps the same slot position across compositions.
                    for (Number number : ArraysKt.asList(new Integer[]{5, 10, 15, 20, 30, 45, 60})) {
                        int minutes = number.intValue();
                        String minutesLabel = String.valueOf(minutes);
                        if (!(1.0f > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true gives the seven buttons equal shares of the
                        // width left after the gaps, six gaps of 8 on a wide row.
                        LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
                        float buttonHeight = 44;
                        // The remembered SessionTask is rebuilt when the controller instance or
                        // this button's minute count changes; the non-short-circuit | runs both
                        // change checks on every pass, keeping slot use the same.
                        boolean changedAction2 = composer.changedInstance(vm) | composer.changed(minutes);
                        Object rememberAction2 = composer.rememberedValue();
                        if (changedAction2 || rememberAction2 == empty) {
                            rememberAction2 = new SessionTask(minutes, 1, vm, remaining);
                            composer.updateRememberedValue(rememberAction2);
                        }
                        Function0 onMinuteClick = (Function0) rememberAction2;
                        // Preset buttons get a fixed height of 44, where the other buttons pass
                        // 0.0f.
                        TimerComposablesKt.HoldToConfirmButton(minutesLabel, weightModifier, null, 0L, 0L, false, false, buttonHeight, onMinuteClick, composer, 12582912, 124);
                    }
                    composer.endReplaceGroup();
                    // Closes the preset row node; the endReplaceGroup() calls around it close groups.
                    composer.endNode();
                } else {
                    composer.startReplaceGroup(656068950);
                }
                // Closes the group opened by either the idle branch or its else.
                composer.endReplaceGroup();
            }

            Arrangement.HorizontalOrVertical rowArrangement = ArrangementBridge.spacedBy(spacing);
            Alignment.Vertical centerVertically = Alignment.Companion.getTop();
            // Control buttons sit 10 apart and are aligned with Alignment.Companion.getTop(); the
            // same alignment object is reused by the navigation and footer rows.
            MeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 6);
            int currentCompositeKeyHash3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier applyToNode6 = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            ComposeUiNode.Companion.getClass();
            // constructor3 and the setters fetched after it serve this row and the two rows that
            // follow.
            Function0<ComposeUiNode> constructor3 = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor3);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy3 = ComposeUiNode.Companion.getSetMeasurePolicy();
            UpdaterBridge.set(composer, setMeasurePolicy3, rowMeasurePolicy3);
            Function2 setResolvedCompositionLocals3 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UpdaterBridge.set(composer, setResolvedCompositionLocals3, localMap3);
            Function2 setCompositeKeyHash3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash3)) {
                composer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash3)); composer.apply(Integer.valueOf(currentCompositeKeyHash3), setCompositeKeyHash3);
            }
            Function2 setModifier3 = ComposeUiNode.Companion.getSetModifier();
            UpdaterBridge.set(composer, setModifier3, applyToNode6);
            String minusLabel = FendaDexHelpers.localize("−1 min");
            // Every control button takes weight 1, so the wide row splits its width five ways (−1,
            // START or PAUSE, +1, Next, Settings) and the compact row three ways, after the gaps
            // of 10.
            Modifier rowModifier2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            boolean changedAction3 = composer.changedInstance(vm);
            Object rememberAction3 = composer.rememberedValue();
            // Rebuilt only when the controller instance changes or the slot is still empty; the
            // same check guards every TimeAdjustAction in this row.
            if (changedAction3 || rememberAction3 == empty) {
                // Each TimeAdjustAction here gets its own last argument: 3 for −1 min, 4 for PAUSE,
                // 5 for START, 0 for +1 min, and 1 or 2 for the two Next buttons.
                rememberAction3 = new TimeAdjustAction(vm, remaining, 3);
                composer.updateRememberedValue(rememberAction3);
            }
            Function0 onMinuteMinus = (Function0) rememberAction3;
            TimerComposablesKt.HoldToConfirmButton(minusLabel, rowModifier2, null, 0L, 0L, false, false, 0.0f, onMinuteMinus, composer, 0, 252);

            // RUNNING shows PAUSE; every other phase, idle included, shows START in a group with
            // its own key, so a phase change replaces the button's group.
            if (phase == TimerPhase.RUNNING) {
                composer.startReplaceGroup(1729283879);
                String pauseLabel = FendaDexHelpers.localize("PAUSE");
                Modifier pauseModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                ImageVector vector = PauseKt.getPause(Icons.Filled.INSTANCE);
                long colorAccent = Palette.WARNING_YELLOW;
                long contentColor = Palette.SOLID_BLACK;
                boolean changedAction4 = composer.changedInstance(vm);
                Object rememberAction4 = composer.rememberedValue();
                if (changedAction4 || rememberAction4 == empty) {
                    rememberAction4 = new TimeAdjustAction(vm, remaining, 4);
                    composer.updateRememberedValue(rememberAction4);
                }
                Function0 onPause = (Function0) rememberAction4;
                TimerComposablesKt.HoldToConfirmButton(pauseLabel, pauseModifier, vector, colorAccent, contentColor, false, false, 0.0f, onPause, composer, 27648, 224);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1729460269);
                String startLabel = FendaDexHelpers.localize("START");
                Modifier startModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                ImageVector vector = PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                long colorSuccessGreen = Palette.GREEN;
                long contentColor = Palette.SOLID_BLACK;
                boolean startEnabled = !nonStartOnlyMode;
                boolean changedAction5 = composer.changedInstance(vm);
                Object rememberAction5 = composer.rememberedValue();
                if (changedAction5 || rememberAction5 == empty) {
                    rememberAction5 = new TimeAdjustAction(vm, remaining, 5);
                    composer.updateRememberedValue(rememberAction5);
                }
                Function0 onStart = (Function0) rememberAction5;
                TimerComposablesKt.HoldToConfirmButton(startLabel, startModifier, vector, colorSuccessGreen, contentColor, false, startEnabled, 0.0f, onStart, composer, 27648, 160);
                composer.endReplaceGroup();
            }

            String plusLabel = FendaDexHelpers.localize("+1 min");
            Modifier rowModifier3 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            boolean changedAction6 = composer.changedInstance(vm);
            Object rememberAction6 = composer.rememberedValue();
            if (changedAction6 || rememberAction6 == empty) {
                rememberAction6 = new TimeAdjustAction(vm, remaining, 0);
                composer.updateRememberedValue(rememberAction6);
            }
            Function0 onMinutePlus = (Function0) rememberAction6;
            TimerComposablesKt.HoldToConfirmButton(plusLabel, rowModifier3, null, 0L, 0L, false, false, 0.0f, onMinutePlus, composer, 0, 252);

            // Read once and shared by the wide and compact Settings buttons.
            Function0 settingsAction = this.onSettings;
            // Wide layouts append Next and Settings to the control row; compact ones open an empty
            // group here and build both in a separate row after this node closes.
            if (!isCompact) {
                composer.startReplaceGroup(1729792775);
                String nextLabel = FendaDexHelpers.localize("Next");
                Modifier nextModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                ImageVector vector = SkipNextKt.getSkipNext(Icons.Filled.INSTANCE);
                // Next asks to be held while a countdown is under way; idle, a tap is enough.
                boolean nextEnabled = phase != idle;
                boolean changedAction7 = composer.changedInstance(vm);
                Object rememberAction7 = composer.rememberedValue();
                // Tag 1 here and tag 2 in the compact row give the two Next locations distinct
                // TimeAdjustAction values, each remembered in its own slot.
                if (changedAction7 || rememberAction7 == empty) {
                    rememberAction7 = new TimeAdjustAction(vm, remaining, 1);
                    composer.updateRememberedValue(rememberAction7);
                }
                Function0 onNext = (Function0) rememberAction7;
                TimerComposablesKt.HoldToConfirmButton(nextLabel, nextModifier, vector, 0L, 0L, nextEnabled, false, 0.0f, onNext, composer, 0, 216);
                String settingsLabel = FendaDexHelpers.localize("Settings");
                Modifier settingsModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                ImageVector vector2 = SettingsKt.getSettings(Icons.Filled.INSTANCE);
                // changed compares by equality, so a new but equal onSettings keeps the remembered
                // wrapper, unlike the controller buttons, which use changedInstance.
                boolean changedAction8 = composer.changed(settingsAction);
                Object rememberAction8 = composer.rememberedValue();
                if (changedAction8 || rememberAction8 == empty) {
                    rememberAction8 = new InvokeWrapper(settingsAction, 1);
                    composer.updateRememberedValue(rememberAction8);
                }
                Function0 onSettingsClick = (Function0) rememberAction8;
                TimerComposablesKt.HoldToConfirmButton(settingsLabel, settingsModifier, vector2, 0L, 0L, false, false, 0.0f, onSettingsClick, composer, 0, 248);
            } else {
                composer.startReplaceGroup(1713163538);
            }
            // Closes the group opened by either layout branch before the control row node ends on
            // the next line.
            composer.endReplaceGroup();
            composer.endNode();

            // The compact layout gives Next and Settings their own row below the controls, with
            // the same hold rule as the wide layout.
            if (isCompact) {
                composer.startReplaceGroup(673044426);
                // The compact navigation row reuses the control row's spacing, alignment,
                // constructor and setters.
                MeasurePolicy navRowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(spacing), centerVertically, composer, 6);
                int currentCompositeKeyHash4 = composer.getCompoundKeyHash();
                CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                Modifier applyToNode7 = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor3);
                } else {
                    composer.useNode();
                }
                UpdaterBridge.set(composer, setMeasurePolicy3, navRowPolicy);
                UpdaterBridge.set(composer, setResolvedCompositionLocals3, localMap4);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash4)) {
                    composer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash4)); composer.apply(Integer.valueOf(currentCompositeKeyHash4), setCompositeKeyHash3);
                }
                UpdaterBridge.set(composer, setModifier3, applyToNode7);
                String nextLabel = FendaDexHelpers.localize("Next");
                Modifier nextModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                ImageVector vector = SkipNextKt.getSkipNext(Icons.Filled.INSTANCE);
                boolean nextEnabled = phase != idle;
                boolean changedAction9 = composer.changedInstance(vm);
                Object rememberAction9 = composer.rememberedValue();
                if (changedAction9 || rememberAction9 == empty) {
                    rememberAction9 = new TimeAdjustAction(vm, remaining, 2);
                    composer.updateRememberedValue(rememberAction9);
                }
                Function0 onNext = (Function0) rememberAction9;
                TimerComposablesKt.HoldToConfirmButton(nextLabel, nextModifier, vector, 0L, 0L, nextEnabled, false, 0.0f, onNext, composer, 0, 216);
                String settingsLabel = FendaDexHelpers.localize("Settings");
                Modifier settingsModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                ImageVector vector2 = SettingsKt.getSettings(Icons.Filled.INSTANCE);
                boolean changedAction10 = composer.changed(settingsAction);
                Object rememberAction10 = composer.rememberedValue();
                if (changedAction10 || rememberAction10 == empty) {
                    rememberAction10 = new InvokeWrapper(settingsAction, 2);
                    composer.updateRememberedValue(rememberAction10);
                }
                Function0 onSettingsClick = (Function0) rememberAction10;
                TimerComposablesKt.HoldToConfirmButton(settingsLabel, settingsModifier, vector2, 0L, 0L, false, false, 0.0f, onSettingsClick, composer, 0, 248);
                // endNode sits inside this branch because this node is created only in the compact
                // layout; the wide branch opens no node here.
                composer.endNode();
            } else {
                composer.startReplaceGroup(656068950);
            }
            composer.endReplaceGroup();

            // The footer row uses start arrangement with no spacing; the weighted Spacer below
            // takes the free width, pushing the address to the row's end.
            MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0);
            int currentCompositeKeyHash5 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
            Modifier applyToNode8 = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor3);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, setMeasurePolicy3, rowPolicy2);
            UpdaterBridge.set(composer, setResolvedCompositionLocals3, localMap5);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash5)) {
                composer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash5)); composer.apply(Integer.valueOf(currentCompositeKeyHash5), setCompositeKeyHash3);
            }
            UpdaterBridge.set(composer, setModifier3, applyToNode8);
            Object[] pinArgs = new Object[1];
            // The PIN from pinState goes through formatPin and replaces the %@ placeholder of the
            // localized template.
            pinArgs[0] = TimerComposablesKt.formatPin((String) vm.pinState.getValue());
            String pinText = FendaDexHelpers.localize("Controller: PIN %@", pinArgs);
            // This color and text style are reused for the address line so both footer entries
            // match.
            long textColor = Palette.NEUTRAL_GRAY;
            long fontSize = TextUnitKt.getSp(15);
            TextStyle textStyle = TimerComposablesKt.DefaultTextStyle;
            TextBridge.text(pinText, null, textColor, fontSize, null, 0L, null, 0L, 0, false, 1, 0, null, textStyle, composer, 3456, 1575936, 57330);
            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
            // The address may be null. When it is, or when getPort() is 0, no address line is
            // shown.
            String ip = (String) CollectionsKt.firstOrNull(TimerEngineHost.getLocalAddresses());
            if (ip != null && vm.getPort() != 0) {
                // Any other nonzero port is appended, for example 8080 adds ":8080"
                // after the address.
                composer.startReplaceGroup(880543244);
                // The default port 9020 is not shown next to the address
                String addressText = vm.getPort() != 9020 ? ip + ":" + vm.getPort() : ip;
                TextBridge.text(addressText, null, textColor, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 1, 0, null, textStyle, composer, 3456, 1575936, 57330);
            } else {
                composer.startReplaceGroup(862846491);
            }
            composer.endReplaceGroup();
            // Ends the footer row; the next endNode ends the banner column, matching the two
            // startReusableNode calls still open.
            composer.endNode();
            composer.endNode();
        } else {
            // Keeps the groups balanced when the banner is hidden; the shared endReplaceGroup
            // below closes this group.
            composer.startReplaceGroup(1529623943);
        }
        composer.endReplaceGroup();

        return unit;
    }
}
