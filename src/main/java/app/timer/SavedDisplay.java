/*
 * Holds what is needed to reach a display again: a required name plus an optional display id,
 * service name, host, port and secret. The connection code builds discovered entries with a name,
 * display id and service name, and typed ones with a host and port, both with an empty secret.
 * copy rebuilds an entry with a new name and id and carries the network fields over.
 */
package app.timer;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/** A display remembered for reconnecting. */
public final class SavedDisplay {
    public final String name;
    public final String displayId;
    public final String serviceName;
    public final String host;
    public final Integer port;
    /**
     * May be null; hashCode and toString handle a null array, giving 0 and "null".
     */
    public final byte[] secret;

    public SavedDisplay(String name, String displayId, String serviceName, String host, Integer port, byte[] secret) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.displayId = displayId;
        this.serviceName = serviceName;
        this.host = host;
        this.port = port;
        this.secret = secret;
    }

    /** Copy with a new name and display id; mask bit 32 keeps the old secret. */
    public static SavedDisplay copy(SavedDisplay receiver, String name, String displayId, byte[] secret, int mask) {
        // serviceName, host and port always come from receiver. Bit 32 of mask picks receiver's
        // secret over the argument; other bits are ignored. Example: mask = 32 keeps the old
        // secret, mask = 0 uses the given one.
        String serviceName = receiver.serviceName;
        String host = receiver.host;
        Integer port = receiver.port;
        byte[] newSecret = (mask & 32) != 0 ? receiver.secret : secret;
        // The name is checked after the fields are read, so a null name still fails before any
        // object is built.
        Intrinsics.checkNotNullParameter(name, "name");
        return new SavedDisplay(name, displayId, serviceName, host, port, newSecret);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SavedDisplay)) return false;
        SavedDisplay that = (SavedDisplay) other;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.displayId, that.displayId)) return false;
        if (!Intrinsics.areEqual(this.serviceName, that.serviceName)) return false;
        if (!Intrinsics.areEqual(this.host, that.host)) return false;
        if (!Intrinsics.areEqual(this.port, that.port)) return false;
        if (!Intrinsics.areEqual(this.secret, that.secret)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        // Each nullable field hashes to 0 when null, which keeps hashCode consistent with areEqual
        // treating two nulls as equal.
        result = 31 * result + (this.displayId == null ? 0 : this.displayId.hashCode());
        result = 31 * result + (this.serviceName == null ? 0 : this.serviceName.hashCode());
        result = 31 * result + (this.host == null ? 0 : this.host.hashCode());
        result = 31 * result + (this.port == null ? 0 : this.port.hashCode());
        // Arrays.hashCode hashes the secret by its contents.
        result = 31 * result + Arrays.hashCode(this.secret);
        return result;
    }

    @Override
    public String toString() {
        return "SavedDisplay(name=" + this.name + ", displayID=" + this.displayId + ", serviceName=" + this.serviceName + ", host=" + this.host + ", port=" + this.port + ", secret=" + Arrays.toString(this.secret) + ")";
    }
}
