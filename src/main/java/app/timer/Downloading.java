/*
 * An UpdateState carrying one int percent, compared by that value alone; no range check is made,
 * so any int is stored as given.
 */
package app.timer;


public final class Downloading extends UpdateState {
    public final int percent;

    public Downloading(int percent) {
        this.percent = percent;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Downloading)) {
            return false;
        }
        Downloading that = (Downloading) other;
        if (this.percent != that.percent) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so percent 40 hashes to 40.
        return Integer.hashCode(this.percent);
    }

    public final String toString() {
        return "Downloading(percent=" + this.percent + ")";
    }
}
