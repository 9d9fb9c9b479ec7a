/*
 * Pairs a non-null TimerState with the time in milliseconds at which it arrived. Equality and
 * hashing use both fields, so the same state received at two different times gives two unequal
 * objects.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

/** A timer state together with the time it was received. */
public final class ReceivedState {
    public final TimerState state;
    public final long receivedAtMs;

    public ReceivedState(TimerState state, long receivedAtMs) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.receivedAtMs = receivedAtMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReceivedState)) return false;
        ReceivedState that = (ReceivedState) other;
        if (!Intrinsics.areEqual(this.state, that.state)) return false;
        if (this.receivedAtMs != that.receivedAtMs) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.state.hashCode();
        // Long.hashCode folds the high and low 32 bits together with XOR.
        result = 31 * result + Long.hashCode(this.receivedAtMs);
        return result;
    }

    @Override
    public String toString() {
        return "ReceivedState(state=" + this.state + ", receivedAtMs=" + this.receivedAtMs + ")";
    }
}
