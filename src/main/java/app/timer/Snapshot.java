/*
 * Immutable record of thirteen fields describing one timer state: the program, settings and phase,
 * an optional item id, title and message text, and several long and int timing and counter values.
 * The constructor rejects null for every reference field except itemId. equals, hashCode and
 * toString each cover all thirteen fields in declaration order, so two snapshots are equal only
 * when every field matches, and a new field has to go into all three to keep equals and hashCode
 * consistent.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

public final class Snapshot {
    public final TimerProgram program;

    public final TimerSettings settings;

    public final TimerPhase phase;

    public final String itemId;

    public final String title;

    public final long totalMs;

    public final long baseMs;

    public final long endsAtMs;

    public final long remainingMs;

    public final int flashId;

    public final long flashUntilMs;

    public final int messageId;

    public final String message;

    /**
     * itemId is the only reference argument not passed to Intrinsics.checkNotNullParameter, and hashCode treats a null
     * itemId as 0.
     */
    public Snapshot(TimerProgram program, TimerSettings settings, TimerPhase phase, String itemId, String title, long totalMs, long baseMs, long endsAtMs,
            long remainingMs, int flashId, long flashUntilMs, int messageId, String message) {
        // These checks run before any field is assigned, so a null argument throws and no instance
        // is produced.
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        this.program = program;
        this.settings = settings;
        this.phase = phase;
        this.itemId = itemId;
        this.title = title;
        this.totalMs = totalMs;
        this.baseMs = baseMs;
        this.endsAtMs = endsAtMs;
        this.remainingMs = remainingMs;
        this.flashId = flashId;
        this.flashUntilMs = flashUntilMs;
        this.messageId = messageId;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits first; after that, fields are compared in declaration order and
        // the first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof Snapshot)) {
            return false;
        } else {
            Snapshot snapshot = (Snapshot) other;
            if (!Intrinsics.areEqual(program, snapshot.program)) {
                return false;
            } else if (!Intrinsics.areEqual(settings, snapshot.settings)) {
                return false;
            } else if (phase != snapshot.phase) {
                return false;
            } else if (!Intrinsics.areEqual(itemId, snapshot.itemId)) {
                return false;
            } else if (!Intrinsics.areEqual(title, snapshot.title)) {
                return false;
            } else if (totalMs != snapshot.totalMs) {
                return false;
            } else if (baseMs != snapshot.baseMs) {
                return false;
            } else if (endsAtMs != snapshot.endsAtMs) {
                return false;
            } else if (remainingMs != snapshot.remainingMs) {
                return false;
            } else if (flashId != snapshot.flashId) {
                return false;
            } else if (flashUntilMs != snapshot.flashUntilMs) {
                return false;
            } else if (messageId != snapshot.messageId) {
                return false;
            } else if (!Intrinsics.areEqual(message, snapshot.message)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from program's hash and folds each later field in as result times 31 plus its
        // hash; int overflow wraps silently.
        int result = program.hashCode();
        result = result * 31 + settings.hashCode();
        result = result * 31 + phase.hashCode();
        result = result * 31 + (itemId == null ? 0 : itemId.hashCode());
        // The extra * 31 after title scales the result before totalMs is added.
        result = (result * 31 + title.hashCode()) * 31;
        // Long.hashCode xors the high 32 bits into the low ones, so a totalMs of 5000 contributes
        // 5000 unchanged.
        result = (result + Long.hashCode(totalMs)) * 31;
        result = (result + Long.hashCode(baseMs)) * 31;
        result = (result + Long.hashCode(endsAtMs)) * 31;
        result = (result + Long.hashCode(remainingMs)) * 31;
        // The int fields are folded in the same way as the long ones.
        result = (result + Integer.hashCode(flashId)) * 31;
        result = (result + Long.hashCode(flashUntilMs)) * 31;
        result = (result + Integer.hashCode(messageId)) * 31;
        // message is added last with no trailing multiply, which ends the chain.
        result = result + message.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The labels itemID, flashID and messageID differ in case from the field names.
        return "Snapshot(program=" + program + ", settings=" + settings + ", phase=" + phase + ", itemID=" + itemId + ", title=" + title + ", totalMs=" +
                totalMs + ", baseMs=" + baseMs + ", endsAtMs=" + endsAtMs + ", remainingMs=" + remainingMs + ", flashID=" + flashId + ", flashUntilMs=" +
                flashUntilMs + ", messageID=" + messageId + ", message=" + message + ")";
    }
}
