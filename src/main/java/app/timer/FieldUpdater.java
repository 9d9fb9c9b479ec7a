/*
 * Compose callback whose action depends on kind: kinds 0 and 1 store incoming text into a state
 * holder and then set a flag state to false, and any other kind starts an update install. The two
 * Object slots are cast differently for each kind, so the constructor arguments must match the
 * kind used.
 */
package app.timer;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FieldUpdater implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public FieldUpdater(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                MutableState target = (MutableState) this.first;
                MutableState flag = (MutableState) this.second;
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                target.setValue(text);
                flag.setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                ProgramItem item = (ProgramItem) this.second;
                MutableState flag = (MutableState) this.first;
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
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
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind 1 and fills the slots in swapped order, with the flag in first and the item in
     * second, to match the casts in case 1.
     */
    public FieldUpdater(ProgramItem programItem, MutableState flag) {
        this.kind = 1;
        this.second = programItem;
        this.first = flag;
    }
}
