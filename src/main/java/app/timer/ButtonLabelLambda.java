/*
 * Provides the content of a TextButton row, drawing the stored label in error red. Kind 0 puts the
 * label into the localized sentence for removing it from the display, and every other kind shows
 * the label as given. Both branches draw only when the changed flags call for it and otherwise
 * skip the group.
 */
package app.timer;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.TextBridge;

public final class ButtonLabelLambda implements Function3 {
    /**
     * 0 selects the remove-from-display sentence; any other value shows label unchanged.
     */
    public final int kind;
    public final String label;

    /**
     * label comes first in this constructor, kind second.
     */
    public ButtonLabelLambda(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                RowScope row = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(row, "$this$TextButton");
                // Text is drawn only when this check passes. Otherwise the group is skipped
                // through skipToGroupEnd() and nothing else changes.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The label fills the %@ placeholder of the localized sentence.
                    TextBridge.text(
                            FendaDexHelpers.localize(
                                    "Remove “%@” from the display", this.label),
                            null,
                            Palette.ERROR_RED,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            384,
                            0,
                            131066);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                RowScope row = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(row, "$this$TextButton");
                // Same skip check as kind 0; only the text passed differs.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextBridge.text(
                            this.label,
                            null,
                            Palette.ERROR_RED,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            384,
                            0,
                            131066);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
