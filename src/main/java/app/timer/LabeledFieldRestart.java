/*
 * Holds one call's arguments and replays them on recomposition. invoke casts the composer, checks
 * the Integer flag argument with getClass so that null throws, and passes a fixed
 * updateChangedFlags(385) rather than a stored flag value.
 */
package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * Restarts FendaDexHelpers.showLabeledField with the label, limits, range and callback
 * captured at construction.
 */
public final class LabeledFieldRestart implements Function2 {
    public final String label;
    public final int value;
    public final int step;
    /**
     * Handed over as the same IntRange object, not a copy.
     */
    public final IntRange range;
    public final Function1 onChange;

    public LabeledFieldRestart(String label, int value, int step, IntRange range, Function1 onChange, int flags) {
        this.label = label;
        this.value = value;
        this.step = step;
        this.range = range;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments go in the order the fields are declared: label, value, step, range, then
        // onChange.
        FendaDexHelpers.showLabeledField(this.label, this.value, this.step, this.range, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
