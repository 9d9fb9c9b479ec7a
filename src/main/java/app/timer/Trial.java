/*
 * Value pair of two millisecond timestamps, with equality and hash over both fields.
 */
package app.timer;

/**
 * Trial timestamps: the first launch and the last time the app was seen, in ms.
 */
public final class Trial {
    public final long firstLaunchMs;
    public final long lastSeenMs;

    public Trial(long firstLaunchMs, long lastSeenMs) {
        this.firstLaunchMs = firstLaunchMs;
        this.lastSeenMs = lastSeenMs;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Trial)) {
                return false;
            }
            Trial trial = (Trial) other;
            // Both timestamps must match exactly; a different lastSeenMs alone makes two trials
            // unequal.
            if (this.firstLaunchMs != trial.firstLaunchMs) {
                return false;
            }
            if (this.lastSeenMs != trial.lastSeenMs) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int hashCode() {
        // Uses the standard 31-multiplier hash: firstLaunchMs 1 and lastSeenMs 2 give 1 * 31 + 2 =
        // 33.
        return Long.hashCode(this.lastSeenMs) + (Long.hashCode(this.firstLaunchMs) * 31);
    }

    public String toString() {
        return "Trial(firstLaunchMs=" + this.firstLaunchMs + ", lastSeenMs=" + this.lastSeenMs + ")";
    }
}
