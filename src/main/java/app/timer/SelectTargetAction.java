package app.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes a fixed display target to the setter when clicked.
public final class SelectTargetAction implements Function0 {
    public final int index;
    public final Function1 setter;

    public SelectTargetAction(Function1 setter, int index) {
        this.index = index;
        this.setter = setter;
    }

    @Override
    public final Object invoke() {
        // Index 0 selects the extra display (Display) and 1 the main display (Timer). Every other
        // value, negatives included, falls through to Controller.
        switch (index) {
            case 0: {
                setter.invoke(Role.Display);
                break;
            }
            case 1: {
                setter.invoke(Role.Timer);
                break;
            }
            default: {
                setter.invoke(Role.Controller);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
