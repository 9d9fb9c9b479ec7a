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
    public final String tag;
    public final String label;
    public final Modifier source;
    public final Function0 onDone;
    public final int flags;

    public TitleSubtitleRestart(String tag, String label, Modifier source, Function0 onDone, int flags) {
        this.tag = tag;
        this.label = label;
        this.source = source;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit of flags is always set before conversion, whatever the caller passed.
        FendaDexHelpers.showTitleSubtitle(this.tag, this.label, this.source, this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
