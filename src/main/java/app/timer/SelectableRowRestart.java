package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls {@link RemoteScreenKt#SelectableRow} again with the captured label,
 * enabled flag and callback.
 */
public final class SelectableRowRestart implements Function2 {
    public final String label;
    public final boolean selected;
    public final Function0 onClick;
    public final int flags;

    public SelectableRowRestart(String label, boolean selected, Function0 onClick, int flags) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 of the stored flags is always set before they go through updateChangedFlags. changedArg is
        // not read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RemoteScreenKt.SelectableRow(this.label, this.selected, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
