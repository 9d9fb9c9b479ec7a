/*
 * A composable lambda that, when invoked with a Composer, renders one screen chosen by mode and
 * hands it the owner view model and the onDone callback. The changed value given to the
 * constructor is not stored, and the changedArg passed at invoke is only cast, so every call uses
 * the same fixed flags.
 */
package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StepAction implements Function2 {
    public final int mode;
    public final ClientViewModel owner;
    public final Function0 onDone;

    public StepAction(ClientViewModel owner, Function0 onDone, int changed, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // These casts throw if the first argument is not a Composer or the second is not an
        // Integer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Each mode renders a different composable with the same arguments
        switch (this.mode) {
            case 0: {
                RemoteScreenKt.DisplayScreen(this.owner, this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            }
            case 1: {
                RemoteScreenKt.SetupScreen(this.owner, this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            }
            // Mode 2 and any other value both render ConnectionStatus.
            case 2: {
                TimerComposablesKt.ConnectionStatus(this.owner, this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            }
            default: {
                TimerComposablesKt.ConnectionStatus(this.owner, this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
