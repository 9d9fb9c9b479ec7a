package app.timer;

import j4.Function0;
import j4.Function2;
import v3.Unit;

/**
 * Composable wrapper that forwards tag, label, source and onDone to Messages.showDialog.
 */
public final class ActionBinding implements Function2 {
    public final String tag;
    public final String label;
    public final u0.p_2 source;
    public final Function0 onDone;
    public final int flags;

    public ActionBinding(String tag, String label, u0.p_2 source, Function0 onDone, int flags) {
        this.tag = tag;
        this.label = label;
        this.source = source;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i0.p_2 composer = (i0.p_2) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of flags is always set before conversion, whatever the caller passed.
        int changed = i0.b_2.v(this.flags | 1);
        Messages.showDialog(this.tag, this.label, this.source, this.onDone, composer, changed);
        return Unit.INSTANCE;
    }
}
