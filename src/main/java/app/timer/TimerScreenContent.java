package app.timer;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.fendadex.timer.MainActivity;

/** Composable content lambdas that share one class; {@code kind} selects which body runs. */
public final class TimerScreenContent implements j4.e_2 {
    /**
     * kind picks the branch in f. It also fixes which types first, second and third must hold, and
     * a mismatch fails with ClassCastException at the cast.
     */
    public final int kind;
    /**
     * first, second and third have no fixed meaning; each branch of f casts them to its own types.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * The field order is crossed here: dialogFlag goes into third and settingsVisible into second.
     * Case 5 reads them back the same way, so both places must change together.
     */
    public TimerScreenContent(MainActivity activity, i0.z0_2 dialogFlag, i0.z0_2 settingsVisible) {
        kind = 5;
        first = activity;
        third = dialogFlag;
        second = settingsVisible;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        // Shared constants are read once before the switch. Every branch returns unit.
        int kind = this.kind;
        Loading loading = Loading.INSTANCE;
        u0.m_2 modifier = u0.m_2.a;
        i0.u0_2 empty = i0.k_2.a;
        v3.m_2 unit = v3.m_2.a;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean flag = false;
        switch (kind) {
            case 0:
                {
                    TimerViewModel2 timer = (TimerViewModel2) first;
                    TimerEntry entry = (TimerEntry) second;
                    i0.z0_2 state = (i0.z0_2) third;
                    i0.p_2 composer = (i0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    // The body runs only when O accepts changed & 1 and the low-two-bits check.
                    // Otherwise R() runs and nothing is emitted. flag is always false, so this
                    // expression equals the plain comparison used in the other cases.
                    if (composer.O(changed & 1, (changed & 3) != 2 ? true : flag)) {
                        boolean invalid = composer.i(timer) | composer.g(entry);
                        Object action = composer.L();
                        if (invalid || action == empty) {
                            action = new ActionTask2(timer, entry, state);
                            composer.f0(action);
                        }
                        f0.k1_2.d((j4.a_2) action, null, false, null, null, null, Messages.PrimaryAction, composer, 805306368, 510);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 1:
                {
                    TimerViewModel2 timer = (TimerViewModel2) first;
                    s0.q_2 list = (s0.q_2) second;
                    i0.z0_2 state = (i0.z0_2) third;
                    i0.p_2 composer = (i0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        boolean invalid = composer.i(timer);
                        Object action = composer.L();
                        // Only timer is checked here. A different list or state reuses the cached
                        // action, which still holds the earlier ones.
                        if (invalid || action == empty) {
                            action = new ActionTask2(list, timer, state, 4);
                            composer.f0(action);
                        }
                        f0.k1_2.d((j4.a_2) action, null, false, null, null, null, q0.i_2.d(156092221, new TextButtonLabel(state, 0), composer),
                                composer, 805306368, 510);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 2:
                {
                    TimerViewModel2 timer = (TimerViewModel2) first;
                    String text = (String) second;
                    j4.a_2 action = (j4.a_2) third;
                    i0.p_2 composer = (i0.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    TimerComposablesKt.SessionHeader(timer, text, action, composer, i0.b_2.v(385));
                    return unit;
                }
            case 3:
                {
                    ProgramItem item = (ProgramItem) first;
                    s0.q_2 list = (s0.q_2) second;
                    i0.z0_2 state = (i0.z0_2) third;
                    i0.p_2 composer = (i0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.O(changed & 1, (changed & 3) != 2 ? true : flag)) {
                        // Only item is checked. A different list or state keeps the earlier cached
                        // action.
                        boolean invalid = composer.g(item);
                        Object action = composer.L();
                        if (invalid || action == empty) {
                            action = new ActionTask2(list, item, state, 5);
                            composer.f0(action);
                        }
                        f0.k1_2.d((j4.a_2) action, null, false, null, null, null, Messages.Toggle, composer, 805306368, 510);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 4:
                {
                    Integer value = (Integer) first;
                    j4.c_2 onValue = (j4.c_2) second;
                    j4.a_2 onDone = (j4.a_2) third;
                    i0.p_2 composer = (i0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        // The confirm button is disabled until a value exists. A null value still
                        // reaches ActionTask2 and still enters the invalidation check.
                        boolean enabled = value != null;
                        // All three captured values are checked, so a new onValue or onDone
                        // callback rebuilds the action.
                        boolean invalid = composer.g(value) | composer.g(onValue) | composer.g(onDone);
                        Object action = composer.L();
                        if (invalid || action == empty) {
                            action = new ActionTask2(value, onValue, onDone, 3);
                            composer.f0(action);
                        }
                        f0.k1_2.d((j4.a_2) action, null, enabled, null, null, null, Messages.Confirm, composer, 805306368, 506);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 5:
                {
                    MainActivity activity = (MainActivity) first;
                    i0.z0_2 dialogFlag = (i0.z0_2) third;
                    i0.z0_2 settingsVisible = (i0.z0_2) second;
                    i0.p_2 composer = (i0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        // The view model is asked for each role separately. The update section
                        // below reads them again on its own.
                        ControllerViewModel controller = activity.getViewModel().getController();
                        TimerViewModel2 primary = activity.getViewModel().getPrimary();
                        TimerViewModel2 secondary = activity.getViewModel().getSecondary();
                        // Pick the screen for the active role, falling back to the home screen.
                        if (controller != null) {
                            composer.W(-770011352);
                            // Both actions capture only the two state holders, so they are built
                            // once, when the slot reads back as empty, and never rebuilt.
                            Object firstAction = composer.L();
                            if (firstAction == empty) {
                                firstAction = new PairedStateAction(dialogFlag, settingsVisible, 1);
                                composer.f0(firstAction);
                            }
                            j4.a_2 onFirst = (j4.a_2) firstAction;
                            Object secondAction = composer.L();
                            if (secondAction == empty) {
                                secondAction = new PairedStateAction(dialogFlag, settingsVisible, 2);
                                composer.f0(secondAction);
                            }
                            ControllerPanelKt.compactActionButton(controller, onFirst, (j4.a_2) secondAction, composer, 432);
                            composer.p(false);
                        } else if (primary != null) {
                            composer.W(-770004840);
                            Object action = composer.L();
                            if (action == empty) {
                                action = new StateAction(settingsVisible, 9);
                                composer.f0(action);
                            }
                            TimerComposablesKt.SessionScreen(primary, (j4.a_2) action, composer, 48);
                            composer.p(false);
                        } else if (secondary != null) {
                            composer.W(-770001936);
                            Object action = composer.L();
                            if (action == empty) {
                                action = new StateAction(settingsVisible, 10);
                                composer.f0(action);
                            }
                            ControllerPanelKt.MirrorScreen(secondary, (j4.a_2) action, composer, 48);
                            composer.p(false);
                        } else {
                            composer.W(-769999615);
                            // This is the only action in this case that is rebuilt when the
                            // activity changes.
                            boolean invalid = composer.i(activity);
                            Object action = composer.L();
                            if (invalid || action == empty) {
                                action = new ActivityAction(4, activity);
                                composer.f0(action);
                            }
                            Messages.HomeScreen((j4.c_2) action, composer, 0);
                            composer.p(false);
                        }
                        // The settings dialog is shown over whichever screen was picked above. The
                        // else branch's W is closed by the shared p(false) that follows.
                        if ((Boolean) settingsVisible.getValue()) {
                            composer.W(-769996962);
                            MainViewModel viewModel = activity.getViewModel();
                            boolean flagValue = (Boolean) dialogFlag.getValue();
                            Object onClose = composer.L();
                            if (onClose == empty) {
                                onClose = new StateAction(settingsVisible, 11);
                                composer.f0(onClose);
                            }
                            Messages.SettingsDialog(viewModel, flagValue, (j4.a_2) onClose, composer, 384);
                        } else {
                            composer.W(1896474750);
                        }
                        composer.p(false);
                        UpdateRelease release = (UpdateRelease) activity.getViewModel().pendingUpdate.getValue();
                        if (release == null) {
                            composer.W(1900077352);
                        } else {
                            composer.W(1900077353);
                            MainViewModel viewModel = activity.getViewModel();
                            ControllerViewModel activeController = viewModel.getController();
                            RunState runState = null;
                            TimerSnapshot snapshot;
                            // The snapshot comes from the first role that has one: controller,
                            // then primary, then secondary. If none has a snapshot or a status,
                            // runState stays null and the update dialog is not held back.
                            if (activeController == null || (snapshot = activeController.getSnapshot()) == null) {
                                TimerViewModel2 activePrimary = viewModel.getPrimary();
                                if (activePrimary != null) {
                                    snapshot = activePrimary.getSnapshot();
                                } else {
                                    snapshot = null;
                                }
                                if (snapshot == null) {
                                    TimerViewModel2 activeSecondary = viewModel.getSecondary();
                                    if (activeSecondary != null) {
                                        snapshot = activeSecondary.getSnapshot();
                                    } else {
                                        snapshot = null;
                                    }
                                }
                            }
                            if (snapshot != null) {
                                TimerStatus status = snapshot.status;
                                if (status != null) {
                                    runState = status.runState;
                                }
                            }
                            // The update dialog waits while a timer runs or settings are open.
                            if (runState == RunState.RUNNING || (Boolean) settingsVisible.getValue()) {
                                composer.W(-1442202851);
                            } else {
                                composer.W(1754710654);
                                Messages.UpdateDialog(activity.getViewModel(), release, composer, 0);
                            }
                            composer.p(false);
                        }
                        composer.p(false);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 6:
                {
                    UpdateState updateState = (UpdateState) first;
                    MainViewModel viewModel = (MainViewModel) second;
                    UpdateRelease release = (UpdateRelease) third;
                    i0.p_2 composer = (i0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        // A matching Loading state shows the update button, Failed shows the
                        // details button, and any other state shows nothing.
                        if (k4.k_2.a(updateState, loading)) {
                            composer.W(1954053493);
                            // The cached action is rebuilt when the view model or the release
                            // changes, so it always acts on the current release.
                            boolean invalid = composer.i(viewModel) | composer.g(release);
                            Object action = composer.L();
                            if (invalid || action == empty) {
                                action = new ActionTask(3, viewModel, release);
                                composer.f0(action);
                            }
                            f0.k1_2.d((j4.a_2) action, null, false, null, null, null, Messages.UpdateBanner, composer, 805306368, 510);
                            composer.p(false);
                        } else if (updateState instanceof Failed) {
                            composer.W(1954057105);
                            Object action = composer.L();
                            if (action == empty) {
                                action = new k3.a_2(1);
                                composer.f0(action);
                            }
                            f0.k1_2.d((j4.a_2) action, null, false, null, null, null, Messages.UpdateDetails, composer, 805306374, 510);
                            composer.p(false);
                        } else {
                            composer.W(446316401);
                            composer.p(false);
                        }
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 7:
                {
                    UpdateState updateState = (UpdateState) first;
                    String notes = (String) second;
                    // The field is declared as i0.p2_2 but cast to i0.z0_2, so the object stored
                    // in third must be an i0.z0_2.
                    i0.p2_2 needsPermission = (i0.z0_2) third;
                    i0.p_2 composer = (i0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        s.v_2 measurePolicy = s.t_2.a(s.j_2.h(10), u0.c_2.o, composer, 6);
                        int compositeKeyHash = composer.P;
                        i0.m1_2 localMap = composer.m();
                        u0.p_2 materialized = u0.a_2.c(composer, modifier);
                        s1.g_2.b_3.getClass();
                        s1.x_2 constructor = s1.f_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.i0();
                        }
                        i0.b_2.t(composer, s1.f_2.e, measurePolicy);
                        i0.b_2.t(composer, s1.f_2.d, localMap);
                        s1.e_2 setKeyHash = s1.f_2.f;
                        // The key hash is written when O is set or when the value read back
                        // differs from compositeKeyHash.
                        if (composer.O || !k4.k_2.a(composer.L(), compositeKeyHash)) {
                            b.b_2.m(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                        }
                        i0.b_2.t(composer, s1.f_2.c, materialized);
                        if (k4.k_2.a(updateState, loading)) {
                            composer.W(-1592909857);
                            // If needsPermission is true, only the permission text shows.
                            // Otherwise the notes, when non-empty, come before the install text
                            // with a blank line between. For example, "Fixes" becomes "Fixes\n\n"
                            // followed by the install text, while empty notes add nothing.
                            f0.b2_2.b(((Boolean) needsPermission.getValue()).booleanValue()
                                    ? Messages.translate("Android has to allow Timer to install its updates \u2013 once. Turn on \u201cAllow from this source\u201d and come back.")
                                    : (notes.length() == 0 ? "" : notes.concat("\n\n"))
                                    + Messages.translate("The new version downloads here and Android asks you to confirm it. The pairing, the programme and the license stay."),
                                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            composer.p(false);
                        } else if (updateState instanceof Downloading) {
                            composer.W(-2135129356);
                            f0.b2_2.b(Messages.translate("Downloading\u2026 %ld %%", ((Downloading) updateState).percent), null, 0L, 0L, null, 0L, null,
                                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            // The progress source captures updateState, so each new Downloading
                            // value gets a fresh one.
                            boolean invalid = composer.g(updateState);
                            Object progress = composer.L();
                            if (invalid || progress == empty) {
                                progress = new androidx.lifecycle.m0_2(4, updateState);
                                composer.f0(progress);
                            }
                            f0.i1_2.b((j4.a_2) progress, androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), 0L, 0L, 0, 0.0F,
                                    null, composer, 48);
                            composer.p(false);
                        } else if (k4.k_2.a(updateState, Installing.INSTANCE)) {
                            composer.W(-1592887455);
                            f0.b2_2.b(Messages.translate("Confirm the update in the Android window. The app closes while it installs \u2013 then open it again."),
                                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            composer.p(false);
                        } else {
                            if (!(updateState instanceof Failed)) {
                                composer.W(-1592911095);
                                composer.p(false);
                                // This branch covers every UpdateState not handled above, so a new
                                // UpdateState type needs its own branch here. The group is closed
                                // with p(false) before the throw so the W and p calls stay paired.
                                throw new r3.c_2();
                            }
                            composer.W(-1592882593);
                            f0.b2_2.b(((Failed) updateState).message, null, Palette.errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 384, 0, 131066);
                            composer.p(false);
                        }
                        // This p(true) closes the node opened by Y() above. Every path in between
                        // must leave its W and p calls balanced.
                        composer.p(true);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 8:
                {
                    j4.a_2 firstAction = (j4.a_2) first;
                    j4.a_2 secondAction = (j4.a_2) second;
                    String label = (String) third;
                    i0.p_2 composer = (i0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.O(changed & 1, (changed & 3) != 2 ? true : flag)) {
                        // Changing either wrapped action rebuilds the combined ActionTask. The
                        // label goes only into the row content.
                        boolean invalid = composer.g(firstAction) | composer.g(secondAction);
                        Object action = composer.L();
                        if (invalid || action == empty) {
                            action = new ActionTask(firstAction, secondAction);
                            composer.f0(action);
                        }
                        f0.k1_2.d((j4.a_2) action, null, false, null, null, null, q0.i_2.d(-371633627, new ListenerRowContent(label, 1), composer),
                                composer, 805306368, 510);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 9:
                {
                    TimerSettings settings = (TimerSettings) first;
                    j4.c_2 onChange = (j4.c_2) second;
                    i0.z0_2 titleState = (i0.z0_2) third;
                    i0.p_2 composer = (i0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        String yellowLabel = Messages.translate("Yellow from");
                        int yellowFrom = settings.yellowFrom;
                        p4.d_2 yellowRange = new p4.d_2(0, 3600, 1);
                        // Each slider callback captures the settings it was built with. It is
                        // rebuilt whenever settings or onChange changes, so a stale copy is never
                        // written back.
                        boolean yellowInvalid = composer.g(onChange) | composer.g(settings);
                        Object onYellow = composer.L();
                        if (yellowInvalid || onYellow == empty) {
                            onYellow = new SliderChange(0, onChange, settings);
                            composer.f0(onYellow);
                        }
                        Messages.SecondsSetting(yellowLabel, yellowFrom, 30, yellowRange, (j4.c_2) onYellow, composer, 384);
                        String redLabel = Messages.translate("Red from");
                        int redFrom = settings.redFrom;
                        // The red slider's upper bound is the current yellowFrom, so red can never
                        // be set above yellow. For example, with yellowFrom 120 the red range is 0
                        // to 120. The yellow range is fixed at 0 to 3600 in steps of 1.
                        p4.d_2 redRange = new p4.d_2(0, settings.yellowFrom, 1);
                        boolean redInvalid = composer.g(onChange) | composer.g(settings);
                        Object onRed = composer.L();
                        if (redInvalid || onRed == empty) {
                            onRed = new SliderChange(1, onChange, settings);
                            composer.f0(onRed);
                        }
                        Messages.SecondsSetting(redLabel, redFrom, 15, redRange, (j4.c_2) onRed, composer, 384);
                        Messages.SettingRow(Messages.translate("Count the overrun after zero"), null, 0L, null,
                                q0.i_2.d(-904462766, new SwitchRowContent(settings, onChange, 1, (byte) 0), composer), composer, 24576, 14);
                        Messages.SettingRow(Messages.translate("Start the next item by itself"), null, 0L, null,
                                q0.i_2.d(519261449, new SwitchRowContent(settings, onChange, 2, (byte) 0), composer), composer, 24576, 14);
                        Messages.SettingRow(Messages.translate("Small clock in the corner"), null, 0L, null,
                                q0.i_2.d(700994698, new SwitchRowContent(settings, onChange, 3, (byte) 0), composer), composer, 24576, 14);
                        u0.p_2 rowModifier = androidx.compose.foundation.layout.b_2.e(modifier, 14, 8);
                        u0.g_2 alignment = u0.c_2.n;
                        s.p0_2 measurePolicy = s.o0_2.a(s.j_2.a, alignment, composer, 48);
                        int compositeKeyHash = composer.P;
                        i0.m1_2 localMap = composer.m();
                        u0.p_2 materialized = u0.a_2.c(composer, rowModifier);
                        s1.g_2.b_3.getClass();
                        s1.x_2 constructor = s1.f_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.i0();
                        }
                        i0.b_2.t(composer, s1.f_2.e, measurePolicy);
                        i0.b_2.t(composer, s1.f_2.d, localMap);
                        s1.e_2 setKeyHash = s1.f_2.f;
                        if (composer.O || !k4.k_2.a(composer.L(), compositeKeyHash)) {
                            b.b_2.m(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                        }
                        i0.b_2.t(composer, s1.f_2.c, materialized);
                        // titleState holds the raw typed text. The stored title is compared
                        // against its trimmed form below.
                        String title = (String) titleState.getValue();
                        // 1.0F is always greater than zero, so this check never fires.
                        if (!(1.0F > 0.0)) {
                            t.a_2.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                        Object onTitle = composer.L();
                        if (onTitle == empty) {
                            onTitle = new TextChange(titleState, 6);
                            composer.f0(onTitle);
                        }
                        f0.w0_2.a(title, (j4.c_2) onTitle, element, false, null, Messages.NameLabel, Messages.NamePlaceholder, false, null, null, null, true,
                                0, 0, null, null, composer, 14155824, 12582912, 8257336);
                        // Offer saving only when the trimmed title differs from the stored one.
                        if (!k4.k_2.a(s4.f_2.h0((String) titleState.getValue()).toString(), settings.title)) {
                            // This W is closed by the p(false) that follows the if/else. The outer
                            // node is then closed by p(true).
                            composer.W(1428929425);
                            boolean saveInvalid = composer.g(onChange) | composer.g(settings);
                            Object onSave = composer.L();
                            if (saveInvalid || onSave == empty) {
                                // The save action receives titleState rather than a copy of the
                                // text, so it sees the value current when it runs.
                                onSave = new ActionTask2(onChange, settings, titleState, 9);
                                composer.f0(onSave);
                            }
                            f0.k1_2.d((j4.a_2) onSave, null, false, null, null, null, Messages.Save, composer, 805306368, 510);
                        } else {
                            composer.W(1341382641);
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            default:
                {
                    ControllerViewModel controller = (ControllerViewModel) first;
                    j4.a_2 firstAction = (j4.a_2) second;
                    j4.a_2 secondAction = (j4.a_2) third;
                    i0.p_2 composer = (i0.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    ControllerPanelKt.compactActionButton(controller, firstAction, secondAction, composer, i0.b_2.v(433));
                    return unit;
                }
        }
    }

    /**
     * The int argument is ignored. This overload requires that third be a j4.a_2.
     */
    public TimerScreenContent(Object first, Object second, j4.a_2 third, int ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * kind values 0 through 9 have their own branch, and any other value falls to the default
     * branch.
     */
    public TimerScreenContent(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
