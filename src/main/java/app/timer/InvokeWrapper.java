package app.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that only runs the wrapped action. The kind tells the call sites apart (0 "Done"
 * of the report form, 1 and 2 the display's Settings buttons, 4 its "Buy" button) and does not
 * change what runs.
 */
public final class InvokeWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    public InvokeWrapper(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
