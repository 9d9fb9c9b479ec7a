/*
 * Holds the timer's display settings as an immutable value: two thresholds in seconds, a flash
 * text and three on/off options, which default to 300, 60, empty text, true, true and false.
 * Changes are made by building a new instance with copy, and equals compares all six fields, so
 * TimerEngineHost's handleCommand can detect a real change by comparing old and new values; toJson
 * writes the same six fields under their own names.
 */
package app.timer;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TimerSettings {

    public final int yellowSeconds;
    public final int redSeconds;
    public final String flashText;
    public final boolean showClock;
    public final boolean overtime;
    public final boolean autoAdvance;

    public TimerSettings() {
        this(300, 60, "", true, true, false);
    }

    // Each set bit of mask keeps the matching value of the given settings
    public static TimerSettings copy(TimerSettings settings, int yellowSeconds, int redSeconds, String flashText, boolean showClock, boolean overtime, boolean autoAdvance, int mask) {
        // For example, copy(s, 120, 0, "", false, false, false, 0x3E) leaves bit 1 clear, so only
        // yellowSeconds becomes 120 and the other five keep the values of s; a mask of 0 takes
        // every argument as given.
        int newYellow = (mask & 1) != 0 ? settings.yellowSeconds : yellowSeconds;
        int newRed = (mask & 2) != 0 ? settings.redSeconds : redSeconds;
        String newFlashText = (mask & 4) != 0 ? settings.flashText : flashText;
        boolean newShowClock = (mask & 8) != 0 ? settings.showClock : showClock;
        boolean newOvertime = (mask & 0x10) != 0 ? settings.overtime : overtime;
        boolean newAutoAdvance = (mask & 0x20) != 0 ? settings.autoAdvance : autoAdvance;
        // The flash text is checked only after the mask has chosen between the old and the new
        // value.
        Intrinsics.checkNotNullParameter(newFlashText, "flashText");
        return new TimerSettings(newYellow, newRed, newFlashText, newShowClock, newOvertime, newAutoAdvance);
    }

    public final JSONObject toJson() {
        // put declares the checked JSONException; the catch rethrows whatever was thrown through
        // sneakyThrow unchanged, so callers need no throws clause.
        try {
            JSONObject json = new JSONObject().put("yellowSeconds", this.yellowSeconds).put("redSeconds", this.redSeconds).put("flashText", this.flashText)
                    .put("showClock", this.showClock).put("overtime", this.overtime).put("autoAdvance", this.autoAdvance);
            Intrinsics.checkNotNullExpressionValue(json, "put(...)");
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerSettings)) {
            return false;
        }
        TimerSettings that = (TimerSettings) other;
        if (this.yellowSeconds != that.yellowSeconds) {
            return false;
        }
        if (this.redSeconds != that.redSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flashText, that.flashText)) {
            return false;
        }
        if (this.showClock != that.showClock) {
            return false;
        }
        if (this.overtime != that.overtime) {
            return false;
        }
        return this.autoAdvance == that.autoAdvance;
    }

    @Override
    public final int hashCode() {
        // Built from all six fields with the factor 31, matching equals, so equal settings always
        // hash the same.
        return Boolean.hashCode(this.autoAdvance) + (((this.flashText.hashCode() + (Integer.hashCode(this.yellowSeconds) * 31 + Integer.hashCode(this.redSeconds)) * 31) * 31 + Boolean.hashCode(this.showClock)) * 31 + Boolean.hashCode(this.overtime)) * 31;
    }

    @Override
    public final String toString() {
        return "TimerSettings(yellowSeconds=" + this.yellowSeconds + ", redSeconds=" + this.redSeconds + ", flashText=" + this.flashText + ", showClock=" + this.showClock + ", overtime=" + this.overtime + ", autoAdvance=" + this.autoAdvance + ")";
    }

    public TimerSettings(int yellowSeconds, int redSeconds, String flashText, boolean showClock, boolean overtime, boolean autoAdvance) {
        this.yellowSeconds = yellowSeconds;
        this.redSeconds = redSeconds;
        this.flashText = flashText;
        this.showClock = showClock;
        this.overtime = overtime;
        this.autoAdvance = autoAdvance;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
