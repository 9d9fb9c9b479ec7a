/*
 * Holds one program entry as a key plus observable title and length strings that the UI can edit
 * in place; title and length must be non-null, and setting an equal string does not count as a
 * change.
 */
package app.timer;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramItem {

    public final String key;
    public final MutableState titleState;
    public final MutableState lengthState;

    public ProgramItem(String key, String title, String length) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(length, "length");
        this.key = key;
        this.titleState = SnapshotStateKt.mutableStateOf(title, SnapshotStateKt.structuralEqualityPolicy());
        this.lengthState = SnapshotStateKt.mutableStateOf(length, SnapshotStateKt.structuralEqualityPolicy());
    }
}
