/*
 * Immutable snapshot of the timer that compares field by field and serialises to a JSON object in
 * which optional keys appear only when their values are non-null. A second constructor takes a bit
 * mask in place of locked, substitutes defaults for the selected arguments and then delegates to
 * the main constructor. itemId, nextTitle, nextSeconds, flash, message and locked may be null.
 * hashCode dereferences phase and title, so those two must be non-null.
 */
package app.timer;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Snapshot of the timer: phase, current and next item, timing, and optional flash, message and
 * lock values. Serialises to JSON with {@link #toJson()}.
 */
public final class TimerState {
    public final int rev;                 // revision number
    public final TimerPhase phase;
    public final String itemId;           // item id, nullable
    public final String title;
    public final String nextTitle;        // title of the next item, nullable
    public final Integer nextSeconds;     // length of the next item in seconds, nullable
    public final long totalMs;            // full duration of the current item
    public final long remainingMs;        // remaining time of the current item
    /**
     * Part of equality, hash and JSON; the masked constructor defaults it to true.
     */
    public final boolean overtime;

    public TimerState(
        int rev,
        TimerPhase phase,
        String itemId,
        String title,
        String nextTitle,
        Integer nextSeconds,
        long totalMs,
        long remainingMs,
        boolean overtime,
        TimerFlash flash,
        TimerMessage message,
        Boolean locked
    ) {
        this.rev = rev;
        this.phase = phase;
        this.itemId = itemId;
        this.title = title;
        this.nextTitle = nextTitle;
        this.nextSeconds = nextSeconds;
        this.totalMs = totalMs;
        this.remainingMs = remainingMs;
        this.overtime = overtime;
        this.flash = flash;
        this.message = message;
        this.locked = locked;
    }

    // true unless idle with nothing scheduled
    public final boolean isActive() {
        // IDLE with totalMs 0 is inactive. IDLE with totalMs 1000 counts as active, and so does
        // any other phase even when totalMs is 0.
        return phase != TimerPhase.IDLE || totalMs > 0;
    }

    public final TimerFlash flash;

    public final TimerMessage message;

    /**
     * Null means there is no lock value; toJson then omits the key, and the masked constructor
     * always passes null.
     */
    public final Boolean locked;

    public final Boolean getLocked() {
        return locked;
    }

    public final String getNextTitle() {
        return nextTitle;
    }

    public final TimerPhase getPhase() {
        return phase;
    }

    public final long getTotalMs() {
        return totalMs;
    }

    /**
     * Compares all twelve fields: phase by reference, primitives by value, and reference fields
     * through the null-aware areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerState)) {
            return false;
        }
        TimerState state = (TimerState) other;
        if (rev != state.rev) {
            return false;
        }
        if (phase != state.phase) {
            return false;
        }
        if (!Intrinsics.areEqual(itemId, state.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, state.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(nextTitle, state.nextTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(nextSeconds, state.nextSeconds)) {
            return false;
        }
        if (totalMs != state.totalMs) {
            return false;
        }
        if (remainingMs != state.remainingMs) {
            return false;
        }
        if (overtime != state.overtime) {
            return false;
        }
        if (!Intrinsics.areEqual(flash, state.flash)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, state.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(locked, state.locked)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a new JSONObject on each call. A null optional field produces no key at all rather
     * than a JSON null.
     */
    public final JSONObject toJson() {
        try {
            // These six keys are always written, and phase is written as its key rather than the
            // enum name.
            JSONObject root = new JSONObject()
                .put("rev", rev)
                .put("phase", phase.key)
                .put("title", title)
                .put("totalMs", totalMs)
                .put("remainingMs", remainingMs)
                .put("overtime", overtime);
            if (itemId != null) {
                // The JSON key is spelled itemID, not itemId, matching toString, and readers must
                // use that spelling.
                root.put("itemID", itemId);
            }
            if (nextTitle != null) {
                root.put("nextTitle", nextTitle);
            }
            if (nextSeconds != null) {
                root.put("nextSeconds", nextSeconds.intValue());
            }
            // Flash is nested as an object with id, text and its own remainingMs, which is kept
            // apart from the top-level remainingMs.
            if (flash != null) {
                root.put("flash", new JSONObject()
                    .put("id", flash.id)
                    .put("text", flash.text)
                    .put("remainingMs", flash.remainingMs));
            }
            if (message != null) {
                root.put("message", new JSONObject()
                    .put("id", message.id)
                    .put("text", message.text));
            }
            if (locked != null) {
                // Written only when locked is set, so a reader can tell false from absent.
                root.put("locked", locked.booleanValue());
            }
            return root;
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchanged without a throws clause, so callers
            // receive it as if unchecked.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31 and uses 0 for each null nullable
        // field, which keeps the hash consistent with equals.
        int result = Integer.hashCode(rev) * 31;
        result = (phase.hashCode() + result) * 31;
        result = (result + (itemId == null ? 0 : itemId.hashCode())) * 31;
        result = (title.hashCode() + result) * 31;
        result = (result + (nextTitle == null ? 0 : nextTitle.hashCode())) * 31;
        result = ((((result + (nextSeconds == null ? 0 : nextSeconds.hashCode())) * 31 + Long.hashCode(totalMs)) * 31 + Long.hashCode(remainingMs)) * 31 + Boolean.hashCode(overtime)) * 31;
        result = (result + (flash == null ? 0 : flash.hashCode())) * 31;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        return result + (locked == null ? 0 : locked.hashCode());
    }

    @Override
    public final String toString() {
        return "TimerState(rev=" + rev + ", phase=" + phase + ", itemID=" + itemId + ", title=" + title + ", nextTitle=" + nextTitle
                + ", nextSeconds=" + nextSeconds + ", totalMs=" + totalMs + ", remainingMs=" + remainingMs + ", overtime=" + overtime + ", flash=" + flash
                + ", message=" + message + ", locked=" + locked + ")";
    }

    /**
     * Defaults constructor: each set bit in mask replaces the matching argument with its default;
     * locked is always null.
     */
    public TimerState(
            int rev,
            TimerPhase phase,
            String itemId,
            String title,
            String nextTitle,
            Integer nextSeconds,
            long totalMs,
            long remainingMs,
            boolean overtime,
            TimerFlash flash,
            TimerMessage message,
            int mask
    ) {
        // Each masked argument is replaced without being read. For example, mask 1 | 64 | 128 =
        // 193 gives rev 0, totalMs 0 and remainingMs 0 and keeps every other argument.
        this(
            (mask & 1) != 0 ? 0 : rev,
            (mask & 2) != 0 ? TimerPhase.IDLE : phase,
            (mask & 4) != 0 ? null : itemId,
            (mask & 8) != 0 ? "" : title,
            (mask & 16) != 0 ? null : nextTitle,
            (mask & 32) != 0 ? null : nextSeconds,
            (mask & 64) != 0 ? 0L : totalMs,
            (mask & 128) != 0 ? 0L : remainingMs,
            (mask & 256) != 0 ? true : overtime,
            (mask & 512) != 0 ? null : flash,
            (mask & 1024) != 0 ? null : message,
            null
        );
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object is thrown. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
