/*
 * Stores the arguments of one showConfirmDialog call so that invoke can repeat that call with a
 * fresh composer and the same title, message, label and both callbacks.
 */
package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts FendaDexHelpers.showConfirmDialog with the arguments of the call it belongs to.
 */
public final class ConfirmDialogRestart implements Function2 {
    public final String title;
    public final String message;
    public final String confirmLabel;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final int changed;

    public ConfirmDialogRestart(String title, String message, String confirmLabel, Function0 onDismiss, Function0 onConfirm, int changed) {
        this.title = title;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value handed to invoke is only unboxed and then ignored. The stored changed
        // flags are passed on with bit 0 forced on, through updateChangedFlags.
        FendaDexHelpers.showConfirmDialog(this.title, this.message, this.confirmLabel, this.onDismiss, this.onConfirm, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
