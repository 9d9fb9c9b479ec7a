package app.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable wrapper that forwards its fields to FendaDexHelpers.showLabeledRow.
 */
public final class LabeledRowRestart implements Function2 {
    public final String host;
    public final String path;
    public final long timeoutMillis;
    public final Function0 onDone;
    public final Function2 next;
    public final int retries;
    public final int delay;

    public LabeledRowRestart(String host, String path, long timeoutMillis, Function0 onDone, Function2 next, int retries, int delay) {
        this.host = host;
        this.path = path;
        this.timeoutMillis = timeoutMillis;
        this.onDone = onDone;
        this.next = next;
        this.retries = retries;
        this.delay = delay;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // retries has its lowest bit forced on before conversion. delay passes through unchanged
        // as the final argument, after the changed value.
        FendaDexHelpers.showLabeledRow(this.host, this.path, this.timeoutMillis, this.onDone, this.next, composer, RecomposeScopeImplKt.updateChangedFlags(this.retries | 1), this.delay);
        return Unit.INSTANCE;
    }
}
