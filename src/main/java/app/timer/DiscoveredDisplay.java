/*
 * Immutable value holding a name, a socket address and a display id, compared over all three
 * fields. The constructor rejects a null name through Intrinsics; address and displayId are stored
 * unchecked.
 */
package app.timer;

import java.net.InetSocketAddress;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoveredDisplay {
    public final String name;
    public final InetSocketAddress address;
    public final String displayId;

    public DiscoveredDisplay(String name, InetSocketAddress address, String displayId) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.address = address;
        this.displayId = displayId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscoveredDisplay)) {
            return false;
        }
        DiscoveredDisplay that = (DiscoveredDisplay) other;
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, that.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayId, that.displayId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int h = this.name.hashCode() * 31;
        // Combines as (name*31 + address)*31 + displayId, with a null address counted as 0;
        // displayId is dereferenced, so hashing needs it non-null, while equals accepts null
        // address and displayId.
        return this.displayId.hashCode() + ((h + (this.address == null ? 0 : this.address.hashCode())) * 31);
    }

    public final String toString() {
        return "DiscoveredDisplay(name=" + this.name + ", address=" + this.address + ", displayID=" + this.displayId + ")";
    }
}
