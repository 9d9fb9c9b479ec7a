/*
 * A Compose restart callback: each invoke casts its first argument to a Composer and redraws the
 * settings panel through FendaDexHelpers.showSettingsPanel, using the view model, display flag and
 * close callback fixed at construction, then returns Unit.
 */
package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsPanelRestart implements Function2 {
    /**
     * Set once in the constructor and never changed, so repeated restarts redraw the panel with
     * the same inputs.
     */
    public final TimerViewModel viewModel;
    public final boolean isDisplay;
    public final Function0 onClose;

    /**
     * The changed argument is not stored. invoke always passes flags derived from the constant 385
     * instead.
     */
    public SettingsPanelRestart(TimerViewModel viewModel, boolean isDisplay, Function0 onClose, int changed) {
        this.viewModel = viewModel;
        this.isDisplay = isDisplay;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        FendaDexHelpers.showSettingsPanel(this.viewModel, this.isDisplay, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
