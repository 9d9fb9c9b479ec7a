/*
 * Callback that replaces the element at a fixed index of a SnapshotStateList with the edited
 * string it receives, returning Unit.
 */
package app.timer;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Writes the edited text back into the list at a fixed index.
public final class ItemTextSetter implements Function1 {
    public final SnapshotStateList list;
    public final int index;

    public ItemTextSetter(SnapshotStateList list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        // A null value throws here, before the list is touched, so the list only ever receives
        // non-null strings.
        Intrinsics.checkNotNullParameter(text, "it");
        list.set(index, text);
        return Unit.INSTANCE;
    }
}
