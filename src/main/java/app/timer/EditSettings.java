package app.timer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Command carrying the settings to edit. Two instances are equal exactly when their settings
 * are equal, and they hash by settings alone.
 */
public final class EditSettings extends Command {
    public final TimerSettings settings;

    public EditSettings(TimerSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditSettings)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.settings, ((EditSettings) other).settings)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.settings.hashCode();
    }

    @Override
    public String toString() {
        return "EditSettings(settings=" + this.settings + ")";
    }
}
