package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one AutoSizeText call so the same call can be run again with a new
 * composer.
 */
public final class AutoSizeTextRestart implements Function2 {
    public final String title;
    public final float fraction;
    public final long duration;
    public final FontWeight style;
    public final int flags;
    public final Modifier modifier;
    public final int changed;
    public final int changedMask;

    public AutoSizeTextRestart(String title, float fraction, long duration, FontWeight style, int flags, Modifier modifier, int changed, int changedMask) {
        this.title = title;
        this.fraction = fraction;
        this.duration = duration;
        this.style = style;
        this.flags = flags;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object dirty) {
        ((Integer) dirty).getClass();
        // The dirty argument is only cast. The changed value is passed on with bit 0 forced on.
        TimerComposablesKt.AutoSizeText(title, fraction, duration, style, flags, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedMask);
        return Unit.INSTANCE;
    }
}
