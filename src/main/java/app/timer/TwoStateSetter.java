/*
 * A no-argument callback that writes two MutableStates according to kind. Kind 0 sets primary true
 * and clears secondary; 1 sets primary false and secondary true; 2 sets both true; any other kind
 * sets secondary true only while primary is false.
 */
package app.timer;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
        switch (this.kind) {
            case 0:
                this.primary.setValue(Boolean.TRUE);
                this.secondary.setValue(null);
                return Unit.INSTANCE;
            case 1: {
                this.primary.setValue(Boolean.FALSE);
                this.secondary.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.primary.setValue(Boolean.TRUE);
                this.secondary.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default:
                // primary must hold a non-null Boolean here, because a null value throws
                // NullPointerException on unboxing. A true value leaves secondary unchanged.
                if (!((Boolean) this.primary.getValue()).booleanValue()) {
                    this.secondary.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
