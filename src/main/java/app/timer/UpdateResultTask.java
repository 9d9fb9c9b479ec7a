package app.timer;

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
        if (this.kind == 0) {
            UpdateInstaller.setState(Installing.INSTANCE);
        } else {
            UpdateInstaller.setState(new Failed(FendaDexHelpers.localize("The update could not be downloaded or checked. Try again, or open the download in the browser.")));
        }
    }
}
