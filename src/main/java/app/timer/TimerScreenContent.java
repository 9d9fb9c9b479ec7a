/*
 * Runs the Compose content for the timer screens. All bodies share one Function2 class, and the
 * kind field, fixed at construction, picks which body invoke runs. Each body casts first, second
 * and third to its own types and gets the Composer and the changed bitmask as invoke's two
 * arguments. It then either skips to the group end or emits buttons, text and layout nodes, or
 * hands off to other composables. Click handlers are kept in the composer's remembered slots and
 * rebuilt only when the inputs passed to changed or changedInstance differ. Kind 5 is the
 * top-level screen: it picks one screen by role and then layers the settings panel and the update
 * dialog over it.
 */
package app.timer;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.fendadex.timer.MainActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.ArrangementBridge;
import androidx.compose.foundation.layout.PaddingBridge;
import androidx.compose.material3.ProgressIndicatorBridge;
import androidx.compose.material3.TextBridge;
import androidx.compose.runtime.UpdaterBridge;

/** Composable content lambdas that share one class; {@code kind} selects which body runs. */
public final class TimerScreenContent implements Function2 {
    /**
     * kind picks the branch in invoke. It also fixes which types first, second and third must hold,
     * and a mismatch fails with ClassCastException at the cast.
     */
    public final int kind;
    /**
     * first, second and third have no fixed meaning; each branch of invoke casts them to its own
     * types.
     */
    public final Object first;
    /**
     * For kind 5 this holds the dialog flag state, because that constructor stores its second
     * argument here and its third in second.
     */
    public final Object third;
    public final Object second;

    /**
     * Builds the kind 5 instance. dialogFlag goes into third and settingsVisible into second,
     * which matches the casts in case 5; swapping either side alone would hand LicenseBanner's
     * setters and the settings check the wrong state.
     */
    public TimerScreenContent(MainActivity activity, MutableState dialogFlag, MutableState settingsVisible) {
        kind = 5;
        first = activity;
        third = dialogFlag;
        second = settingsVisible;
    }

    /**
     * The Compose runtime calls this with the Composer and the changed flags as a boxed Integer.
     * Each case casts both itself, so an argument of another type fails at the cast. Every branch
     * returns Unit, and the locals set before the switch are shared by all cases.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cases 6 and 7 compare the current update state to this object with equals to detect the
        // ready state.
        UpdateReady ready = UpdateReady.INSTANCE;
        // The empty modifier is the base for the column in kind 7, the progress bar's width and
        // the padded row in kind 9.
        Modifier.Companion modifier = Modifier.Companion;
        // rememberedValue returns this sentinel for a slot that has never been written, so each
        // cache check can tell a first composition from a later one.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        boolean flag = false;
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 is a text button whose action captures the view model, one entry and
                    // the pending-item state.
                    ClientViewModel viewModel = (ClientViewModel) first;
                    TimerItem entry = (TimerItem) second;
                    MutableState pendingItem = (MutableState) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The body runs only when shouldExecute accepts the low-two-bits check and
                    // changed & 1. Otherwise skipToGroupEnd() runs and nothing is emitted. flag is
                    // always false, so this expression equals the plain comparison used in the
                    // other cases.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : flag, changed & 1)) {
                        // changedInstance compares by reference and changed by equals. The
                        // non-short-circuit | makes both calls run every time, since each call
                        // uses up one composer slot and skipping one would shift every later slot
                        // read. pendingItem is not checked, so a new state object alone keeps the
                        // action built earlier.
                        boolean invalid = composer.changedInstance(viewModel) | composer.changed(entry);
                        Object action = composer.rememberedValue();
                        if (invalid || action == empty) {
                            action = new ClickAction(viewModel, entry, pendingItem);
                            composer.updateRememberedValue(action);
                        }
                        // The label is a shared cached composable lambda, so it is not rebuilt on
                        // recomposition.
                        ButtonKt.TextButton((Function0) action, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_H, composer, 805306368, 510);
                    } else {
                        // Skipping keeps the content emitted last time and leaves its remembered
                        // slots as they were.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1 is a text button whose label is drawn from the editing state.
                    ClientViewModel viewModel = (ClientViewModel) first;
                    SnapshotStateList editedItems = (SnapshotStateList) second;
                    MutableState editing = (MutableState) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        boolean invalid = composer.changedInstance(viewModel);
                        Object action = composer.rememberedValue();
                        // Only viewModel is checked here. A different list or state reuses the cached
                        // action, which still holds the earlier ones.
                        if (invalid || action == empty) {
                            // The trailing int passed to ClickAction picks its behaviour inside
                            // that class; the same class is built with other tags in cases 3, 4
                            // and 9.
                            action = new ClickAction(editedItems, viewModel, editing, 4);
                            composer.updateRememberedValue(action);
                        }
                        // rememberComposableLambda keeps one lambda instance under this key and
                        // gives it the newly built TextButtonLabel on each pass, so the label sees
                        // the current editing state without the button being rebuilt.
                        ButtonKt.TextButton((Function0) action, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(156092221, true, new TextButtonLabel(editing, 0), composer, 54),
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2 emits nothing itself and hands the captured view model, text and
                    // action to MessagePicker.
                    ClientViewModel viewModel = (ClientViewModel) first;
                    String text = (String) second;
                    Function0 action = (Function0) third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The callee gets flags built from a constant through updateChangedFlags
                    // rather than from changedArg, so it decides on its own whether to skip.
                    RemoteScreenKt.MessagePicker(viewModel, text, action, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return unit;
                }
            case 3:
                {
                    // Kind 3 is a text button for one program item.
                    ProgramItem item = (ProgramItem) first;
                    SnapshotStateList programItems = (SnapshotStateList) second;
                    MutableState pendingRemoval = (MutableState) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : flag, changed & 1)) {
                        // Only item is checked. The list and pendingRemoval are captured by the
                        // first action built and stay captured until item changes.
                        boolean invalid = composer.changed(item);
                        Object action = composer.rememberedValue();
                        if (invalid || action == empty) {
                            action = new ClickAction(programItems, item, pendingRemoval, 5);
                            composer.updateRememberedValue(action);
                        }
                        ButtonKt.TextButton((Function0) action, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_Y, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Kind 4 is a confirm button that carries a chosen value, a value callback and
                    // a done handler.
                    Integer value = (Integer) first;
                    Function1 onValue = (Function1) second;
                    Function0 onDone = (Function0) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The confirm button is disabled until a value exists. A null value still
                        // reaches ClickAction and still enters the invalidation check.
                        boolean enabled = value != null;
                        // A change in any of the three rebuilds the action. For example, if value
                        // goes from 5 to 6, changed(value) is true and the new ClickAction
                        // captures 6.
                        boolean invalid = composer.changed(value) | composer.changed(onValue) | composer.changed(onDone);
                        Object action = composer.rememberedValue();
                        if (invalid || action == empty) {
                            action = new ClickAction(value, onValue, onDone, 3);
                            composer.updateRememberedValue(action);
                        }
                        ButtonKt.TextButton((Function0) action, null, enabled, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_N2, composer, 805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Kind 5 is the top-level screen. It picks the content by role and then adds
                    // the settings and update layers.
                    MainActivity activity = (MainActivity) first;
                    MutableState dialogFlag = (MutableState) third;
                    MutableState settingsVisible = (MutableState) second;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The three role getters are read once per pass. The if chain gives timer
                        // priority over controller and controller over display: if timer() and
                        // controller() are both non-null, only LicenseBanner is shown.
                        TimerEngineHost controller = activity.getViewModel().timer();
                        ClientViewModel primary = activity.getViewModel().controller();
                        ClientViewModel secondary = activity.getViewModel().display();
                        // Pick the screen for the active role, falling back to the home screen.
                        if (controller != null) {
                            // Each role branch has its own replace group key, so switching roles
                            // drops the old branch's slots instead of reading them as if they
                            // belonged to the new one.
                            composer.startReplaceGroup(-770011352);
                            // This read and the next one take two slots in a row. Their order must
                            // stay the same on every pass, or the two setters would be swapped.
                            Object firstAction = composer.rememberedValue();
                            if (firstAction == empty) {
                                // Built only on the first pass with no changed check, so both
                                // setters keep the state objects captured then.
                                firstAction = new TwoStateSetter(dialogFlag, settingsVisible, 1);
                                composer.updateRememberedValue(firstAction);
                            }
                            Function0 onFirst = (Function0) firstAction;
                            Object secondAction = composer.rememberedValue();
                            if (secondAction == empty) {
                                secondAction = new TwoStateSetter(dialogFlag, settingsVisible, 2);
                                composer.updateRememberedValue(secondAction);
                            }
                            // Setter tags 1 and 2 become the banner's two callbacks in that order.
                            TimerComposablesKt.LicenseBanner(controller, onFirst, (Function0) secondAction, composer, 432);
                            composer.endReplaceGroup();
                        } else if (primary != null) {
                            composer.startReplaceGroup(-770004840);
                            Object action = composer.rememberedValue();
                            if (action == empty) {
                                // With no invalidation check, this setter keeps the first
                                // settingsVisible it was given.
                                action = new FlagSetter(settingsVisible, 9);
                                composer.updateRememberedValue(action);
                            }
                            // The display screen gets the view model from controller() together
                            // with the settings setter.
                            RemoteScreenKt.DisplayScreen(primary, (Function0) action, composer, 48);
                            composer.endReplaceGroup();
                        } else if (secondary != null) {
                            composer.startReplaceGroup(-770001936);
                            Object action = composer.rememberedValue();
                            if (action == empty) {
                                action = new FlagSetter(settingsVisible, 10);
                                composer.updateRememberedValue(action);
                            }
                            // The connection status view gets the view model from display()
                            // together with its own settings setter.
                            TimerComposablesKt.ConnectionStatus(secondary, (Function0) action, composer, 48);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-769999615);
                            // Only the home branch checks the activity, by identity, so a new
                            // MainActivity instance rebuilds the adapter and the adapter does not
                            // keep the old activity.
                            boolean invalid = composer.changedInstance(activity);
                            Object action = composer.rememberedValue();
                            if (invalid || action == empty) {
                                action = new LambdaAdapter(4, activity);
                                composer.updateRememberedValue(action);
                            }
                            FendaDexHelpers.showChoiceButton((Function1) action, composer, 0);
                            composer.endReplaceGroup();
                        }
                        // The settings dialog is shown over whichever screen was picked above. The
                        // else branch's startReplaceGroup is closed by the shared endReplaceGroup()
                        // that follows.
                        if ((Boolean) settingsVisible.getValue()) {
                            composer.startReplaceGroup(-769996962);
                            TimerViewModel viewModel = activity.getViewModel();
                            // Reading both states during composition subscribes this scope, so a
                            // change to either one runs this body again.
                            boolean flagValue = (Boolean) dialogFlag.getValue();
                            Object onClose = composer.rememberedValue();
                            if (onClose == empty) {
                                onClose = new FlagSetter(settingsVisible, 11);
                                composer.updateRememberedValue(onClose);
                            }
                            FendaDexHelpers.showSettingsPanel(viewModel, flagValue, (Function0) onClose, composer, 384);
                        } else {
                            // The hidden case still opens a group, under a different key, so both
                            // sides end with the shared endReplaceGroup below.
                            composer.startReplaceGroup(1896474750);
                        }
                        composer.endReplaceGroup();
                        // A null update skips the dialog layer. Either branch opens one group, and
                        // the endReplaceGroup at the end of the block closes it.
                        UpdateInfo release = (UpdateInfo) activity.getViewModel().availableUpdate.getValue();
                        if (release == null) {
                            composer.startReplaceGroup(1900077352);
                        } else {
                            composer.startReplaceGroup(1900077353);
                            TimerViewModel viewModel = activity.getViewModel();
                            // The phase comes from the first non-null snapshot in the order timer,
                            // controller, display. For example, with no timer, a controller whose
                            // snapshot is null and a display whose snapshot is set, the display's
                            // phase is used. A timer with a null snapshot also falls through to
                            // the others.
                            TimerEngineHost activeController = viewModel.timer();
                            // If no snapshot or state is found, runState stays null, which counts
                            // as not running.
                            TimerPhase runState = null;
                            Face snapshot;
                            if (activeController == null || (snapshot = activeController.getSnapshot()) == null) {
                                ClientViewModel activePrimary = viewModel.controller();
                                if (activePrimary != null) {
                                    snapshot = activePrimary.getSnapshot();
                                } else {
                                    snapshot = null;
                                }
                                if (snapshot == null) {
                                    ClientViewModel activeSecondary = viewModel.display();
                                    if (activeSecondary != null) {
                                        snapshot = activeSecondary.getSnapshot();
                                    } else {
                                        snapshot = null;
                                    }
                                }
                            }
                            if (snapshot != null) {
                                TimerState status = snapshot.state;
                                // A snapshot may carry a null state. Then the phase is left null
                                // and the dialog is not held back by the phase.
                                if (status != null) {
                                    runState = status.phase;
                                }
                            }
                            // The update dialog waits while a timer runs or settings are open.
                            if (runState == TimerPhase.RUNNING || (Boolean) settingsVisible.getValue()) {
                                composer.startReplaceGroup(-1442202851);
                            } else {
                                composer.startReplaceGroup(1754710654);
                                // The section gets the view model and the non-null release from
                                // the block above.
                                FendaDexHelpers.showAppSection(activity.getViewModel(), release, composer, 0);
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Kind 6 is the action button of the update dialog, chosen by the update
                    // state.
                    UpdateState updateState = (UpdateState) first;
                    TimerViewModel viewModel = (TimerViewModel) second;
                    UpdateInfo release = (UpdateInfo) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // A matching UpdateReady state shows the update button, Failed shows the
                        // details button, and any other state shows nothing.
                        if (Intrinsics.areEqual(updateState, ready)) {
                            composer.startReplaceGroup(1954053493);
                            // The update action is rebuilt when the view model instance or the
                            // release changes, so it never installs a release that has been
                            // replaced.
                            boolean invalid = composer.changedInstance(viewModel) | composer.changed(release);
                            Object action = composer.rememberedValue();
                            if (invalid || action == empty) {
                                action = new ActionTask(3, viewModel, release);
                                composer.updateRememberedValue(action);
                            }
                            ButtonKt.TextButton((Function0) action, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_AL, composer, 805306368, 510);
                            composer.endReplaceGroup();
                        } else if (updateState instanceof Failed) {
                            composer.startReplaceGroup(1954057105);
                            Object action = composer.rememberedValue();
                            if (action == empty) {
                                // This action has no inputs, so it is built once and kept for as
                                // long as this group exists.
                                action = new UpdateAction(1, null);
                                composer.updateRememberedValue(action);
                            }
                            ButtonKt.TextButton((Function0) action, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_AM, composer, 805306374, 510);
                            composer.endReplaceGroup();
                        } else {
                            // Other states still open and close a group, so the group structure
                            // stays the same from one state to the next.
                            composer.startReplaceGroup(446316401);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Kind 7 is the body of the update dialog: a column whose text changes with
                    // the update state.
                    UpdateState updateState = (UpdateState) first;
                    String notes = (String) second;
                    // The field is declared as State but cast to MutableState, so the object stored
                    // in third must be a MutableState.
                    State needsPermission = (MutableState) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The lines up to setModifier build the column node by hand. The measure
                        // policy and composition locals are set first, then the key hash, and the
                        // modifier last.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(10), Alignment.Companion.getStart(), composer, 6);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                        // createNode runs only while inserting; on later passes useNode reuses the
                        // node created earlier. Either way the node stays open until the endNode
                        // below.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                        UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written when inserting or when the value read back
                        // differs from compositeKeyHash.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            composer.updateRememberedValue(compositeKeyHash);
                            composer.apply(compositeKeyHash, setKeyHash);
                        }
                        UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        if (Intrinsics.areEqual(updateState, ready)) {
                            composer.startReplaceGroup(-1592909857);
                            // When permission is needed, only the permission text is shown and the
                            // notes are hidden. Otherwise, notes "Bug fixes" give "Bug fixes"
                            // followed by a blank line and the install text, and empty notes give
                            // the install text alone.
                            TextBridge.text(((Boolean) needsPermission.getValue()).booleanValue()
                                    ? FendaDexHelpers.localize("Android has to allow Timer to install its updates \u2013 once. Turn on \u201cAllow from this source\u201d and come back.")
                                    : (notes.length() == 0 ? "" : notes.concat("\n\n"))
                                    + FendaDexHelpers.localize("The new version downloads here and Android asks you to confirm it. The pairing, the programme and the license stay."),
                                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            composer.endReplaceGroup();
                        } else if (updateState instanceof Downloading) {
                            composer.startReplaceGroup(-2135129356);
                            // The percent from the Downloading state is passed as a format
                            // argument to the localized text.
                            TextBridge.text(FendaDexHelpers.localize("Downloading\u2026 %ld %%", ((Downloading) updateState).percent), null, 0L, 0L, null, 0L, null,
                                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            // changed compares by equals, so a state that is not equal to the last
                            // one builds a new progress lambda bound to that state.
                            boolean invalid = composer.changed(updateState);
                            Object progress = composer.rememberedValue();
                            if (invalid || progress == empty) {
                                progress = new UpdateAction(4, updateState);
                                composer.updateRememberedValue(progress);
                            }
                            // The progress bar spans the column's full width.
                            ProgressIndicatorBridge.linearProgressIndicator((Function0) progress, SizeKt.fillMaxWidth(modifier, 1.0F), 0L, 0L, 0, 0.0F,
                                    null, composer, 48);
                            composer.endReplaceGroup();
                        } else if (Intrinsics.areEqual(updateState, Installing.INSTANCE)) {
                            composer.startReplaceGroup(-1592887455);
                            TextBridge.text(FendaDexHelpers.localize("Confirm the update in the Android window. The app closes while it installs \u2013 then open it again."),
                                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            composer.endReplaceGroup();
                        } else {
                            if (!(updateState instanceof Failed)) {
                                composer.startReplaceGroup(-1592911095);
                                composer.endReplaceGroup();
                                // This branch covers every UpdateState not handled above, so a new
                                // UpdateState type needs its own branch here. The group is closed
                                // with endReplaceGroup() before the throw so the start and end
                                // calls stay paired.
                                throw new NoWhenBranchMatchedException();
                            }
                            composer.startReplaceGroup(-1592882593);
                            // A failed state shows its own message, coloured with the palette's
                            // error red.
                            TextBridge.text(((Failed) updateState).message, null, Palette.ERROR_RED, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 384, 0, 131066);
                            composer.endReplaceGroup();
                        }
                        // This endNode() closes the node opened by startReusableNode() above. Every
                        // path in between must leave its start and end group calls balanced.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    // Kind 8 is a text button with a caller-given label that runs two actions
                    // through one ActionTask.
                    Function0 firstAction = (Function0) first;
                    Function0 secondAction = (Function0) second;
                    String label = (String) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : flag, changed & 1)) {
                        // The action is rebuilt when either function changes. label is not checked
                        // here, but the label lambda below gets the current label on every pass.
                        boolean invalid = composer.changed(firstAction) | composer.changed(secondAction);
                        Object action = composer.rememberedValue();
                        if (invalid || action == empty) {
                            action = new ActionTask(firstAction, secondAction);
                            composer.updateRememberedValue(action);
                        }
                        ButtonKt.TextButton((Function0) action, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-371633627, true, new ButtonLabelLambda(label, 1), composer, 54),
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    // Kind 9 is the settings editor: two second-count fields, three toggle rows
                    // and a row with the title field.
                    TimerSettings settings = (TimerSettings) first;
                    Function1 onChange = (Function1) second;
                    MutableState titleState = (MutableState) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        String yellowLabel = FendaDexHelpers.localize("Yellow from");
                        int yellowFrom = settings.yellowSeconds;
                        // The yellow field gets the fixed range 0 to 3600, and its value is read
                        // from settings on every pass.
                        IntRange yellowRange = new IntRange(0, 3600);
                        boolean yellowInvalid = composer.changed(onChange) | composer.changed(settings);
                        Object onYellow = composer.rememberedValue();
                        if (yellowInvalid || onYellow == empty) {
                            onYellow = new SettingsFieldSetter(0, onChange, settings);
                            composer.updateRememberedValue(onYellow);
                        }
                        FendaDexHelpers.showLabeledField(yellowLabel, yellowFrom, 30, yellowRange, (Function1) onYellow, composer, 384);
                        String redLabel = FendaDexHelpers.localize("Red from");
                        int redFrom = settings.redSeconds;
                        // The red range ends at the current yellow value: with yellowSeconds 120
                        // the range is 0 to 120, so raising yellow widens it on the next pass.
                        IntRange redRange = new IntRange(0, settings.yellowSeconds);
                        // The same two checks as for yellow run again on separate slots, so both
                        // setters are rebuilt together when onChange or settings change.
                        boolean redInvalid = composer.changed(onChange) | composer.changed(settings);
                        Object onRed = composer.rememberedValue();
                        if (redInvalid || onRed == empty) {
                            onRed = new SettingsFieldSetter(1, onChange, settings);
                            composer.updateRememberedValue(onRed);
                        }
                        FendaDexHelpers.showLabeledField(redLabel, redFrom, 15, redRange, (Function1) onRed, composer, 384);
                        // Each of the three toggle rows has its own lambda key and tag 1, 2 or 3,
                        // and each reads settings and onChange when it is drawn.
                        FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("Count the overrun after zero"), null, 0L, null,
                                ComposableLambdaKt.rememberComposableLambda(-904462766, true, new ToggleRowContent(settings, onChange, 1, (byte) 0), composer, 54), composer, 24576, 14);
                        FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("Start the next item by itself"), null, 0L, null,
                                ComposableLambdaKt.rememberComposableLambda(519261449, true, new ToggleRowContent(settings, onChange, 2, (byte) 0), composer, 54), composer, 24576, 14);
                        FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("Small clock in the corner"), null, 0L, null,
                                ComposableLambdaKt.rememberComposableLambda(700994698, true, new ToggleRowContent(settings, onChange, 3, (byte) 0), composer, 54), composer, 24576, 14);
                        // The title row is built by hand like the column in kind 7, with 14 and 8
                        // padding around a vertically centred row.
                        Modifier rowModifier = PaddingBridge.padding(modifier, 14, 8);
                        Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                        UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // Same key-hash rule as the column in kind 7: it is written when inserting
                        // or when the stored hash differs.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            composer.updateRememberedValue(compositeKeyHash);
                            composer.apply(compositeKeyHash, setKeyHash);
                        }
                        UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // Reading the title state here subscribes this scope, so typing runs this
                        // body again and updates the field and the save check.
                        String title = (String) titleState.getValue();
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true makes the text field take the width left over in
                        // the row.
                        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                        Object onTitle = composer.rememberedValue();
                        if (onTitle == empty) {
                            // Built once with no check; the handler writes into the titleState
                            // captured on the first pass.
                            onTitle = new TimerInputHandler(titleState, 6);
                            composer.updateRememberedValue(onTitle);
                        }
                        OutlinedTextFieldKt.OutlinedTextField(title, (Function1) onTitle, element, false, false, null, (Function2) FendaDexHelpers.LAMBDA_CACHE_AA, (Function2) FendaDexHelpers.LAMBDA_CACHE_AB, null, null, null, null, null, false, null, null, null, true,
                                0, 0, null, null, null, composer, 14155824, 12582912, 0, 8257336);
                        // Offer saving only when the trimmed title differs from the stored one.
                        if (!Intrinsics.areEqual(StringsKt.trim((String) titleState.getValue()).toString(), settings.flashText)) {
                            // This startReplaceGroup is closed by the endReplaceGroup() that
                            // follows the if/else. The outer node is then closed by endNode().
                            composer.startReplaceGroup(1428929425);
                            // For example, a title of "  Lunch " trims to "Lunch": if flashText is
                            // "Lunch" no save button appears, and if flashText is empty the button
                            // is shown.
                            boolean saveInvalid = composer.changed(onChange) | composer.changed(settings);
                            Object onSave = composer.rememberedValue();
                            if (saveInvalid || onSave == empty) {
                                // Tag 9 makes ClickAction take onChange, settings and the title
                                // state. It is rebuilt when onChange or settings change, so it
                                // does not save against stale settings.
                                onSave = new ClickAction(onChange, settings, titleState, 9);
                                composer.updateRememberedValue(onSave);
                            }
                            ButtonKt.TextButton((Function0) onSave, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_AC, composer, 805306368, 510);
                        } else {
                            composer.startReplaceGroup(1341382641);
                        }
                        composer.endReplaceGroup();
                        // Closes the row node opened by startReusableNode above.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Any kind outside 0 to 9 runs this body, which hands its three values
                    // straight to LicenseBanner with fixed flags.
                    TimerEngineHost controller = (TimerEngineHost) first;
                    Function0 firstAction = (Function0) second;
                    Function0 secondAction = (Function0) third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    TimerComposablesKt.LicenseBanner(controller, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(433));
                    return unit;
                }
        }
    }

    /**
     * The int argument is ignored. This overload requires that third be a Function0.
     */
    public TimerScreenContent(Object first, Object second, Function0 third, int ignored, int kind) {
        // The kind is stored without a check, so an unknown value runs the default body, and first
        // must then be a TimerEngineHost.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * No type checks are made here; a wrong type for the chosen kind shows up only as a
     * ClassCastException when invoke runs.
     */
    public TimerScreenContent(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
