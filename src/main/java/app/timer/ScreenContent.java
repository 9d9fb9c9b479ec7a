package app.timer;

import java.util.List;

/** Composable content slots, chosen by caseId. */
public final class ScreenContent implements j4.e_2 {
    /**
     * caseId picks the branch in f; any value outside 0 to 6 falls through to the timer face in
     * the default branch.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    /**
     * The leading int is never read; only caseId, first and second are kept.
     */
    public ScreenContent(int ignored, int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * This overload fixes second to i0.z0_2, matching the dialog cases that cast it back to that
     * type.
     */
    public ScreenContent(Object first, i0.z0_2 second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object f(Object composerArg, Object flagsArg) {
        // Each case casts first and second back to the types its creator passed, so pairing a
        // caseId with other argument types throws ClassCastException.
        switch (caseId) {
            case 0: {
                j4.a_2 onBack = (j4.a_2) first;
                j4.c_2 onSend = (j4.c_2) second;
                i0.p_2 composer = (i0.p_2) composerArg;
                RemoteScreenKt.RemoteScreen(onBack, onSend, composer, i0.b_2.v(7));
                break;
            }
            case 1: {
                TimerViewModel viewModel = (TimerViewModel) first;
                UpdateListener listener = (UpdateListener) second;
                i0.p_2 composer = (i0.p_2) composerArg;
                TimerUi.settingsScreen(viewModel, listener, composer, i0.b_2.v(1));
                break;
            }
            case 2: {
                TimerController2 controller = (TimerController2) first;
                i0.z0_2 newPinDialog = (i0.z0_2) second;
                i0.p_2 composer = (i0.p_2) composerArg;
                int changed = (Integer) flagsArg;
                // Cases 2 to 5 start with the same check on bits 0 and 1 of changed; when it is
                // false, only composer.R() runs and no rows are drawn.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    String pinTitle = TimerUi.localize("PIN for controllers");
                    i0.i1_2 pin = controller.pin;
                    i0.i1_2 peers = controller.peers;
                    // The pin value is cast to String, so the pin state must hold a String.
                    TimerUi.infoRow(pinTitle, TimerComposablesKt.formatPin((String) pin.getValue()), Palette.SOLID_BLACK, null, null, composer, 384, 24);
                    // A port of 0 shows no address rows; the unreachable notice, or nothing, takes
                    // their place.
                    if (controller.getPort() != 0) {
                        // Every W call in this if/else is closed by the one p(false) that follows
                        // the branch that ran.
                        composer.W(-1258014692);
                        for (String address : (List<String>) TimerController2.localAddresses()) {
                            String addressTitle = TimerUi.localize("Address");
                            // The default port is left out of the shown address.
                            if (controller.getPort() != 9020) {
                                // Example: with port 9021, an entry such as host is shown as
                                // host:9021.
                                address = address + ":" + controller.getPort();
                            }
                            TimerUi.infoRow(addressTitle, address, 0L, null, null, composer, 0, 28);
                        }
                        composer.p(false);
                    } else {
                        if ((Boolean) controller.unreachable.getValue()) {
                            composer.W(-1257803954);
                            TimerUi.infoRow(TimerUi.localize("This display cannot be reached over the network. Check Wi-Fi and restart the app."),
                                    null, 0L, null, null, composer, 0, 30);
                        } else {
                            composer.W(-1265086350);
                        }
                        composer.p(false);
                    }
                    // The notice and the loop below both read peers, so an empty list shows only
                    // the notice.
                    if (((List) peers.getValue()).isEmpty()) {
                        composer.W(1206357270);
                        TimerUi.infoRow(TimerUi.localize("No controller is connected."), null, 0L, null, null, composer, 0, 30);
                    } else {
                        composer.W(-1265086350);
                    }
                    composer.p(false);
                    composer.W(1206359139);
                    for (TimerPeer peer : (List<TimerPeer>) peers.getValue()) {
                        String peerName = peer.name;
                        // Only a zero-length name is replaced; a name made only of spaces is shown
                        // as it is.
                        if (peerName.length() == 0) {
                            peerName = TimerUi.localize("Device");
                        }
                        // Any role other than controller gets the Extra display label.
                        TimerUi.infoRow(peerName, k4.k_2.a(peer.role, "controller") ? TimerUi.localize("Controller") : TimerUi.localize("Extra display"), 0L,
                                null, null, composer, 0, 28);
                    }
                    composer.p(false);
                    String newPinTitle = TimerUi.localize("New PIN…");
                    // The FlagSetter is built only when composer.L() returns i0.k_2.a and is then
                    // handed to f0; otherwise the object L() returned is used.
                    Object onNewPin = composer.L();
                    if (onNewPin == i0.k_2.a) {
                        onNewPin = new FlagSetter(newPinDialog, 19);
                        composer.f0(onNewPin);
                    }
                    TimerUi.infoRow(newPinTitle, null, 0L, (j4.a_2) onNewPin, null, composer, 3072, 22);
                } else {
                    composer.R();
                }
                return v3.m_2.a;
            }
            case 3: {
                DisplayLink savedDisplay = (DisplayLink) first;
                i0.z0_2 forgetDialog = (i0.z0_2) second;
                i0.p_2 composer = (i0.p_2) composerArg;
                int changed = (Integer) flagsArg;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // With no paired display, only the not-paired row is drawn and there is no
                    // forget action.
                    PairedDisplay display = savedDisplay.getPairedDisplay();
                    if (display == null) {
                        composer.W(438656964);
                        TimerUi.infoRow(TimerUi.localize("Not paired with any display yet."), null, 0L, null, null, composer, 0, 30);
                    } else {
                        composer.W(713528695);
                        TimerUi.infoRow(TimerUi.localize("Display"), display.name, 0L, null, null, composer, 0, 28);
                        String stateTitle = TimerUi.localize("State");
                        ConnectionState state = savedDisplay.getConnectionState();
                        String stateText;
                        if (k4.k_2.a(state, LinkStates.CONNECTED)) {
                            stateText = TimerUi.localize("Connected");
                        } else if (!k4.k_2.a(state, LinkStates.CONNECTING) && !k4.k_2.a(state, LinkStates.HANDSHAKING)) {
                            if (k4.k_2.a(state, Disconnected.INSTANCE)) {
                                stateText = TimerUi.localize("Not connected");
                            } else {
                                // Any state other than these five kinds throws r3.c_2 instead of
                                // showing a label.
                                if (!(state instanceof Failed)) {
                                    throw new r3.c_2();
                                }
                                stateText = TimerUi.getConnectionErrorMessage(((Failed) state).reason);
                            }
                        } else {
                            stateText = TimerUi.localize("Connecting…");
                        }
                        TimerUi.infoRow(stateTitle, stateText, 0L, null, null, composer, 0, 28);
                        String forgetTitle = TimerUi.localize("Forget this display…");
                        Object onForget = composer.L();
                        if (onForget == i0.k_2.a) {
                            onForget = new FlagSetter(forgetDialog, 15);
                            composer.f0(onForget);
                        }
                        TimerUi.infoRow(forgetTitle, null, 0L, (j4.a_2) onForget, null, composer, 3072, 22);
                    }
                    // This p(false) closes whichever of the two W groups was opened above.
                    composer.p(false);
                } else {
                    composer.R();
                }
                return v3.m_2.a;
            }
            case 4: {
                TimerViewModel viewModel = (TimerViewModel) first;
                i0.z0_2 roleDialog = (i0.z0_2) second;
                i0.p_2 composer = (i0.p_2) composerArg;
                int changed = (Integer) flagsArg;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    String roleTitle = TimerUi.localize("This device is");
                    Role role = viewModel.getRole();
                    String roleText;
                    // Any role that is neither DISPLAY nor EXTRA_DISPLAY, null included, is
                    // labelled Controller.
                    if (role == Role.DISPLAY) {
                        roleText = TimerUi.localize("Display");
                    } else if (role == Role.EXTRA_DISPLAY) {
                        roleText = TimerUi.localize("Extra display");
                    } else {
                        roleText = TimerUi.localize("Controller");
                    }
                    TimerUi.infoRow(roleTitle, roleText, 0L, null, null, composer, 0, 28);
                    String changeTitle = TimerUi.localize("Change what this device does…");
                    Object onChange = composer.L();
                    if (onChange == i0.k_2.a) {
                        onChange = new FlagSetter(roleDialog, 13);
                        composer.f0(onChange);
                    }
                    TimerUi.infoRow(changeTitle, null, 0L, (j4.a_2) onChange, null, composer, 3072, 22);
                } else {
                    composer.R();
                }
                return v3.m_2.a;
            }
            case 5: {
                i0.z0_2 helpDialog = (i0.z0_2) first;
                i0.z0_2 reportDialog = (i0.z0_2) second;
                i0.p_2 composer = (i0.p_2) composerArg;
                int changed = (Integer) flagsArg;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    String helpTitle = TimerUi.localize("Help");
                    Object onHelp = composer.L();
                    // One sentinel reference serves both remembered actions below.
                    i0.u0_2 empty = i0.k_2.a;
                    if (onHelp == empty) {
                        onHelp = new FlagSetter(helpDialog, 16);
                        composer.f0(onHelp);
                    }
                    TimerUi.infoRow(helpTitle, null, 0L, (j4.a_2) onHelp, null, composer, 3072, 22);
                    String reportTitle = TimerUi.localize("Report a problem");
                    Object onReport = composer.L();
                    if (onReport == empty) {
                        onReport = new FlagSetter(reportDialog, 17);
                        composer.f0(onReport);
                    }
                    TimerUi.infoRow(reportTitle, null, 0L, (j4.a_2) onReport, null, composer, 3072, 22);
                    // The version label is a fixed literal and is not read from the package.
                    TimerUi.infoRow(TimerUi.localize("Version"), "v0.2.0", 0L, null, null, composer, 48, 28);
                } else {
                    composer.R();
                }
                return v3.m_2.a;
            }
            case 6: {
                LicenseManager licenseManager = (LicenseManager) first;
                TimerController2 controller = (TimerController2) second;
                i0.p_2 composer = (i0.p_2) composerArg;
                TimerUi.licenseSection(licenseManager, controller, composer, i0.b_2.v(1));
                break;
            }
            // Every caseId not listed above draws the timer face.
            default: {
                TimerSnapshot snapshot = (TimerSnapshot) first;
                u0.p_2 modifier = (u0.p_2) second;
                i0.p_2 composer = (i0.p_2) composerArg;
                TimerComposablesKt.TimerFace(snapshot, modifier, composer, i0.b_2.v(1));
                break;
            }
        }
        return v3.m_2.a;
    }
}
