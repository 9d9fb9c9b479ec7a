/*
 * Provides the Compose content for several screens and settings sections, picking one by caseId
 * and casting the two stored objects to what that case needs. Cases 0, 1, 6 and the default
 * forward to another composable with fixed flags and run no skip check of their own. Cases 2 to 5
 * draw label rows with FendaDexHelpers.showLabeledRow. Their clickable rows get a remembered
 * FlagSetter built over a dialog MutableState passed in through first or second.
 */
package app.timer;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Composable content slots, chosen by caseId. */
public final class ScreenContent implements Function2 {
    /**
     * caseId picks the branch in invoke; any value outside 0 to 6 falls through to the timer face in
     * the default branch.
     */
    public final int caseId;
    /**
     * Its meaning depends on caseId: a callback, a view model, the host, a client, a dialog state,
     * a license manager or a Face.
     */
    public final Object first;
    /**
     * The second object for the chosen case: a callback, update info, a dialog state, the host or
     * a Modifier.
     */
    public final Object second;

    /**
     * The first parameter is not stored.
     */
    public ScreenContent(int ignored, int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * This overload fixes second to MutableState, matching the dialog cases that cast it back to that
     * type.
     */
    public ScreenContent(Object first, MutableState second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * Only cases 2 to 5 read flagsArg. The other cases pass fixed flags to the composables they
     * call.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (caseId) {
            case 0: {
                Function0 onBack = (Function0) first;
                Function1 onSend = (Function1) second;
                Composer composer = (Composer) composerArg;
                RemoteScreenKt.CustomMinutesDialog(onBack, onSend, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            }
            case 1: {
                TimerViewModel viewModel = (TimerViewModel) first;
                UpdateInfo updateInfo = (UpdateInfo) second;
                Composer composer = (Composer) composerArg;
                FendaDexHelpers.showAppSection(viewModel, updateInfo, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 2: {
                TimerEngineHost controller = (TimerEngineHost) first;
                MutableState newPinDialog = (MutableState) second;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                // Cases 2 to 5 start with the same check on bits 0 and 1 of changed; when it is
                // false, only composer.skipToGroupEnd() runs and no rows are drawn.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String pinTitle = FendaDexHelpers.localize("PIN for controllers");
                    // Both states are read during composition, so a change to the PIN or to the
                    // peer list recomposes this section.
                    MutableState pin = controller.pinState;
                    MutableState peers = controller.peersState;
                    FendaDexHelpers.showLabeledRow(pinTitle, TimerComposablesKt.formatPin((String) pin.getValue()), Palette.SOLID_BLACK, null, null, composer, 384, 24);
                    // A nonzero port lists one row per local address. With port 0, the section
                    // shows either the unreachable warning or nothing.
                    if (controller.getPort() != 0) {
                        // Every startReplaceGroup call in this if/else is closed by the one endReplaceGroup() that follows
                        // the branch that ran.
                        composer.startReplaceGroup(-1258014692);
                        for (String address : (List<String>) TimerEngineHost.getLocalAddresses()) {
                            String addressTitle = FendaDexHelpers.localize("Address");
                            // The default port is left out of the shown address.
                            if (controller.getPort() != 9020) {
                                address = address + ":" + controller.getPort();
                            }
                            FendaDexHelpers.showLabeledRow(addressTitle, address, 0L, null, null, composer, 0, 28);
                        }
                        composer.endReplaceGroup();
                    } else {
                        if ((Boolean) controller.unreachableState.getValue()) {
                            composer.startReplaceGroup(-1257803954);
                            FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("This display cannot be reached over the network. Check Wi-Fi and restart the app."),
                                    null, 0L, null, null, composer, 0, 30);
                        } else {
                            // The empty branch opens a group with a fixed key and emits nothing,
                            // so the following endReplaceGroup() always has a group to close.
                            composer.startReplaceGroup(-1265086350);
                        }
                        composer.endReplaceGroup();
                    }
                    // The placeholder row appears only for an empty peer list, and the loop below
                    // then draws nothing.
                    if (((List) peers.getValue()).isEmpty()) {
                        composer.startReplaceGroup(1206357270);
                        FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("No controller is connected."), null, 0L, null, null, composer, 0, 30);
                    } else {
                        composer.startReplaceGroup(-1265086350);
                    }
                    composer.endReplaceGroup();
                    // Peers are drawn in list order inside their own group, one row per peer.
                    composer.startReplaceGroup(1206359139);
                    for (TimerPeer peer : (List<TimerPeer>) peers.getValue()) {
                        String peerName = peer.name;
                        // A peer with an empty name is labelled Device. Any role other than the
                        // exact string controller is shown as Extra display.
                        if (peerName.length() == 0) {
                            peerName = FendaDexHelpers.localize("Device");
                        }
                        FendaDexHelpers.showLabeledRow(peerName, Intrinsics.areEqual(peer.role, "controller") ? FendaDexHelpers.localize("Controller") : FendaDexHelpers.localize("Extra display"), 0L,
                                null, null, composer, 0, 28);
                    }
                    composer.endReplaceGroup();
                    String newPinTitle = FendaDexHelpers.localize("New PIN…");
                    // The FlagSetter is built only when composer.rememberedValue() returns Composer.Companion.getEmpty() and is then
                    // handed to updateRememberedValue; otherwise the object rememberedValue() returned is used.
                    Object onNewPin = composer.rememberedValue();
                    if (onNewPin == Composer.Companion.getEmpty()) {
                        // The setter is never rebuilt. It keeps the newPinDialog state from first
                        // composition, even if a later ScreenContent carries a different one.
                        onNewPin = new FlagSetter(newPinDialog, 19);
                        composer.updateRememberedValue(onNewPin);
                    }
                    FendaDexHelpers.showLabeledRow(newPinTitle, null, 0L, (Function0) onNewPin, null, composer, 3072, 22);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ClientViewModel client = (ClientViewModel) first;
                MutableState forgetDialog = (MutableState) second;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Whether a display is saved decides between a single placeholder row and the
                    // three rows for name, state and forget.
                    SavedDisplay display = client.getSavedDisplay();
                    if (display == null) {
                        composer.startReplaceGroup(438656964);
                        FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("Not paired with any display yet."), null, 0L, null, null, composer, 0, 30);
                    } else {
                        composer.startReplaceGroup(713528695);
                        FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("Display"), display.name, 0L, null, null, composer, 0, 28);
                        String stateTitle = FendaDexHelpers.localize("State");
                        ConnectionState state = client.getConnectionState();
                        String stateText;
                        // States map to labels as follows. CONNECTED gives Connected; SEARCHING
                        // and WAITING give Connecting…; Idle gives Not connected; Refused gives
                        // the text describeRejection returns for its reason.
                        if (Intrinsics.areEqual(state, ConnectionStates.CONNECTED)) {
                            stateText = FendaDexHelpers.localize("Connected");
                        } else if (!Intrinsics.areEqual(state, ConnectionStates.SEARCHING) && !Intrinsics.areEqual(state, ConnectionStates.WAITING)) {
                            if (Intrinsics.areEqual(state, Idle.INSTANCE)) {
                                stateText = FendaDexHelpers.localize("Not connected");
                            } else {
                                // Any state other than these five kinds throws NoWhenBranchMatchedException instead of
                                // showing a label.
                                if (!(state instanceof Refused)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                stateText = FendaDexHelpers.describeRejection(((Refused) state).reason);
                            }
                        } else {
                            stateText = FendaDexHelpers.localize("Connecting…");
                        }
                        FendaDexHelpers.showLabeledRow(stateTitle, stateText, 0L, null, null, composer, 0, 28);
                        String forgetTitle = FendaDexHelpers.localize("Forget this display…");
                        // This row exists only when a display is saved, so its remembered setter
                        // lives only in that branch's group.
                        Object onForget = composer.rememberedValue();
                        if (onForget == Composer.Companion.getEmpty()) {
                            onForget = new FlagSetter(forgetDialog, 15);
                            composer.updateRememberedValue(onForget);
                        }
                        FendaDexHelpers.showLabeledRow(forgetTitle, null, 0L, (Function0) onForget, null, composer, 3072, 22);
                    }
                    // This endReplaceGroup() closes whichever of the two startReplaceGroup groups was opened above.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                TimerViewModel viewModel = (TimerViewModel) first;
                MutableState roleDialog = (MutableState) second;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String roleTitle = FendaDexHelpers.localize("This device is");
                    // The role is read once per composition. Role.Timer is labelled Display and
                    // Role.Display is labelled Extra display.
                    Role role = viewModel.currentRole();
                    String roleText;
                    // Any role that is neither Timer nor Display, null included, is
                    // labelled Controller.
                    if (role == Role.Timer) {
                        roleText = FendaDexHelpers.localize("Display");
                    } else if (role == Role.Display) {
                        roleText = FendaDexHelpers.localize("Extra display");
                    } else {
                        roleText = FendaDexHelpers.localize("Controller");
                    }
                    FendaDexHelpers.showLabeledRow(roleTitle, roleText, 0L, null, null, composer, 0, 28);
                    String changeTitle = FendaDexHelpers.localize("Change what this device does…");
                    Object onChange = composer.rememberedValue();
                    if (onChange == Composer.Companion.getEmpty()) {
                        onChange = new FlagSetter(roleDialog, 13);
                        composer.updateRememberedValue(onChange);
                    }
                    FendaDexHelpers.showLabeledRow(changeTitle, null, 0L, (Function0) onChange, null, composer, 3072, 22);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                MutableState helpDialog = (MutableState) first;
                MutableState reportDialog = (MutableState) second;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String helpTitle = FendaDexHelpers.localize("Help");
                    // Help and report each read their own remembered slot in turn, help first.
                    // Reordering the two reads would swap which stored setter each row gets.
                    Object onHelp = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (onHelp == empty) {
                        onHelp = new FlagSetter(helpDialog, 16);
                        composer.updateRememberedValue(onHelp);
                    }
                    FendaDexHelpers.showLabeledRow(helpTitle, null, 0L, (Function0) onHelp, null, composer, 3072, 22);
                    String reportTitle = FendaDexHelpers.localize("Report a problem");
                    Object onReport = composer.rememberedValue();
                    if (onReport == empty) {
                        onReport = new FlagSetter(reportDialog, 17);
                        composer.updateRememberedValue(onReport);
                    }
                    FendaDexHelpers.showLabeledRow(reportTitle, null, 0L, (Function0) onReport, null, composer, 3072, 22);
                    // The version row shows a fixed string, not a value read at run time.
                    FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("Version"), "v0.2.0", 0L, null, null, composer, 48, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                LicenseManager licenseManager = (LicenseManager) first;
                TimerEngineHost controller = (TimerEngineHost) second;
                Composer composer = (Composer) composerArg;
                // Like cases 0 and 1, this case passes updateChangedFlags(1) rather than the
                // incoming flags.
                FendaDexHelpers.showLicenseSection(licenseManager, controller, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                // first is the Face and second the Modifier for TimerComposablesKt.Panel, with 0
                // passed as its defaults argument.
                Face face = (Face) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerArg;
                TimerComposablesKt.Panel(face, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
            }
        }
        // Cases that break reach this return; cases 2 to 5 return inside their own branches.
        return Unit.INSTANCE;
    }
}
