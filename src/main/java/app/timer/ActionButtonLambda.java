/*
 * Compose content lambda that draws either a text button wired to the stored click callback or the
 * help sheet, depending on kind. The composer and the changed flags arrive as the two invoke
 * arguments, and every call returns Unit.
 */
package app.timer;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionButtonLambda implements Function2 {
    public final int kind;
    public final Function0 content;

    // this form always builds the kind-1 lambda
    public ActionButtonLambda(Function0 content, int kind) {
        this.kind = 1;
        this.content = content;
    }

    /**
     * Keeps the given kind; the marker byte is not stored and only separates this signature from
     * the two-argument one.
     */
    public ActionButtonLambda(Function0 content, int kind, byte marker) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 draws its button with the LAMBDA_CACHE_O label content. Kind 1 ignores changedArg
        // and delegates to showHelpSheet. Every other kind takes the default branch, which uses
        // LAMBDA_CACHE_AF.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Kinds 0 and 2 draw only when composer.shouldExecute returns true; otherwise skipToGroupEnd() is called.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ButtonKt.TextButton(this.content, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_O, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1:
                FendaDexHelpers.showHelpSheet(this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Uses the same skip test as kind 0: with changed = 2, (2 & 3) != 2 is false and
                // changed & 1 is 0.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ButtonKt.TextButton(this.content, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_AF, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
