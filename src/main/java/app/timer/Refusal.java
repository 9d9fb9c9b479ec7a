/*
 * An Outcome that carries a reason string and compares by value on that reason. Its toString
 * prints the name Refused, not Refusal.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

public final class Refusal extends Outcome {
    public final String reason;

    public Refusal(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Refusal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, ((Refusal) other).reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null reason makes hashCode throw, while equals treats two null reasons as equal
        // through Intrinsics.areEqual.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Refused(reason=" + this.reason + ")";
    }
}
