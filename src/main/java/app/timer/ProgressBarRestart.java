package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressBarRestart implements Function2 {
    public final float fraction;
    public final long color;
    public final float height;
    public final int changed;

    /**
     * color comes last in this constructor but second in the ProgressBar call. Bit 0 of
     * changed is forced on when it is passed.
     */
    public ProgressBarRestart(float fraction, float height, int changed, long color) {
        this.fraction = fraction;
        this.color = color;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object dirty) {
        ((Integer) dirty).getClass();
        TimerComposablesKt.ProgressBar(fraction, color, height, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
