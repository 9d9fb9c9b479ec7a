/*
 * Compose content lambdas for settings rows, chosen by kind. Kind 0 shows the display hint through
 * a helper, while kinds 1, 2 and any other value each draw a Switch bound to overtime, autoAdvance
 * or showClock. Each switch remembers a SettingsFieldSetter that wraps the click action and the
 * current settings, and rebuilds it only when either of those changes. Otherwise every
 * recomposition reuses the same callback.
 */
package app.timer;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleRowContent implements Function2 {
    public final TimerSettings settings;
    public final Function1 onClick;
    /**
     * Chooses the branch in invoke: 0 for the hint, 1 for overtime, 2 for auto-advance and any
     * other value for show-clock.
     */
    public final int kind;

    // This constructor always selects the first variant; the int argument is not used.
    public ToggleRowContent(int kind, Function1 action, TimerSettings settings) {
        this.kind = 0;
        this.settings = settings;
        this.onClick = action;
    }

    /**
     * Keeps kind as given, so only this constructor can reach the switch rows.
     */
    public ToggleRowContent(TimerSettings settings, Function1 action, int kind, byte marker) {
        this.kind = kind;
        this.settings = settings;
        this.onClick = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    FendaDexHelpers.showDisplayHint(settings, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = ((Integer) changedArg).intValue();
                    // The body runs unless the low two bits of flags equal 2 and the composer
                    // allows skipping. In that case skipToGroupEnd keeps the previous output; e.g.
                    // flags 2 may skip, while flags 0 or 3 always run.
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        boolean overtime = settings.overtime;
                        // Uses a non-short-circuit OR, so both changed checks always run and the
                        // composer records both values.
                        boolean changedInstance = composer.changed(onClick) | composer.changed(settings);
                        Object rememberedValue = composer.rememberedValue();
                        // A new SettingsFieldSetter is made only when changedInstance is set or nothing
                        // has been remembered yet. Otherwise the remembered one is reused across
                        // recompositions.
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new SettingsFieldSetter(4, onClick, settings);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // Only the displayed field and the setter's first number (4 here, then 2
                        // and 3) differ between the three switch branches.
                        SwitchKt.Switch(overtime, (Function1) rememberedValue, null, null, false, null, null, composer, 0, 124);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = ((Integer) changedArg).intValue();
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        boolean autoAdvance = settings.autoAdvance;
                        boolean changedInstance = composer.changed(onClick) | composer.changed(settings);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            // Same remember pattern as the overtime row, with the setter tied to
                            // autoAdvance.
                            rememberedValue = new SettingsFieldSetter(2, onClick, settings);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        SwitchKt.Switch(autoAdvance, (Function1) rememberedValue, null, null, false, null, null, composer, 0, 124);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean showClock = settings.showClock;
                    boolean changedInstance = composer.changed(onClick) | composer.changed(settings);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // Same remember pattern, with the setter tied to showClock; any kind other
                        // than 0, 1 or 2 ends up here.
                        rememberedValue = new SettingsFieldSetter(3, onClick, settings);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SwitchKt.Switch(showClock, (Function1) rememberedValue, null, null, false, null, null, composer, 0, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
