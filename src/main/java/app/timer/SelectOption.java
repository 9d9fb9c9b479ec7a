/*
 * Carries an item identifier as a Command, with equality, hashing and text form based only on
 * itemId.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

public final class SelectOption extends Command {
    public final String itemId;

    public SelectOption(String itemId) { this.itemId = itemId; }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectOption)) return false;
        SelectOption other = (SelectOption) o;
        // Intrinsics.areEqual also treats two null identifiers as equal.
        return Intrinsics.areEqual(this.itemId, other.itemId);
    }

    @Override public final int hashCode() { return this.itemId.hashCode(); }

    @Override public final String toString() { return "Select(itemID=" + this.itemId + ")"; }
}
