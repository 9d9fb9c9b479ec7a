/*
 * Fills a TextButton's row with a label chosen from kind and the Boolean in state. invoke reads
 * the state during composition, so a change to it recomposes the label, and it returns before
 * drawing anything when the composer allows the group to be skipped.
 */
package app.timer;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SizeBridge;
import androidx.compose.material3.ProgressIndicatorBridge;
import androidx.compose.material3.TextBridge;

/**
 * TextButton label that follows a Boolean state. Kind 0 is the message picker's edit button:
 * "Done" while editing, "Edit" otherwise. Any other kind is the licence Activate button: a small
 * spinner while the activation runs, "Activate" otherwise.
 */
public final class TextButtonLabel implements Function3 {
    public final int kind;
    public final MutableState state;

    public TextButtonLabel(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) receiver;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Throws if the row scope is null.
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Drawing is skipped only when changed & 17 equals 16 and shouldExecute agrees;
        // skipToGroupEnd then keeps the composer's group structure in step.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean on = (Boolean) this.state.getValue();
        switch (this.kind) {
            case 0:
                TextBridge.text(on ? FendaDexHelpers.localize("Done") : FendaDexHelpers.localize("Edit"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            default:
                if (on) {
                    // The two branches open replace groups with different keys, so switching
                    // between spinner and text replaces the content instead of reusing the other
                    // branch's slots.
                    composer.startReplaceGroup(-1271152700);
                    ProgressIndicatorBridge.circularProgressIndicator(SizeBridge.size(Modifier.Companion, 16), 0L, 2, 0L, 0, composer, 390, 26);
                } else {
                    composer.startReplaceGroup(-1271152699);
                    TextBridge.text(FendaDexHelpers.localize("Activate"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                // Closes whichever replace group the branch above opened; both branches need it.
                composer.endReplaceGroup();
                break;
        }
        return Unit.INSTANCE;
    }
}
