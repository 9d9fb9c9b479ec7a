package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper that forwards tag, label, source and onDone to FendaDexHelpers.showTitleSubtitle.
 */
public final class TitleSubtitleRestart implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final Function0 action;
    public final int changed;

    public TitleSubtitleRestart(String title, String subtitle, Modifier modifier, Function0 action, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit of changed is always set before conversion, whatever the caller passed.
        FendaDexHelpers.showTitleSubtitle(this.title, this.subtitle, this.modifier, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
