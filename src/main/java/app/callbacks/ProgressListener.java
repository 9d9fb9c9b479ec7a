package app.callbacks;

import app.timer.TimerPeer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas chosen by kind: 5, 6 and 7 are the sort keys of the peers list (role, then
 * name, then id); 8 is a tap handler that only takes the tap.
 */
public final class ProgressListener implements Function1 {
    public final int kind;

    public ProgressListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 5:
                return ((TimerPeer) arg).role;
            case 6:
                return ((TimerPeer) arg).name;
            case 7:
                return ((TimerPeer) arg).id;
            default:
                return Unit.INSTANCE;
        }
    }
}
