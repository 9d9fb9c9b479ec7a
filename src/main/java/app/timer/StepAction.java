package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body chosen by mode. owner and onDone pass unchanged to whichever screen is drawn.
 */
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
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        // The second argument must be an Integer. It is only type-checked and never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Each mode renders a different composable with the same arguments
        switch (mode) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                RemoteScreenKt.DisplayScreen(this.owner, this.onDone, composer, changed);
                break;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                RemoteScreenKt.SetupScreen(this.owner, this.onDone, composer, changed);
                break;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                TimerComposablesKt.ConnectionStatus(this.owner, this.onDone, composer, changed);
                break;
            }
            // Modes outside 0 to 2 fall back to the same ConnectionStatus call as mode 2.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                TimerComposablesKt.ConnectionStatus(this.owner, this.onDone, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
