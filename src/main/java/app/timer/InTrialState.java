/*
 * A LicenseState for the trial period that holds the days left. Two instances are equal when
 * daysLeft matches, and toString prints them as InTrial(daysLeft=n).
 */
package app.timer;


public final class InTrialState extends LicenseState {
    public final int daysLeft;

    public InTrialState(int daysLeft) {
        this.daysLeft = daysLeft;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InTrialState)) return false;
        InTrialState that = (InTrialState) other;
        return this.daysLeft == that.daysLeft;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so InTrial with 5 days hashes to 5.
        return Integer.hashCode(daysLeft);
    }

    @Override
    public final String toString() {
        return "InTrial(daysLeft=" + daysLeft + ")";
    }
}
