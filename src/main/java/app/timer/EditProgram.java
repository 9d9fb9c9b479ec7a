package app.timer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash cover baseRev as well as items, so the same items with different baseRev are
 * different commands.
 */
public final class EditProgram extends Command {

    public final int baseRev;
    public final List items;

    public EditProgram(int baseRev, List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.baseRev = baseRev;
        this.items = items;
    }

    @Override // app.timer.Command
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditProgram)) {
            return false;
        }
        EditProgram editProgram = (EditProgram) obj;
        if (this.baseRev != editProgram.baseRev) {
            return false;
        }
        return Intrinsics.areEqual(this.items, editProgram.items);
    }

    @Override // app.timer.Command
    public final int hashCode() {
        // For example, baseRev 2 adds 62 to the hash of items.
        return this.items.hashCode() + (Integer.hashCode(this.baseRev) * 31);
    }

    @Override // app.timer.Command
    public final String toString() {
        return "EditProgram(baseRev=" + this.baseRev + ", items=" + this.items + ")";
    }
}
