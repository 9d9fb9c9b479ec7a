package app.timer;

/**
 * State of an app update, shown by the update dialog and the App section. The cases are
 * {@link UpdateReady} (nothing in progress: the update can be started), {@link Downloading} (with the
 * percent), {@link Installing} (handed to the Android installer) and {@link Failed} (with the message).
 */
public abstract class UpdateState {
}
