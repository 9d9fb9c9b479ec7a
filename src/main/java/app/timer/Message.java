/*
 * Command value wrapping one text; equality and hash depend on the text alone.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Command that shows a text message.
 */
public final class Message extends Command {

    public final String text;

    public Message(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Message)) return false;
        if (!Intrinsics.areEqual(this.text, ((Message) other).text)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on text directly, so a null text throws here, although equals accepts
        // null.
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return "Message(text=" + this.text + ")";
    }
}
