/*
 * Carries a preset duration in seconds as a Command. Two instances are equal, and hash alike, when
 * their seconds match.
 */
package app.timer;

/** Quick preset command, in seconds. */
public final class QuickDuration extends Command {
    public final int seconds;

    public QuickDuration(int seconds) { this.seconds = seconds; }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof QuickDuration && seconds == ((QuickDuration) o).seconds;
    }

    @Override public final int hashCode() { return Integer.hashCode(seconds); }

    @Override public final String toString() { return "Quick(seconds=" + seconds + ")"; }
}
