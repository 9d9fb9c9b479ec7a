/*
 * A command that carries a base revision number and a list of items, with value semantics: two
 * instances are equal only when both the revision and the list are equal, and hashCode and
 * toString are built from the same two fields.
 */
package app.timer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EditProgram extends Command {

    public final int baseRev;
    public final List items;

    public EditProgram(int baseRev, List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.baseRev = baseRev;
        this.items = items;
    }

    @Override // app.timer.Command
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditProgram)) {
            return false;
        }
        EditProgram that = (EditProgram) other;
        if (this.baseRev != that.baseRev) {
            return false;
        }
        return Intrinsics.areEqual(this.items, that.items);
    }

    @Override // app.timer.Command
    public final int hashCode() {
        // Combines the two fields as 31 times the revision's hash plus the list's hash; for
        // baseRev 2 and an empty list this gives 2 * 31 + 1 = 63.
        return this.items.hashCode() + (Integer.hashCode(this.baseRev) * 31);
    }

    @Override // app.timer.Command
    public final String toString() {
        return "EditProgram(baseRev=" + this.baseRev + ", items=" + this.items + ")";
    }
}
