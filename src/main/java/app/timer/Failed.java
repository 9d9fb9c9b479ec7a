package app.timer;

import kotlin.jvm.internal.Intrinsics;

public final class Failed extends UpdateState {
    public final String message;

    public Failed(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Failed)) {
                return false;
            } else {
                Failed failed = (Failed) other;
                if (!Intrinsics.areEqual(this.message, failed.message)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * equals looks only at message through Intrinsics.areEqual, and this hash uses message alone. A null
     * message throws here.
     */
    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return "Failed(message=" + this.message + ")";
    }

}
