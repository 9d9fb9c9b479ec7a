package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the dialog scaffold with its captured arguments. */
public final class DialogScaffoldRestart implements Function2 {
    public final String address;
    public final Function0 step;
    public final Function2 next;
    public final ComposableLambda store;
    public final int flags;
    public final int mode;

    public DialogScaffoldRestart(String address, Function0 step, Function2 next, ComposableLambda store, int flags, int mode) {
        this.address = address;
        this.step = step;
        this.next = next;
        this.store = store;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer)composerObj;
        ((Integer)changedObj).getClass();
        // Bit 0 of flags is set before it goes through updateChangedFlags; mode is passed on unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RemoteScreenKt.DialogScaffold(this.address, this.step, this.next, this.store, composer, changed, this.mode);
        return Unit.INSTANCE;
    }
}
