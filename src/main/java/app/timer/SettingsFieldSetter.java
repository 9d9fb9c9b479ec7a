package app.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsFieldSetter implements Function1 {

    public final int mode;
    public final Function1 onChange;
    public final TimerSettings settings;

    public SettingsFieldSetter(int mode, Function1 onChange, TimerSettings settings) {
        this.mode = mode;
        this.onChange = onChange;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object value) {
        // The last argument of copy is a bitmask, and a set bit keeps that field from
        // settings. 60 (111100) replaces the first two fields and 61 (111101) only the second. 31
        // replaces only the sixth, 55 only the fourth and 47 only the fifth.
        switch (this.mode) {
            case 0:
                int yellowSeconds = ((Number) value).intValue();
                // Threshold is clamped to the new value. For example, value 10 with threshold 15
                // stores threshold 10.
                this.onChange.invoke(TimerSettings.copy(this.settings, yellowSeconds, Math.min(this.settings.redSeconds, yellowSeconds), null, false, false, false, 60));
                break;
            case 1:
                int redSeconds = ((Number) value).intValue();
                this.onChange.invoke(TimerSettings.copy(this.settings, 0, redSeconds, null, false, false, false, 61));
                break;
            case 2:
                boolean autoAdvance = ((Boolean) value).booleanValue();
                this.onChange.invoke(TimerSettings.copy(this.settings, 0, 0, null, false, false, autoAdvance, 31));
                break;
            case 3:
                boolean showClock = ((Boolean) value).booleanValue();
                this.onChange.invoke(TimerSettings.copy(this.settings, 0, 0, null, showClock, false, false, 55));
                break;
            default:
                boolean overtime = ((Boolean) value).booleanValue();
                this.onChange.invoke(TimerSettings.copy(this.settings, 0, 0, null, false, overtime, false, 47));
                break;
        }
        return Unit.INSTANCE;
    }
}
