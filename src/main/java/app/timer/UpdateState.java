package app.timer;

/**
 * State of an app update, shown by the update dialog and the App section. The cases are
 * {@link Loading} (nothing in progress: the update can be started), {@link Downloading} (with the
 * percent), {@link Idle2} (handed to the Android installer) and {@link Failed} (with the message).
 */
public abstract class UpdateState {
}
