package app.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks of the update dialog, chosen by kind: 1 is "Try again" after a failure (back to the
 * offer, so the update can be started again), 4 gives the download progress of a Downloading
 * state (target) as a fraction for the progress bar.
 */
public final class UpdateAction implements Function0 {
    public final int kind;
    public final Object target;

    public UpdateAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 4) {
            // For example 42 % gives 0.42F.
            return ((Downloading) this.target).percent / 100.0F;
        }
        UpdateInstaller.setState(UpdateReady.INSTANCE);
        return Unit.INSTANCE;
    }
}
