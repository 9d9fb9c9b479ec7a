/*
 * Value type holding a single email string, with equals, hashCode and toString all derived from
 * that string alone, so two instances with the same email compare equal and hash alike.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

public final class Licensed extends LicenseState {
    public final String email;

    public Licensed(String email) {
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Licensed)) {
            return false;
        } else {
            Licensed licensed = (Licensed) other;
            // Intrinsics.areEqual lets two null emails match each other.
            if (!Intrinsics.areEqual(email, licensed.email)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return email.hashCode();
    }

    @Override
    public final String toString() {
        return "Licensed(email=" + email + ")";
    }
}
