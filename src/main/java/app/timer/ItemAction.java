/*
 * Invoking it performs the action picked by kind: 0, 1 and 2 remove the SnapshotStateList element
 * at index or move it one slot earlier or later, and any other kind returns an InetSocketAddress
 * with target as host and index as port.
 */
package app.timer;

import java.net.InetSocketAddress;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int index;

    public ItemAction(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                SnapshotStateList list = (SnapshotStateList) this.target;
                list.remove(this.index);
                return Unit.INSTANCE;
            }
            case 1 -> {
                SnapshotStateList list = (SnapshotStateList) this.target;
                // Removal shifts later items down first, so [a,b,c] with index 1 gives [b,a,c];
                // index must be at least 1 for the reinsertion slot to exist.
                list.add(this.index - 1, list.remove(this.index));
                return Unit.INSTANCE;
            }
            case 2 -> {
                SnapshotStateList list = (SnapshotStateList) this.target;
                list.add(this.index + 1, list.remove(this.index));
                return Unit.INSTANCE;
            }
            default -> {
                String host = (String) this.target;
                int port = this.index;
                return new InetSocketAddress(host, port);
            }
        }
    }
}
