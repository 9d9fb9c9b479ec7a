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

    public ComposeLambda(ClientViewModel f, ReceivedState g, Function0 h, int flags) {
        this.mode = 0;
        this.first = f;
        this.second = g;
        this.callback = h;
        this.flags = flags;
    }

    public ComposeLambda(String f, String g, ComposableLambda h, int changed, int flags) {
        this.mode = 1;
        this.first = f;
        this.second = g;
        this.callback = h;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object composer, Object changed) {
        Object f;
        Object g;
        Object h;
        switch (this.mode) {
            case 0:
                f = this.first;
                g = this.second;
                Function0 action = (Function0) this.callback;
                RemoteScreenKt.TimerScreen((ClientViewModel) f, (ReceivedState) g, action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                f = this.first;
                g = this.second;
                h = this.callback;
                // Here flags goes last and a fixed 385 goes through updateChangedFlags, unlike mode 0, which
                // passes flags | 1 through it.
                FendaDexHelpers.showCardSection((String) f, (String) g, (ComposableLambda) h, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(385), this.flags);
                break;
        }
        return Unit.INSTANCE;
    }

}
