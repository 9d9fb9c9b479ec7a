/*
 * Replaces the installer state with a new download percentage, but only while the current state is
 * still Downloading.
 */
package app.timer;

public final class DownloadProgressTask implements Runnable {
    public final int percent;

    public DownloadProgressTask(int percent) {
        this.percent = percent;
    }

    @Override
    public final void run() {
        if (UpdateInstaller.state.getValue() instanceof Downloading) {
            UpdateInstaller.setState(new Downloading(percent));
        }
    }
}
