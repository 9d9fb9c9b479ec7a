package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.TextBridge;

/**
 * Two-argument lambda group; kind picks the body. Kinds 2 and 3 are the titles of the remote
 * control's confirm dialogs: switching to another programme item (a TimerItem) and removing an
 * item from the programme editor (a ProgramItem). An empty title reads "Untitled", as in the list.
 * Kind 5 is the title of the update dialog (an UpdateInfo).
 */
public final class DialogTitleContent implements Function2 {
    public final int kind;
    public final Object captured;
    /** Kind 0 only: the changed flags of the call it restarts. */
    public int restartFlags;

    public DialogTitleContent(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /** Kind 0: restarts FendaDexHelpers.showChoiceButton (the role chooser) with its callback. */
    public DialogTitleContent(Function1 choose, int changed) {
        this.kind = 0;
        this.captured = choose;
        this.restartFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (this.kind) {
            case 0: {
                FendaDexHelpers.showChoiceButton((Function1) this.captured, composer, RecomposeScopeImplKt.updateChangedFlags(this.restartFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                TimerItem item = (TimerItem) this.captured;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String title = item.getTitle().length() == 0 ? FendaDexHelpers.localize("Untitled") : item.getTitle();
                    TextBridge.text(FendaDexHelpers.localize("Switch to \u201c%@\u201d?", title), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                UpdateInfo update = (UpdateInfo) this.captured;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextBridge.text(FendaDexHelpers.localize("Timer %@ is available", update.version), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ProgramItem item = (ProgramItem) this.captured;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String title = (String) item.titleState.getValue();
                    if (title.length() == 0) {
                        title = FendaDexHelpers.localize("Untitled");
                    }
                    TextBridge.text(FendaDexHelpers.localize("Remove \u201c%@\u201d?", title), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
