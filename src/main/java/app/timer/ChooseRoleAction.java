package app.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes a fixed role to choose when clicked.
public final class ChooseRoleAction implements Function0 {
    public final int index;
    public final Function1 choose;

    public ChooseRoleAction(Function1 choose, int index) {
        this.index = index;
        this.choose = choose;
    }

    @Override
    public final Object invoke() {
        // Index 0 selects the extra display (Display) and 1 the main display (Timer). Every other
        // value, negatives included, falls through to Controller.
        switch (index) {
            case 0: {
                choose.invoke(Role.Display);
                break;
            }
            case 1: {
                choose.invoke(Role.Timer);
                break;
            }
            default: {
                choose.invoke(Role.Controller);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
