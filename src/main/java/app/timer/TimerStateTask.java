package app.timer;

public final class TimerStateTask implements Runnable {
    public final int value;

    public TimerStateTask(int value) {
        this.value = value;
    }

    @Override
    public final void run() {
        // Progress is applied only while still Downloading, so a later state is never overwritten.
        if (UpdateInstaller.state.getValue() instanceof Downloading) {
            UpdateInstaller.setState(new Downloading(value));
        }
    }
}
