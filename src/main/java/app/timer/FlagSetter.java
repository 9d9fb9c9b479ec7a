package app.timer;

import com.fendadex.timer.MainActivity;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that writes one fixed value, chosen by step at construction, into a shared state. It
 * always returns Unit.
 */
public final class FlagSetter implements Function0 {
    public final int step;
    public final MutableState state;

    /**
     * Arguments run state first, then step. The step cannot change afterwards.
     */
    public FlagSetter(MutableState mutableState, int step) {
        this.step = step;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.step;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Each step writes a fixed value into the shared state
        switch (i) {
            case 0:
                mutableState.setValue(null);
                break;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 3:
                mutableState.setValue(null);
                break;
            case 4:
                mutableState.setValue(null);
                break;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 7:
                mutableState.setValue(null);
                break;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 9: {
                int marker = MainActivity.$stable;
                mutableState.setValue(Boolean.TRUE);
                break;
            }
            case 10: {
                int marker = MainActivity.$stable;
                mutableState.setValue(Boolean.TRUE);
                break;
            }
            case 11: {
                int marker = MainActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                break;
            }
            case 12:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 13:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                break;
            // This is the only step that writes a String, so readers of this state must accept an
            // empty string besides Boolean and null.
            case 22:
                mutableState.setValue("");
                break;
            // Any step outside 0 to 22, negatives included, writes FALSE.
            default:
                mutableState.setValue(Boolean.FALSE);
                break;
        }
        return unit;
    }
}
