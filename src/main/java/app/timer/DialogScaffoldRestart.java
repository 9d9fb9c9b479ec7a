/*
 * Re-runs RemoteScreenKt.DialogScaffold with the title, close callback, actions, content and flags
 * captured when the object was built. invoke casts its first argument to Composer and calls
 * getClass on the second, so a null flag throws NullPointerException and a non-Integer one throws
 * ClassCastException.
 */
package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the dialog scaffold with its captured arguments. */
public final class DialogScaffoldRestart implements Function2 {
    public final String title;
    public final Function0 onClose;
    public final Function2 actions;
    public final ComposableLambda content;
    /**
     * Flags of the call being repeated; for example, 4 becomes 4 | 1 = 5 before
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed back as is.
     */
    public final int defaults;

    public DialogScaffoldRestart(String title, Function0 onClose, Function2 actions, ComposableLambda content, int changed, int defaults) {
        this.title = title;
        this.onClose = onClose;
        this.actions = actions;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer)composerObj;
        ((Integer)changedObj).getClass();
        // Bit 0 of changed is set before it goes through updateChangedFlags; defaults is passed on
        // unchanged.
        RemoteScreenKt.DialogScaffold(this.title, this.onClose, this.actions, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
