/*
 * A no-argument callback that, when invoked, writes one fixed value into a Compose MutableState
 * and returns Unit. The step given at construction picks that value, so instances built on the
 * same state overwrite each other and the latest invoke decides what is stored.
 */
package app.timer;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    public final int step;
    public final MutableState state;

    /**
     * Takes state first and step second, the reverse of the field order; neither is checked.
     */
    public FlagSetter(MutableState state, int step) {
        this.step = step;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each step writes a fixed value into the shared state
        switch (this.step) {
            // Steps 0, 3, 4 and 7 clear the state to null.
            case 0:
                this.state.setValue(null);
                break;
            // Steps 1, 2, 9, 10, 13, 15, 16, 17 and 19 store TRUE.
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.state.setValue(Boolean.TRUE);
                break;
            case 3:
                this.state.setValue(null);
                break;
            case 4:
                this.state.setValue(null);
                break;
            // Steps 5, 6, 8, 11, 12, 14, 18, 20 and 21 store FALSE, the same as the default
            // branch.
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(null);
                break;
            case 8:
                this.state.setValue(Boolean.FALSE);
                break;
            case 9: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 10: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 11: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 12:
                this.state.setValue(Boolean.FALSE);
                break;
            case 13:
                this.state.setValue(Boolean.TRUE);
                break;
            case 14:
                this.state.setValue(Boolean.FALSE);
                break;
            case 15:
                this.state.setValue(Boolean.TRUE);
                break;
            case 16:
                this.state.setValue(Boolean.TRUE);
                break;
            case 17:
                this.state.setValue(Boolean.TRUE);
                break;
            case 18:
                this.state.setValue(Boolean.FALSE);
                break;
            case 19:
                this.state.setValue(Boolean.TRUE);
                break;
            case 20:
                this.state.setValue(Boolean.FALSE);
                break;
            case 21:
                this.state.setValue(Boolean.FALSE);
                break;
            case 22:
                // Step 22 is the only case that stores a String, so readers of the state cannot
                // assume it holds only a Boolean or null.
                this.state.setValue("");
                break;
            // Any step outside 0 to 22, negatives included, falls through to FALSE.
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
