/*
 * Re-runs RemoteScreenKt.LabelText with the label and colour captured at construction whenever the
 * composer invokes it.
 */
package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelTextRestart implements Function2 {
    /**
     * Packed colour value, passed unchanged as LabelText's second argument, after the label.
     */
    public final long color;
    public final String label;

    public LabelTextRestart(int changedFlags, long color, String label) {
        this.label = label;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Re-calls LabelText with the captured label and colour and the fixed value 49.
        RemoteScreenKt.LabelText(this.label, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
