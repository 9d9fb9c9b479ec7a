package app.timer;

/**
 * A single shared instance that adds nothing to LicenseState: the trial has ended.
 */
public final class NoOpAction extends LicenseState {
    public static final NoOpAction INSTANCE = new NoOpAction();
}
