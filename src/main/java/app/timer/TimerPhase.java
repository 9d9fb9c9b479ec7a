package app.timer;

/**
 * Phase of the countdown. key is the string sent on the wire and saved in timer-state.json.
 */
public enum TimerPhase {
    IDLE("idle"),
    RUNNING("running"),
    PAUSED("paused");

    public final String key;

    TimerPhase(String key) {
        this.key = key;
    }
}
