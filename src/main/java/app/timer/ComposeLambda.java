package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {

    public final int mode;

    public final Object first;
    public final Object second;
    /**
     * Holds a Function0 in mode 0 and a ComposableLambda in mode 1. invoke casts by mode, so each constructor must
     * set the matching mode.
     */
    public final Function callback;
    public final int flags;

    public ComposeLambda(ClientViewModel viewModel, ReceivedState received, Function0 onDone, int flags) {
        this.mode = 0;
        this.first = viewModel;
        this.second = received;
        this.callback = onDone;
        this.flags = flags;
    }

    public ComposeLambda(String title, String subtitle, ComposableLambda content, int changed, int flags) {
        this.mode = 1;
        this.first = title;
        this.second = subtitle;
        this.callback = content;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                Function0 action = (Function0) this.callback;
                RemoteScreenKt.TimerScreen((ClientViewModel) this.first, (ReceivedState) this.second, action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                // Here flags goes last and a fixed 385 goes through updateChangedFlags, unlike mode 0, which
                // passes flags | 1 through it.
                FendaDexHelpers.showCardSection((String) this.first, (String) this.second, (ComposableLambda) this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(385), this.flags);
                break;
        }
        return Unit.INSTANCE;
    }

}
