package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsPanelRestart implements Function2 {
    public final TimerViewModel viewModel;
    public final boolean enabled;
    public final Function0 onAction;

    /**
     * The changed argument is not stored. invoke always passes flags derived from the constant 385
     * instead.
     */
    public SettingsPanelRestart(TimerViewModel viewModel, boolean enabled, Function0 onAction, int changed) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        FendaDexHelpers.showSettingsPanel(this.viewModel, this.enabled, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
