package app.timer;

/**
 * The engine tick on the main handler: moves the model on to the current wall time, publishes the
 * state when the tick changed it, and runs again a quarter second later. stopAdvertising removes it
 * from the handler.
 */
public final class TickTask implements Runnable {
    public final TimerEngineHost host;

    public TickTask(TimerEngineHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        boolean changed;
        // The model is read and changed only under stateLock.
        synchronized (host.stateLock) {
            changed = host.timerModel.tick(now);
        }
        // A tick never changes the program or the settings.
        if (changed) {
            host.publishState(now, false, false);
        }
        host.handler.postDelayed(this, 250L);
    }
}
