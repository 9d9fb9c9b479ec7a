package app.timer;

import com.fendadex.timer.MainActivity;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that writes two state holders, with kind picking the pair of values. Kinds 1 and 2 set
 * secondary to TRUE; kind 0 sets it to null.
 */
public final class TwoStateSetter implements Function0 {
    public final int kind;
    public final MutableState primary;
    public final MutableState secondary;

    public TwoStateSetter(MutableState primary, MutableState secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState secondary = this.secondary;
        MutableState primary = this.primary;
        switch (kind) {
            case 0:
                primary.setValue(Boolean.TRUE);
                secondary.setValue(null);
                return unit;
            case 1: {
                int x = MainActivity.$stable;
                primary.setValue(Boolean.FALSE);
                secondary.setValue(Boolean.TRUE);
                return unit;
            }
            case 2: {
                int x = MainActivity.$stable;
                primary.setValue(Boolean.TRUE);
                secondary.setValue(Boolean.TRUE);
                return unit;
            }
            default:
                // Default covers every kind other than 0 to 2. Secondary becomes TRUE only while
                // primary is FALSE and is never cleared here.
                if (!((Boolean) primary.getValue()).booleanValue()) {
                    secondary.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}
