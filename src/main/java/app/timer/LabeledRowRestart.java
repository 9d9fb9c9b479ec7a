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
    public final String title;
    public final String subtitle;
    public final long subtitleColor;
    public final Function0 action;
    public final Function2 trailing;
    public final int changed;
    public final int defaults;

    public LabeledRowRestart(String title, String subtitle, long subtitleColor, Function0 action, Function2 trailing, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.action = action;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed has its lowest bit forced on before conversion. defaults passes through unchanged
        // as the final argument, after the changed value.
        FendaDexHelpers.showLabeledRow(this.title, this.subtitle, this.subtitleColor, this.action, this.trailing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
