/*
 * Value type for a peer: role is required, while id, name and slot may be null. Equality, hashing
 * and toString cover all four fields, and strings are compared by content.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

/** A known peer. */
public final class TimerPeer {
    public final String id;
    public final String name;
    public final String role;
    public final String slot;

    public TimerPeer(String id, String name, String role, String slot) {
        // Only role is checked; a null role fails here, while the other three fields are stored as
        // given.
        Intrinsics.checkNotNullParameter(role, "role");
        this.id = id;
        this.name = name;
        this.role = role;
        this.slot = slot;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimerPeer)) return false;
        TimerPeer that = (TimerPeer) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.role, that.role)) return false;
        if (!Intrinsics.areEqual(this.slot, that.slot)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // id, name and slot may be null, as in equals; a null field hashes to 0.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
        // role needs no null guard because the constructor rejects null.
        result = 31 * result + this.role.hashCode();
        result = 31 * result + (this.slot == null ? 0 : this.slot.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TimerPeer(id=" + this.id + ", name=" + this.name + ", role=" + this.role + ", slot=" + this.slot + ")";
    }
}
