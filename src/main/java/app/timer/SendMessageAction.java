package app.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends a message to the display and closes the picker. Kind 0 is a preset button, kind 1 the
 * button for the typed text; both hand the text to RemoteScreenKt.applyAddress.
 */
public final class SendMessageAction implements Function0 {
    public final int kind;
    public final String text;
    public final ClientViewModel viewModel;
    public final Function0 onDone;

    public SendMessageAction(String text, ClientViewModel viewModel, Function0 onDone, int kind) {
        this.kind = kind;
        this.text = text;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RemoteScreenKt.applyAddress(this.viewModel, this.onDone, this.text);
                break;
            default:
                RemoteScreenKt.applyAddress(this.viewModel, this.onDone, this.text);
                break;
        }
        return Unit.INSTANCE;
    }
}
