package app.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateCopier implements Function1 {

    public final int mode;
    public final Function1 callback;
    public final TimerSettings state;

    public StateCopier(int mode, Function1 callback, TimerSettings state) {
        this.mode = mode;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The last argument of copy is a bitmask, and a set bit keeps that field from
        // state. 60 (111100) replaces the first two fields and 61 (111101) only the second. 31
        // replaces only the sixth, 55 only the fourth and 47 only the fifth.
        switch (this.mode) {
            case 0:
                int intValue = ((Number) obj).intValue();
                TimerSettings timerSettings = this.state;
                // Threshold is clamped to the new value. For example, value 10 with threshold 15
                // stores threshold 10.
                this.callback.invoke(TimerSettings.copy(timerSettings, intValue, Math.min(timerSettings.redSeconds, intValue), null, false, false, false, 60));
                break;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                TimerSettings timerSettings2 = this.state;
                this.callback.invoke(TimerSettings.copy(timerSettings2, 0, intValue2, null, false, false, false, 61));
                break;
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                TimerSettings timerSettings3 = this.state;
                this.callback.invoke(TimerSettings.copy(timerSettings3, 0, 0, null, false, false, booleanValue, 31));
                break;
            case 3:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                TimerSettings timerSettings4 = this.state;
                this.callback.invoke(TimerSettings.copy(timerSettings4, 0, 0, null, booleanValue2, false, false, 55));
                break;
            default:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                TimerSettings timerSettings5 = this.state;
                this.callback.invoke(TimerSettings.copy(timerSettings5, 0, 0, null, false, booleanValue3, false, 47));
                break;
        }
        return Unit.INSTANCE;
    }
}
