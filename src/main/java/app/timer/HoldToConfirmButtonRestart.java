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
    public final ImageVector textStyle;
    public final long durationMs;
    public final long timeoutMs;
    public final boolean enabled;
    public final boolean active;
    public final float weight;
    public final Function0 onClick;
    /**
     * changed and defaults are stored exactly as they were received, so a rerun repeats the
     * original call.
     */
    public final int changed;
    public final int defaults;

    public HoldToConfirmButtonRestart(String title, Modifier modifier, ImageVector textStyle, long durationMs, long timeoutMs, boolean enabled, boolean active, float weight, Function0 onClick, int changed, int defaults) {
        this.title = title; this.modifier = modifier; this.textStyle = textStyle; this.durationMs = durationMs; this.timeoutMs = timeoutMs; this.enabled = enabled; this.active = active; this.weight = weight; this.onClick = onClick; this.changed = changed; this.defaults = defaults;
    }

    @Override public final Object invoke(Object composerArg, Object flagsArg) {
        // changed | 1 sets bit 0 before updateChangedFlags, so 6 becomes 7; defaults is passed through
        // unchanged.
        TimerComposablesKt.HoldToConfirmButton(title, modifier, textStyle, durationMs, timeoutMs, enabled, active, weight, onClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
