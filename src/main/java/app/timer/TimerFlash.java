/*
 * Immutable value for one display flash, with a non-null text checked at construction and
 * equality, hashing and printing built from the same three fields.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

/**
 * A flash shown on the display: its id, the milliseconds it still lasts and its text. Equal only
 * when all three match.
 */
public final class TimerFlash {
    public final int id;
    public final long remainingMs;
    public final String text;

    public TimerFlash(int id, long remainingMs, String text) {
        // A null text throws here, so equals and hashCode can use text without null checks.
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.remainingMs = remainingMs;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerFlash)) {
            return false;
        }
        TimerFlash flash = (TimerFlash) other;
        if (this.id != flash.id) {
            return false;
        }
        if (this.remainingMs != flash.remainingMs) {
            return false;
        }
        return Intrinsics.areEqual(this.text, flash.text);
    }

    @Override
    public final int hashCode() {
        // Folds id, then remainingMs, then text with factor 31. For example, id 1 and remainingMs
        // 0 give (0 + 1 × 31) × 31 = 961, plus the text's hash.
        return this.text.hashCode() + ((Long.hashCode(this.remainingMs) + (Integer.hashCode(this.id) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TimerFlash(id=" + this.id + ", remainingMs=" + this.remainingMs + ", text=" + this.text + ")";
    }
}
