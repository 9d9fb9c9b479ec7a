/*
 * Immutable value holding a numeric id and non-null text. Equality, hashing and toString all use
 * both fields, so two messages with the same id and text compare equal.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

public final class TimerMessage {
    public final int id;
    public final String text;

    public TimerMessage(String text, int id) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerMessage)) {
            return false;
        }
        TimerMessage message = (TimerMessage) other;
        if (this.id != message.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, message.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id's hash plus the text's hash; for example, id 2 contributes
        // 62.
        int result = Integer.hashCode(this.id) * 31;
        return this.text.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TimerMessage(id=" + this.id + ", text=" + this.text + ")";
    }
}
