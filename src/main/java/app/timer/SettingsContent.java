package app.timer;

import android.content.Context;
import android.os.Handler;

import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * One composable body with two variants picked by branch. Fields change meaning per variant: state
 * is a TimerViewModel2 in branch 0 but a LicenseManager in branch 1, and target, appInfo and the
 * rest change type the same way.
 */
public final class SettingsContent implements j4.e_2 {
    public final int branch;
    public final Object appInfo;
    public final i0.z0_2 appVersion;
    public final i0.z0_2 deviceName;
    public final i0.z0_2 hotspot;
    public final i0.z0_2 licenseInfo;
    public final TimerController2 pairing;
    public final Object state;
    public final boolean showPanel;
    public final Object target;

    /**
     * Builds branch 1, the license section. target must be a Context and appInfo a Handler,
     * because f casts them to those types.
     */
    public SettingsContent(LicenseManager state, boolean showPanel, Context target, TimerController2 pairing, i0.z0_2 hotspot, i0.z0_2 licenseInfo, Handler appInfo, i0.z0_2 deviceName, i0.z0_2 appVersion) {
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
     * Builds branch 0, the settings sections. state must be a TimerViewModel2 and target a
     * TimerViewModel, because f casts them without checks.
     */
    public SettingsContent(TimerController2 pairing, boolean showPanel, TimerViewModel2 state, TimerViewModel target, i0.z0_2 hotspot, i0.z0_2 licenseInfo, i0.z0_2 deviceName, i0.z0_2 appVersion, i0.z0_2 appInfo) {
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
     * The casts below must match the constructor that set branch, or f throws ClassCastException.
     */
    @Override
    public final Object f(Object composerObject, Object changedObject) {
        // Branch 0 renders the settings sections, branch 1 the license section.
        switch (branch) {
            case 0: {
                TimerController2 launcher = pairing;
                boolean isOpen5 = showPanel;
                TimerViewModel2 target = (TimerViewModel2) this.state;
                TimerViewModel source = (TimerViewModel) this.target;
                i0.z0_2 code2 = hotspot;
                i0.z0_2 error = licenseInfo;
                i0.z0_2 name = deviceName;
                i0.z0_2 value = appVersion;
                i0.z0_2 info2 = (i0.z0_2) appInfo;
                i0.p_2 composer = (i0.p_2) composerObject;
                int changed = (Integer) changedObject;
                i0.u0_2 empty = i0.k_2.a;
                // Skips the body when the inputs are unchanged and skipping is allowed.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // With a pairing controller, the connection hint is drawn once: before the
                    // toggle when showPanel is true, after the Connection section when it is
                    // false.
                    if (launcher != null) {
                        LicenseManager model = launcher.engine;
                        composer.W(325627783);
                        if (isOpen5) {
                            composer.W(1118885632);
                            composer.W(325716226);
                            UiHelpers.ConnectionHint(model, launcher, composer, 0);
                            composer.p(false);
                        } else {
                            composer.W(319053861);
                        }
                        composer.p(false);
                        TimerSettings settings2 = (TimerSettings) launcher.settingsState.getValue();
                        // The callback is rebuilt only when launcher changed or the slot is still
                        // empty. Otherwise the remembered instance is reused across
                        // recompositions.
                        boolean launcherChanged = composer.i(launcher);
                        Object cond = composer.L();
                        if (launcherChanged || cond == empty) {
                            cond = new CommandDispatcher(launcher, 2);
                            composer.f0(cond);
                        }
                        UiHelpers.SettingsToggle(settings2, (j4.c_2) cond, composer, 0);
                        UiHelpers.SettingsSection(UiHelpers.localize("Connection"),
                                UiHelpers.localize("A controller enters the PIN only once. It works over Wi-Fi and over a phone hotspot; no internet is needed."),
                                q0.i_2.d(-1062430672, new ScreenContent(launcher, code2, 2), composer), composer, 384, 0);
                        if (!isOpen5) {
                            composer.W(1118921984);
                            composer.W(326843138);
                            UiHelpers.ConnectionHint(model, launcher, composer, 0);
                            composer.p(false);
                        } else {
                            composer.W(319053861);
                        }
                        composer.p(false);
                        composer.p(false);
                    } else {
                        if (target != null) {
                            composer.W(326945314);
                            // The toggle appears only when the connection is IDLE and source
                            // already has a controller state.
                            if (k4.k_2.a(target.getConnectionState(), ConnectionStates.IDLE) && source.getControllerState() != null) {
                                composer.W(1118927284);
                                TimerSettings stepValue = (TimerSettings) target.timerState.getValue();
                                boolean targetChanged = composer.i(target);
                                Object cond2 = composer.L();
                                if (targetChanged || cond2 == empty) {
                                    cond2 = new StateDispatcher(target, 8);
                                    composer.f0(cond2);
                                }
                                UiHelpers.SettingsToggle(stepValue, (j4.c_2) cond2, composer, 0);
                            } else {
                                composer.W(319053861);
                            }
                            composer.p(false);
                            UiHelpers.SettingsSection(UiHelpers.localize("Connection"), null,
                                    q0.i_2.d(-1510156391, new ScreenContent(target, error, 3), composer), composer, 384, 2);
                        } else {
                            composer.W(319053861);
                        }
                        composer.p(false);
                    }
                    // The License section is shown only when there is no pairing controller.
                    if (launcher == null) {
                        composer.W(327874849);
                        UiHelpers.SettingsSection(UiHelpers.localize("License"), null, UiHelpers.LicenseNotice, composer, 384, 2);
                    } else {
                        composer.W(319053861);
                    }
                    composer.p(false);
                    UiHelpers.SettingsSection(UiHelpers.localize("This device"), null,
                            q0.i_2.d(-160265963, new ScreenContent(source, name, 4), composer), composer, 384, 2);
                    UiHelpers.SettingsSection(UiHelpers.localize("App"), null,
                            q0.i_2.d(-1255643380, new ScreenContent(value, info2, 5), composer), composer, 384, 2);
                } else {
                    composer.R();
                }
                return v3.m_2.a;
            }
            // Branch 1 shows the license state, then either the deactivate row or the key entry
            // row, then the optional footer.
            default: {
                u0.m_2 modifier = u0.m_2.a;
                LicenseManager manager = (LicenseManager) this.state;
                boolean checked = this.showPanel;
                Context context = (Context) this.target;
                TimerController2 failure = this.pairing;
                i0.z0_2 state = this.hotspot;
                i0.z0_2 result2 = this.licenseInfo;
                Handler handler = (Handler) this.appInfo;
                i0.z0_2 state2 = this.deviceName;
                i0.z0_2 version = this.appVersion;
                i0.p_2 composer = (i0.p_2) composerObject;
                int changed = (Integer) changedObject;
                i0.u0_2 empty = i0.k_2.a;
                // Skips the body when the inputs are unchanged and skipping is allowed.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    String title = UiHelpers.localize("State");
                    LicenseState pro2 = manager.state;
                    String valueText;
                    // Only these three license states are expected. Any other LicenseState subtype
                    // ends in the r3.c_2 throw.
                    if (pro2 instanceof InTrialState) {
                        valueText = UiHelpers.localize("Trial \u2013 days left: %ld", ((InTrialState) pro2).daysLeft);
                    } else if (k4.k_2.a(pro2, NoOpAction.INSTANCE)) {
                        valueText = UiHelpers.localize("Trial ended");
                    } else {
                        if (!(pro2 instanceof Licensed)) {
                            throw new r3.c_2();
                        }
                        valueText = UiHelpers.localize("Licensed to %@", ((Licensed) pro2).email);
                    }
                    // The value is discarded. Reading it during composition still makes this scope
                    // recompose when licenseState changes.
                    failure.licenseState.getValue();
                    UiHelpers.SettingsRow(title, valueText, 0L, null, null, composer, 0, 28);
                    String message = manager.pendingError;
                    if (message == null) {
                        composer.W(600965514);
                        composer.p(false);
                    } else {
                        composer.W(600965515);
                        f0.b2_2.b(message, androidx.compose.foundation.layout.b_2.e(modifier, 14, 6), Palette.WARNING_YELLOW, n.s_2.r(14), null,
                                0L, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
                        composer.p(false);
                    }
                    // checked shows only the deactivate row. Otherwise a row with key field and
                    // activate button is shown, followed by the buy row.
                    if (checked) {
                        composer.W(601100489);
                        String message2 = UiHelpers.localize("Deactivate on this device\u2026");
                        Object onDeactivate = composer.L();
                        // No key is checked here, so the FlagSetter2 created on first composition
                        // is kept for the life of this slot.
                        if (onDeactivate == empty) {
                            onDeactivate = new FlagSetter2(state, result2, 3);
                            composer.f0(onDeactivate);
                        }
                        UiHelpers.SettingsRow(message2, null, 0L, (j4.a_2) onDeactivate, null, composer, 3072, 22);
                        composer.p(false);
                    } else {
                        composer.W(601242717);
                        // This builds a Row node by hand: measure policy, composition locals, key
                        // hash and modifier, in that order, closed by p(true) below.
                        u0.p_2 rowModifier = androidx.compose.foundation.layout.b_2.e(modifier, 14, 8);
                        u0.g_2 alignment = u0.c_2.n;
                        s.p0_2 rowPolicy = s.o0_2.a(s.j_2.a, alignment, composer, 48);
                        int hash = composer.P;
                        i0.m1_2 locals = composer.m();
                        u0.p_2 materialized = u0.a_2.c(composer, rowModifier);
                        s1.x_2 factory = s1.f_2.b;
                        composer.Y();
                        // While inserting, a new node is created from factory. On recomposition
                        // the existing node is reused.
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.i0();
                        }
                        i0.b_2.t(composer, s1.f_2.e, rowPolicy);
                        i0.b_2.t(composer, s1.f_2.d, locals);
                        s1.e_2 setHash = s1.f_2.f;
                        // The key hash is written only on insert or when the stored value differs
                        // from the current one.
                        if (composer.O || !k4.k_2.a(composer.L(), hash)) {
                            b.b_2.m(hash, composer, hash, setHash);
                        }
                        i0.b_2.t(composer, s1.f_2.c, materialized);
                        String keyText = (String) state2.getValue();
                        Object onValueChange = composer.L();
                        if (onValueChange == empty) {
                            onValueChange = new TimerInputHandler(state2, 5);
                            composer.f0(onValueChange);
                        }
                        j4.c_2 onAction = (j4.c_2) onValueChange;
                        if (!(1.0F > 0.0)) {
                            t.a_2.a("invalid weight; must be greater than zero");
                        }
                        f0.w0_2.a(keyText, onAction, new LayoutWeightElement(1.0F, true), false, null, UiHelpers.LicenseKeyLabel, null, false,
                                null, null, null, false, 4, 0, null, null, composer, 1572912, 100663296, 8126392);
                        // Activation is allowed only while state is false and c0 is false for the
                        // current key text.
                        boolean enabled = !(Boolean) state.getValue() && !s4.f_2.c0((String) state2.getValue());
                        // The non-short-circuit | makes all three i() calls run. Each one uses a
                        // composer slot, so short-circuiting would shift later slots.
                        boolean inputsChanged = composer.i(handler) | composer.i(failure) | composer.i(manager);
                        Object onActivate = composer.L();
                        if (inputsChanged || onActivate == empty) {
                            PairingCallable callable = new PairingCallable(manager, state2, state, handler, failure, version);
                            composer.f0(callable);
                            onActivate = callable;
                        }
                        f0.k1_2.d((j4.a_2) onActivate, null, enabled, null, null, null,
                                q0.i_2.d(-1271152757, new TextButtonLabel(state, 1), composer), composer, 805306368, 506);
                        // This closes the node group that the hand-built Row opened.
                        composer.p(true);
                        String buyText = UiHelpers.localize("Buy a license at shop.example");
                        boolean contextChanged = composer.i(context);
                        Object onBuy = composer.L();
                        if (contextChanged || onBuy == empty) {
                            onBuy = new androidx.lifecycle.m0_2(5, context);
                            composer.f0(onBuy);
                        }
                        UiHelpers.SettingsRow(buyText, null, 0L, (j4.a_2) onBuy, null, composer, 0, 22);
                        composer.p(false);
                    }
                    // The footer is drawn only when version holds a non-null text.
                    String footer = (String) version.getValue();
                    if (footer == null) {
                        composer.W(602062573);
                    } else {
                        composer.W(602062574);
                        f0.b2_2.b(footer, androidx.compose.foundation.layout.b_2.e(modifier, 14, 6), Palette.STATUS_TEXT, n.s_2.r(14),
                                null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
                    }
                    composer.p(false);
                } else {
                    composer.R();
                }
                return v3.m_2.a;
            }
        }
    }
}
