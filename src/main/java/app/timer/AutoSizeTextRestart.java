/*
 * Holds the arguments of one AutoSizeText call so that Compose can run it again when its scope
 * restarts, passing defaults through unchanged.
 */
package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AutoSizeTextRestart implements Function2 {
    public final String text;
    public final float fontSize;
    public final long color;
    public final FontWeight fontWeight;
    public final int maxLines;
    public final Modifier modifier;
    /**
     * Changed flags from the original call; bit 0 is forced on when they are passed back.
     */
    public final int changed;
    public final int defaults;

    public AutoSizeTextRestart(String text, float fontSize, long color, FontWeight fontWeight, int maxLines, Modifier modifier, int changed, int defaults) {
        this.text = text;
        this.fontSize = fontSize;
        this.color = color;
        this.fontWeight = fontWeight;
        this.maxLines = maxLines;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object dirty) {
        ((Integer) dirty).getClass();
        // The dirty argument is only null-checked. For example, stored changed 6 becomes 7 before
        // updateChangedFlags.
        TimerComposablesKt.AutoSizeText(text, fontSize, color, fontWeight, maxLines, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
