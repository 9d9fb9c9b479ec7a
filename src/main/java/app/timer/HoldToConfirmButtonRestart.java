/*
 * Holds every argument of one HoldToConfirmButton call, so the composable can be called again with
 * the same values when its scope recomposes. invoke receives only the Composer and ignores the
 * flags it is given. It passes the saved changed and defaults values instead.
 */
package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes HoldToConfirmButton with its captured arguments. */
public final class HoldToConfirmButtonRestart implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final ImageVector icon;
    public final long color;
    public final long textColor;
    public final boolean holdToConfirm;
    public final boolean enabled;
    public final float height;
    public final Function0 action;
    /**
     * Flags from the original call. invoke adds bit 0 before passing them on, so they are never
     * used exactly as stored.
     */
    public final int changed;
    /**
     * Defaults mask from the original call, passed back without change.
     */
    public final int defaults;

    public HoldToConfirmButtonRestart(String title, Modifier modifier, ImageVector icon, long color, long textColor, boolean holdToConfirm, boolean enabled, float height, Function0 action, int changed, int defaults) {
        this.title = title; this.modifier = modifier; this.icon = icon; this.color = color; this.textColor = textColor; this.holdToConfirm = holdToConfirm; this.enabled = enabled; this.height = height; this.action = action; this.changed = changed; this.defaults = defaults;
    }

    @Override public final Object invoke(Object composerArg, Object flagsArg) {
        // changed | 1 sets bit 0 before updateChangedFlags, so 6 becomes 7; defaults is passed through
        // unchanged.
        TimerComposablesKt.HoldToConfirmButton(title, modifier, icon, color, textColor, holdToConfirm, enabled, height, action, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
