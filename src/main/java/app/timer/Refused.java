/*
 * A ConnectionState carrying a reason string, equal to another Refused only when the reasons
 * match; equals tolerates a null reason but hashCode dereferences it, so hashing needs a non-null
 * reason.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;


public final class Refused extends ConnectionState {
    public final String reason;

    public Refused(String reason) {
        this.reason = reason;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Refused)) {
            return false;
        }
        Refused that = (Refused) other;
        if (!Intrinsics.areEqual(this.reason, that.reason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return "Refused(reason=" + this.reason + ")";
    }
}
