/*
 * Supplies text content for Compose. caseId 0 draws a SectionHeader, and any other value draws
 * plain text. The two-argument constructor always yields caseId 0, while the overload with a
 * trailing byte takes caseId from its second argument.
 */
package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.TextBridge;

/** Text content slots, chosen by caseId. */
public final class TextContent implements Function2 {
    public final int caseId;
    public final String text;

    public TextContent(String text, int ignored) { this.caseId = 0; this.text = text; }

    public TextContent(String text, int caseId, byte ignored) { this.caseId = caseId; this.text = text; }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (caseId) {
            // Case 0 ignores the incoming flags and always calls SectionHeader with updated flags
            // 1, leaving any skip decision to SectionHeader.
            case 0: {
                // SectionHeader(text)
                RemoteScreenKt.SectionHeader(text, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Text(text)
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextBridge.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Draws exactly as case 1 does; any caseId other than 0 and 1 lands here.
            default: {
                // Text(text)
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextBridge.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
