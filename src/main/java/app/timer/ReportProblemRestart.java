/*
 * Stores the arguments of one showReportProblem call so the same call can be replayed with a given
 * Composer. The incoming dirty value is only cast to Integer and is otherwise ignored.
 */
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
    public final TimerViewModel viewModel;
    public final Function0 onClose;
    public final int changedMask;

    public ReportProblemRestart(TimerViewModel viewModel, Function0 onClose, int changedMask) {
        this.viewModel = viewModel;
        this.onClose = onClose;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object dirty) {
        ((Integer) dirty).getClass();
        // changedMask | 1 goes through updateChangedFlags before being passed, so a mask of 4
        // becomes 5 first.
        FendaDexHelpers.showReportProblem(viewModel, onClose, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedMask | 1));
        return Unit.INSTANCE;
    }
}
