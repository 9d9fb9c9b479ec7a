/*
 * Immutable value for one rendered timer frame that also derives a warning level from the
 * remaining time, the settings thresholds and the state's total length. getAlertLevel takes
 * totalMs from state, the thresholds from settings and remainingMs from this object rather than
 * from the state. equals and hashCode cover all seven fields; only footer may be null.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Derived display values for one timer frame: the state, the live remaining time, the settings,
 * the clock text, the flash and blink flags and the footer text.
 */
public final class Face {
    public final TimerState state;
    /**
     * Live remaining time that drives the warning level; it is held apart from state.remainingMs.
     */
    public final long remainingMs;
    public final TimerSettings settings;
    public final String clock;
    public final boolean flashing;
    public final boolean blinkOn;
    public final String footer;

    public Face(TimerState state, long remainingMs, TimerSettings settings, String clock, boolean flashing, boolean blinkOn, String footer) {
        this.state = state;
        this.remainingMs = remainingMs;
        this.settings = settings;
        this.clock = clock;
        this.flashing = flashing;
        this.blinkOn = blinkOn;
        this.footer = footer;
    }

    /** Whether the blink is currently on. */
    public final boolean isBlinkOn() {
        return this.blinkOn;
    }

    public final String getClock() {
        return this.clock;
    }

    /**
     * The warning level: OVER when nothing remains, RED within min(red seconds, a quarter of the
     * total), YELLOW within min(yellow seconds, half the total), else NORMAL.
     */
    public final WarningLevel getAlertLevel() {
        long totalMs = this.state.totalMs;
        int yellowSeconds = this.settings.yellowSeconds;
        int redSeconds = this.settings.redSeconds;
        long remaining = this.remainingMs;
        // Zero or negative remaining time is OVER before any threshold is computed, even when
        // totalMs is 0.
        if (remaining <= 0) {
            return WarningLevel.OVER;
        }
        // The quarter and half caps shrink the windows for short items. With a total of 60000 ms
        // and red at 30 s, red = min(30000, 15000) = 15000. Multiplying by 1000L keeps the product
        // in long.
        long red = Math.min(redSeconds * 1000L, totalMs / 4);
        long yellow = Math.min(yellowSeconds * 1000L, totalMs / 2);
        // Red is tested first, so a time inside both windows reports RED. With yellow at 60 s and
        // a total of 60000, yellow = 30000, so 20000 ms left is YELLOW and 10000 ms is RED.
        if (remaining <= red) {
            return WarningLevel.RED;
        } else if (remaining <= yellow) {
            return WarningLevel.YELLOW;
        } else {
            return WarningLevel.NORMAL;
        }
    }

    public final TimerState getState() {
        return this.state;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Face)) {
                return false;
            }
            Face face = (Face) other;
            if (!Intrinsics.areEqual(this.state, face.state)) {
                return false;
            }
            if (this.remainingMs != face.remainingMs) {
                return false;
            }
            if (!Intrinsics.areEqual(this.settings, face.settings)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.clock, face.clock)) {
                return false;
            }
            if (this.flashing != face.flashing) {
                return false;
            }
            if (this.blinkOn != face.blinkOn) {
                return false;
            }
            if (!Intrinsics.areEqual(this.footer, face.footer)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order with factor 31. state, settings and clock are
        // dereferenced, so they must be non-null, while a null footer adds 0.
        int stateHash = (this.state.hashCode() * 31 + Long.hashCode(this.remainingMs)) * 31;
        int clockHash = this.clock.hashCode();
        int result = (((clockHash + ((this.settings.hashCode() + stateHash) * 31)) * 31 + Boolean.hashCode(this.flashing)) * 31 + Boolean.hashCode(this.blinkOn)) * 31;
        return result + (this.footer == null ? 0 : this.footer.hashCode());
    }

    public String toString() {
        return "Face(state=" + this.state + ", remainingMs=" + this.remainingMs + ", settings=" + this.settings + ", clock=" + this.clock + ", flashing=" + this.flashing + ", blinkOn=" + this.blinkOn + ", footer=" + this.footer + ")";
    }
}
