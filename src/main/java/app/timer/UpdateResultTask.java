package app.timer;

import androidx.compose.runtime.MutableState;

/**
 * Runnable that ends an update attempt: kind 0 sets the installer state to Installing, and any other
 * kind sets it to Failed with a localized message.
 */
public final class UpdateResultTask implements Runnable {
    public final int kind;

    public UpdateResultTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            MutableState installerState = UpdateInstaller.state;
            UpdateInstaller.setState(Installing.INSTANCE);
        } else {
            MutableState installerState = UpdateInstaller.state;
            UpdateInstaller.setState(new Failed(FendaDexHelpers.localize("The update could not be downloaded or checked. Try again, or open the download in the browser.")));
        }
    }
}
