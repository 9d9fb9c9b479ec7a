package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls FendaDexHelpers.showReportProblem again with the captured view model and callback. Bit 0 of changedMask is
 * forced on.
 */
public final class ReportProblemRestart implements Function2 {
    public final TimerViewModel controller;
    public final Function0 onDismiss;
    public final int changedMask;

    public ReportProblemRestart(TimerViewModel controller, Function0 onDismiss, int changedMask) {
        this.controller = controller;
        this.onDismiss = onDismiss;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object dirty) {
        ((Integer) dirty).getClass();
        FendaDexHelpers.showReportProblem(controller, onDismiss, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedMask | 1));
        return Unit.INSTANCE;
    }
}
