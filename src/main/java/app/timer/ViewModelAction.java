package app.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of the remote control; kind picks what is sent to the display through the view
 * model. Kinds 1 to 9 are the buttons of RemoteScreenKt. Kind 0 gives the address of the saved
 * display as NSD last resolved it (by its display ID, else its service name), or null.
 */
public final class ViewModelAction implements Function0 {
    public final int kind;
    public final ClientViewModel viewModel;

    public ViewModelAction(ClientViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SavedDisplay saved = viewModel.getSavedDisplay();
                return saved == null ? null : viewModel.discovery.addressFor(saved.displayId, saved.serviceName);
            }
            case 1:
                viewModel.sendCommand(SimpleCommand.Pause);
                break;
            case 2:
                viewModel.sendCommand(SimpleCommand.Start);
                break;
            // The minute buttons shift the timer by whole minutes, in seconds.
            case 3:
                viewModel.sendCommand(new AdjustCommand(60));
                break;
            case 4:
                viewModel.sendCommand(SimpleCommand.Flash);
                break;
            case 5:
                viewModel.sendCommand(new AdjustCommand(-60));
                break;
            case 6:
                viewModel.sendCommand(SimpleCommand.ClearMessage);
                break;
            // Cancel on the connecting card drops the attempt, which shows the form again.
            case 7:
                viewModel.peerClient.disconnect();
                break;
            case 8:
                viewModel.sendCommand(SimpleCommand.Reset);
                break;
            // "Forget this display": the link is dropped and the saved display removed, so the PIN
            // is needed again.
            case 10:
                viewModel.peerClient.disconnect();
                viewModel.savedDisplay.setValue(null);
                viewModel.prefs.edit().remove(viewModel.prefsKey).apply();
                break;
            default:
                viewModel.sendCommand(SimpleCommand.Next);
                break;
        }
        return Unit.INSTANCE;
    }
}
