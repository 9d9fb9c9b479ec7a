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
        // Index 0 selects EXTRA_DISPLAY and 1 selects DISPLAY. Every other value, negatives
        // included, falls through to CONTROLLER.
        switch (index) {
            case 0: {
                setter.invoke(DisplayTarget.EXTRA_DISPLAY);
                break;
            }
            case 1: {
                setter.invoke(DisplayTarget.DISPLAY);
                break;
            }
            default: {
                setter.invoke(DisplayTarget.CONTROLLER);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
