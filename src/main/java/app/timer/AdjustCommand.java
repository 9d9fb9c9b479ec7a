/*
 * Immutable command value carrying a signed seconds offset. Equality, hashing and toString all
 * depend only on that one int, so two commands with the same offset are interchangeable, for
 * example as set members or when compared.
 */
package app.timer;

/** Command that shifts the timer by a number of seconds. */
public final class AdjustCommand extends Command {
    public final int seconds;

    public AdjustCommand(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdjustCommand)) return false;
        AdjustCommand that = (AdjustCommand) other;
        if (this.seconds != that.seconds) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.seconds);
    }

    @Override
    public String toString() {
        return "Adjust(seconds=" + this.seconds + ")";
    }
}
