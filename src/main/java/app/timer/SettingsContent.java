/*
 * Draws a settings screen as a Compose body: invoke receives the Composer and the change flags,
 * then either skips or emits card sections through FendaDexHelpers. Branch 0 lays out Connection,
 * License, This device and App cards, and picks between a TimerEngineHost path and a
 * ClientViewModel path by which of them is non-null. Branch 1 shows the license state and any
 * pending error. It then shows either a deactivate row or a key field with an activate button and
 * a purchase row, followed by an optional footer. Callbacks live in composer slots and are reused
 * across recompositions. A callback is rebuilt only when an instance it is keyed on changes, so
 * every remember step must run in the same order on each pass.
 */
package app.timer;

import android.content.Context;
import android.os.Handler;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.PaddingBridge;
import androidx.compose.material3.TextBridge;
import androidx.compose.runtime.UpdaterBridge;

/**
 * One composable body with two variants picked by branch. Fields change meaning per variant: state
 * is a ClientViewModel in branch 0 but a LicenseManager in branch 1, and target, appInfo and the
 * rest change type the same way.
 */
public final class SettingsContent implements Function2 {
    /**
     * Only 0 and 1 are set by the constructors; invoke runs the branch 1 body for any value other
     * than 0.
     */
    public final int branch;
    /**
     * In branch 0 it goes, with appVersion, to the App card's content. In branch 1 it is the
     * Handler given to the activation callable.
     */
    public final Object appInfo;
    /**
     * In branch 0 it feeds the App card. In branch 1 it supplies the footer text, where null hides
     * the footer, and it is also handed to the activation callable.
     */
    public final MutableState appVersion;
    /**
     * In branch 0 it goes to the This device card. In branch 1 it holds the license key text shown
     * in the field, and blank text disables the activate button.
     */
    public final MutableState deviceName;
    /**
     * In branch 0 it goes to the Connection card on the host path. In branch 1 it holds a Boolean
     * that disables activation while true, and it is shared with the deactivate setter, the
     * activation callable and the button label.
     */
    public final MutableState hotspot;
    /**
     * In branch 0 it goes to the Connection card on the ClientViewModel path. In branch 1 it is
     * the second state given to the deactivate TwoStateSetter.
     */
    public final MutableState licenseInfo;
    /**
     * In branch 0, non-null selects the host layout and hides the separate License card; null
     * falls back to the ClientViewModel path. Branch 1 dereferences it without a null check, so it
     * must be set there.
     */
    public final TimerEngineHost pairing;
    /**
     * In branch 0 it may be null; when both it and pairing are null, no connection section is
     * drawn. In branch 1 it is read directly and must not be null.
     */
    public final Object state;
    /**
     * In branch 0 it decides whether the license section comes before the display hint and
     * Connection card (true) or after them (false). In branch 1, true shows the deactivate row and
     * false shows key entry.
     */
    public final boolean showPanel;
    /**
     * In branch 0 its controller() is checked only after the connection is found CONNECTED, and it
     * always goes to the This device card.
     */
    public final Object target;

    /**
     * Builds branch 1, the license section. target must be a Context and appInfo a Handler,
     * because invoke casts them to those types.
     */
    public SettingsContent(LicenseManager state, boolean showPanel, Context target, TimerEngineHost pairing, MutableState hotspot, MutableState licenseInfo, Handler appInfo, MutableState deviceName, MutableState appVersion) {
        this.branch = 1;
        this.state = state;
        this.showPanel = showPanel;
        this.target = target;
        this.pairing = pairing;
        this.hotspot = hotspot;
        this.licenseInfo = licenseInfo;
        this.appInfo = appInfo;
        this.deviceName = deviceName;
        this.appVersion = appVersion;
    }

    /**
     * Builds branch 0, the settings sections. state must be a ClientViewModel and target a
     * TimerViewModel, because invoke casts them without checks.
     */
    public SettingsContent(TimerEngineHost pairing, boolean showPanel, ClientViewModel state, TimerViewModel target, MutableState hotspot, MutableState licenseInfo, MutableState deviceName, MutableState appVersion, MutableState appInfo) {
        // Parameters come in a different order from the branch 1 constructor; each is stored under
        // the field named the same, not by position.
        this.branch = 0;
        this.pairing = pairing;
        this.showPanel = showPanel;
        this.state = state;
        this.target = target;
        this.hotspot = hotspot;
        this.licenseInfo = licenseInfo;
        this.deviceName = deviceName;
        this.appVersion = appVersion;
        this.appInfo = appInfo;
    }

    /**
     * The casts below must match the constructor that set branch, or invoke throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Branch 0 renders the settings sections, branch 1 the license section.
        switch (branch) {
            case 0: {
                TimerEngineHost launcher = pairing;
                boolean isOpen5 = showPanel;
                ClientViewModel target = (ClientViewModel) this.state;
                TimerViewModel source = (TimerViewModel) this.target;
                MutableState code2 = hotspot;
                MutableState error = licenseInfo;
                MutableState name = deviceName;
                MutableState value = appVersion;
                MutableState info2 = (MutableState) appInfo;
                // composerObject must be the Composer and changedObject a boxed Integer of change
                // flags, as Compose passes them to a two-argument composable lambda.
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // rememberedValue returns this sentinel for a slot never written, and each
                // remember step below compares against it so that its callback is created on first
                // composition.
                Object empty = Composer.Companion.getEmpty();
                // Skips the body when the inputs are unchanged and skipping is allowed.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The host wins: when pairing is non-null, the ClientViewModel path is not
                    // drawn even if state is set.
                    if (launcher != null) {
                        LicenseManager model = launcher.engine;
                        // This group wraps the whole host layout and is closed after the second
                        // license check. Each if below opens exactly one group on either arm, so
                        // the start and end calls stay balanced on every pass.
                        composer.startReplaceGroup(325627783);
                        // With showPanel true the license section is drawn here; the mirrored
                        // check further down draws it after the Connection card when false, so it
                        // appears exactly once.
                        if (isOpen5) {
                            composer.startReplaceGroup(1118885632);
                            composer.startReplaceGroup(325716226);
                            FendaDexHelpers.showLicenseSection(model, launcher, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            // The else arm opens an empty group so that the shared endReplaceGroup
                            // below closes a group on either path.
                            composer.startReplaceGroup(319053861);
                        }
                        composer.endReplaceGroup();
                        TimerSettings settings2 = (TimerSettings) launcher.settingsState.getValue();
                        // The CommandDispatcher is rebuilt only on first composition or when
                        // launcher is a different instance; otherwise showDisplayHint receives the
                        // same callback object again.
                        boolean launcherChanged = composer.changedInstance(launcher);
                        Object cond = composer.rememberedValue();
                        if (launcherChanged || cond == empty) {
                            cond = new CommandDispatcher(launcher, 2);
                            composer.updateRememberedValue(cond);
                        }
                        FendaDexHelpers.showDisplayHint(settings2, (Function1) cond, composer, 0);
                        FendaDexHelpers.showCardSection(FendaDexHelpers.localize("Connection"),
                                FendaDexHelpers.localize("A controller enters the PIN only once. It works over Wi-Fi and over a phone hotspot; no internet is needed."),
                                ComposableLambdaKt.rememberComposableLambda(-1062430672, true, new ScreenContent(launcher, code2, 2), composer, 54), composer, 384, 0);
                        if (!isOpen5) {
                            composer.startReplaceGroup(1118921984);
                            composer.startReplaceGroup(326843138);
                            FendaDexHelpers.showLicenseSection(model, launcher, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(319053861);
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        // With neither a host nor a ClientViewModel, only an empty group is
                        // emitted and no connection section is drawn.
                        if (target != null) {
                            composer.startReplaceGroup(326945314);
                            // The toggle appears only when the connection is CONNECTED and source
                            // already has a controller state.
                            if (Intrinsics.areEqual(target.getConnectionState(), ConnectionStates.CONNECTED) && source.controller() != null) {
                                composer.startReplaceGroup(1118927284);
                                TimerSettings stepValue = (TimerSettings) target.settings.getValue();
                                boolean targetChanged = composer.changedInstance(target);
                                Object cond2 = composer.rememberedValue();
                                // Keyed on target alone: a new ClientViewModel instance yields a
                                // new StateDispatcher, otherwise the stored one is reused.
                                if (targetChanged || cond2 == empty) {
                                    cond2 = new StateDispatcher(target, 8);
                                    composer.updateRememberedValue(cond2);
                                }
                                FendaDexHelpers.showDisplayHint(stepValue, (Function1) cond2, composer, 0);
                            } else {
                                composer.startReplaceGroup(319053861);
                            }
                            composer.endReplaceGroup();
                            FendaDexHelpers.showCardSection(FendaDexHelpers.localize("Connection"), null,
                                    ComposableLambdaKt.rememberComposableLambda(-1510156391, true, new ScreenContent(target, error, 3), composer, 54), composer, 384, 2);
                        } else {
                            composer.startReplaceGroup(319053861);
                        }
                        composer.endReplaceGroup();
                    }
                    // The standalone License card appears only on the ClientViewModel path,
                    // because the host path draws the license section inline.
                    if (launcher == null) {
                        composer.startReplaceGroup(327874849);
                        FendaDexHelpers.showCardSection(FendaDexHelpers.localize("License"), null, FendaDexHelpers.LAMBDA_CACHE_AD, composer, 384, 2);
                    } else {
                        composer.startReplaceGroup(319053861);
                    }
                    composer.endReplaceGroup();
                    // The This device and App cards are drawn on every branch 0 pass, whichever
                    // connection path was taken.
                    FendaDexHelpers.showCardSection(FendaDexHelpers.localize("This device"), null,
                            ComposableLambdaKt.rememberComposableLambda(-160265963, true, new ScreenContent(source, name, 4), composer, 54), composer, 384, 2);
                    FendaDexHelpers.showCardSection(FendaDexHelpers.localize("App"), null,
                            ComposableLambdaKt.rememberComposableLambda(-1255643380, true, new ScreenContent(value, info2, 5), composer, 54), composer, 384, 2);
                } else {
                    // When skipping, the previous output of this group is kept as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Branch 1, and any branch value other than 0, runs this body.
                Modifier.Companion modifier = Modifier.Companion;
                LicenseManager manager = (LicenseManager) this.state;
                boolean checked = this.showPanel;
                Context context = (Context) this.target;
                TimerEngineHost failure = this.pairing;
                MutableState state = this.hotspot;
                MutableState result2 = this.licenseInfo;
                Handler handler = (Handler) this.appInfo;
                MutableState state2 = this.deviceName;
                MutableState version = this.appVersion;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                Object empty = Composer.Companion.getEmpty();
                // Skips the body when the inputs are unchanged and skipping is allowed.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String title = FendaDexHelpers.localize("State");
                    // The state text is chosen by the runtime type of manager.state.
                    LicenseState pro2 = manager.state;
                    String valueText;
                    // Only these three license states are expected. Any other LicenseState subtype
                    // ends in the NoWhenBranchMatchedException throw.
                    if (pro2 instanceof InTrialState) {
                        valueText = FendaDexHelpers.localize("Trial \u2013 days left: %ld", ((InTrialState) pro2).daysLeft);
                    } else if (Intrinsics.areEqual(pro2, NoOpAction.INSTANCE)) {
                        valueText = FendaDexHelpers.localize("Trial ended");
                    } else {
                        if (!(pro2 instanceof Licensed)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        valueText = FendaDexHelpers.localize("Licensed to %@", ((Licensed) pro2).email);
                    }
                    failure.licenseState.getValue();
                    FendaDexHelpers.showLabeledRow(title, valueText, 0L, null, null, composer, 0, 28);
                    // A null pendingError emits an empty group; otherwise it is shown as 14 sp
                    // warning-yellow text padded 14 by 6.
                    String message = manager.pendingError;
                    if (message == null) {
                        composer.startReplaceGroup(600965514);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(600965515);
                        TextBridge.text(message, PaddingBridge.padding(modifier, 14, 6), Palette.WARNING_YELLOW, TextUnitKt.getSp(14), null,
                                0L, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
                        composer.endReplaceGroup();
                    }
                    // Exactly one of the two groups below is emitted: the deactivate row, or the
                    // key entry row followed by the purchase row.
                    if (checked) {
                        composer.startReplaceGroup(601100489);
                        String message2 = FendaDexHelpers.localize("Deactivate on this device\u2026");
                        Object onDeactivate = composer.rememberedValue();
                        // No key is checked here, so the TwoStateSetter created on first composition
                        // is kept for the life of this slot.
                        if (onDeactivate == empty) {
                            onDeactivate = new TwoStateSetter(state, result2, 3);
                            composer.updateRememberedValue(onDeactivate);
                        }
                        // Tapping the row runs the remembered TwoStateSetter, which holds state
                        // and result2.
                        FendaDexHelpers.showLabeledRow(message2, null, 0L, (Function0) onDeactivate, null, composer, 3072, 22);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(601242717);
                        // This builds a Row node by hand: measure policy, composition locals, key
                        // hash and modifier, in that order, closed by endNode() below.
                        Modifier rowModifier = PaddingBridge.padding(modifier, 14, 8);
                        Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                        int hash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // A node is created only while inserting; on recomposition useNode reuses
                        // the existing Row node so its children keep their place.
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                        UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                        Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is stored in a slot and applied to the node only when
                        // inserting or when it differs from the stored value.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            composer.updateRememberedValue(hash);
                            composer.apply(hash, setHash);
                        }
                        UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        String keyText = (String) state2.getValue();
                        // No key is checked, so the TimerInputHandler made on first composition
                        // keeps writing to the state2 it captured.
                        Object onValueChange = composer.rememberedValue();
                        if (onValueChange == empty) {
                            onValueChange = new TimerInputHandler(state2, 5);
                            composer.updateRememberedValue(onValueChange);
                        }
                        Function1 onAction = (Function1) onValueChange;
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // LayoutWeightElement(1.0F, true) gives the field all row width left after
                        // the button, filling that share.
                        OutlinedTextFieldKt.OutlinedTextField(keyText, onAction, new LayoutWeightElement(1.0F, true), false, false, null, (Function2) FendaDexHelpers.LAMBDA_CACHE_AE, null, null, null, null, null, null, false,
                                null, null, null, false, 4, 0, null, null, null, composer, 1572912, 100663296, 0, 8126392);
                        // Activation is allowed only while state is false and isBlank is false for
                        // the current key text.
                        boolean enabled = !(Boolean) state.getValue() && !StringsKt.isBlank((String) state2.getValue());
                        // The non-short-circuit | makes all three changedInstance() calls run. Each
                        // one uses a composer slot, so short-circuiting would shift later slots.
                        boolean inputsChanged = composer.changedInstance(handler) | composer.changedInstance(failure) | composer.changedInstance(manager);
                        Object onActivate = composer.rememberedValue();
                        // Only handler, failure and manager are keys; state2, state and version
                        // are captured when the callable is built and are not checked afterwards.
                        if (inputsChanged || onActivate == empty) {
                            PairingCallable callable = new PairingCallable(manager, state2, state, handler, failure, version);
                            composer.updateRememberedValue(callable);
                            onActivate = callable;
                        }
                        // The button's enabled flag comes from the state and key checks above; its
                        // label lambda reads state as well.
                        ButtonKt.TextButton((Function0) onActivate, null, enabled, null, null, null, null, null, null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-1271152757, true, new TextButtonLabel(state, 1), composer, 54), composer, 805306368, 506);
                        // Closes the Row node started by startReusableNode, so the text field and
                        // the button are its two children.
                        composer.endNode();
                        String buyText = FendaDexHelpers.localize("Buy a license at shop.example");
                        boolean contextChanged = composer.changedInstance(context);
                        Object onBuy = composer.rememberedValue();
                        // A LicenseAction is rebuilt only when context is a different instance.
                        if (contextChanged || onBuy == empty) {
                            onBuy = new LicenseAction(5, context);
                            composer.updateRememberedValue(onBuy);
                        }
                        FendaDexHelpers.showLabeledRow(buyText, null, 0L, (Function0) onBuy, null, composer, 0, 22);
                        composer.endReplaceGroup();
                    }
                    // The footer is read from version; null emits an empty group, so the shared
                    // endReplaceGroup after the if still matches.
                    String footer = (String) version.getValue();
                    if (footer == null) {
                        composer.startReplaceGroup(602062573);
                    } else {
                        composer.startReplaceGroup(602062574);
                        TextBridge.text(footer, PaddingBridge.padding(modifier, 14, 6), Palette.NEUTRAL_GRAY, TextUnitKt.getSp(14),
                                null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
                    }
                    composer.endReplaceGroup();
                } else {
                    // Keeps the previous output when Compose allows skipping.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
