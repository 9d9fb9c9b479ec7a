package app.timer;

/**
 * The licence state of the main display: InTrialState (days left), NoOpAction.INSTANCE (the trial
 * has ended) or Licensed (e-mail). LicenseManager.refreshState() computes it.
 */
public abstract class LicenseState {
}
