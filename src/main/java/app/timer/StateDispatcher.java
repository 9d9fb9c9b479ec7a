package app.timer;

import java.util.List;

import app.support.BackgroundTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One-argument callback on the client view model; kind picks the body. Kind 6 sends the edited
 * programme and kind 7 a quick countdown of the given seconds (the remote control's dialogs).
 * Kinds 0 to 5 are the link client's listeners (state, received state, programme, settings,
 * peers, device secret): each hands its value to the main thread. Kind 9 takes the display's name
 * and ID after a login.
 */
public final class StateDispatcher implements Function1, Function2 {
    public final int kind;
    public final ClientViewModel viewModel;

    public StateDispatcher(ClientViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                this.viewModel.mainHandler.post(new BackgroundTask(7, this.viewModel, value));
                break;
            case 1:
                this.viewModel.mainHandler.post(new BackgroundTask(8, this.viewModel, value));
                break;
            case 2:
                this.viewModel.mainHandler.post(new BackgroundTask(5, this.viewModel, value));
                break;
            case 3:
                this.viewModel.mainHandler.post(new BackgroundTask(3, this.viewModel, value));
                break;
            case 4:
                this.viewModel.mainHandler.post(new BackgroundTask(6, this.viewModel, value));
                break;
            case 5:
                this.viewModel.mainHandler.post(new BackgroundTask(4, this.viewModel, value));
                break;
            // The edit is based on the revision the controller last received.
            case 6:
                this.viewModel.sendCommand(new EditProgram(this.viewModel.getProgram().rev, (List) value));
                break;
            case 7:
                this.viewModel.sendCommand(new QuickDuration(((Number) value).intValue()));
                break;
            // The Display card of the settings sheet on a controller sends the edited settings.
            case 8:
                this.viewModel.sendCommand(new EditSettings((TimerSettings) value));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The display's name and ID from its authResult, each null when not sent. The ID is kept for
     * saving the display after a first pairing; a sent name replaces the shown one.
     */
    @Override
    public final Object invoke(Object hostName, Object hostId) {
        this.viewModel.pendingKey = (String) hostId;
        if (hostName != null) {
            this.viewModel.displayName.setValue(hostName);
        }
        return Unit.INSTANCE;
    }
}
