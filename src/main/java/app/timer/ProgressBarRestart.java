package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressBarRestart implements Function2 {
    public final float width;
    public final long delayMillis;
    public final float height;
    public final int changedMask;

    /**
     * delayMillis comes last in this constructor but second in the ProgressBar call. Bit 0 of
     * changedMask is forced on when it is passed.
     */
    public ProgressBarRestart(float width, float height, int changedMask, long delayMillis) {
        this.width = width;
        this.delayMillis = delayMillis;
        this.height = height;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object dirty) {
        ((Integer) dirty).getClass();
        TimerComposablesKt.ProgressBar(width, delayMillis, height, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedMask | 1));
        return Unit.INSTANCE;
    }
}
