package app.timer;

import android.content.Context;

/**
 * One callback type for three handlers, chosen by kind. Kind 0 sets a text state, kind 1 sets a
 * program item's length, and any other value starts the update.
 */
public final class FieldUpdater implements j4.c_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public FieldUpdater(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object g(Object value) {
        switch (kind) {
            case 0: {
                i0.z0_2 target = (i0.z0_2) this.first;
                i0.z0_2 flag = (i0.z0_2) this.second;
                String text = (String) value;
                k4.k_2.e(text, "it");
                target.setValue(text);
                flag.setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                ProgramItem item = (ProgramItem) this.second;
                i0.z0_2 flag = (i0.z0_2) this.first;
                String text = (String) value;
                k4.k_2.e(text, "it");
                item.lengthState.setValue(text);
                flag.setValue(Boolean.FALSE);
                break;
            }
            default: {
                Context context = (Context) this.first;
                UpdateInfo updateInfo = (UpdateInfo) this.second;
                ((Boolean) value).booleanValue();
                UpdateInstaller.startUpdate(context, updateInfo);
                break;
            }
        }
        return v3.m_2.a;
    }

    /**
     * A shorthand for kind 1. The flag goes into first and the item into second, matching what
     * case 1 reads.
     */
    public FieldUpdater(ProgramItem programItem, i0.z0_2 flag) {
        this.kind = 1;
        this.second = programItem;
        this.first = flag;
    }
}
