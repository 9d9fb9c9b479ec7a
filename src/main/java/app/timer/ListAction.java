package app.timer;

import java.util.UUID;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Add button of an editable list. Kind 0 appends an empty message preset; any other kind appends
 * a new programme item with a fresh key and empty title and length.
 */
public final class ListAction implements Function0 {
    public final int kind;
    public final SnapshotStateList list;

    public ListAction(SnapshotStateList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.list.add("");
                break;
            default:
                String key = UUID.randomUUID().toString();
                this.list.add(new ProgramItem(key, "", ""));
                break;
        }
        return Unit.INSTANCE;
    }
}
