package app.timer;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The key is fixed for the item's lifetime; title and length are held as mutable state.
 */
public final class ProgramItem {

    public final String key;
    public final MutableState title;
    public final MutableState length;

    public ProgramItem(String key, String title, String length) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(length, "length");
        this.key = key;
        this.title = SnapshotStateKt.mutableStateOf(title, SnapshotStateKt.structuralEqualityPolicy());
        this.length = SnapshotStateKt.mutableStateOf(length, SnapshotStateKt.structuralEqualityPolicy());
    }
}
