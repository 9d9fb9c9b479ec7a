/*
 * Keeps a countdown timer's model: a program of items, settings, the phase, the current item,
 * durations in milliseconds, a flash and a message. handleCommand applies one Command at a given
 * time and tick moves the clock on. Both take a snapshot first, compare it after the change, and
 * bump revision and return true only when something differs. While RUNNING the end time endsAtMs
 * decides what is left; otherwise remainingMs does. toState builds the TimerState view for a given
 * now, and toJson writes every field.
 */
package app.timer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class TimerController {
    /**
     * Length loaded by the last item selection or quick duration; Reset restores totalMs and
     * remainingMs to it.
     */
    public long baseMs;
    public int flashId;
    /**
     * Absolute end time of the current flash, or 0 once tick has found it expired.
     */
    public long flashUntilMs;
    /**
     * Null when no program item is selected, for example after a quick duration or after Next past
     * the last item.
     */
    public String itemId;
    public String message = "";
    /**
     * Increases only when new message text differs from the current text.
     */
    public int messageId;
    public TimerPhase phase = TimerPhase.IDLE;
    public TimerProgram program = new TimerProgram();
    /**
     * Not part of the snapshot, so it counts state changes without changing the comparison itself.
     */
    public int revision;
    public TimerSettings settings = new TimerSettings();
    /**
     * Current total length including adjustments; Adjust never lets it drop below 0.
     */
    public long totalMs;
    public String title = "";
    /**
     * Only meaningful while RUNNING; other phases use remainingMs instead.
     */
    public long endsAtMs;
    public long remainingMs;

    /**
     * Linear search of the program for itemId; null when itemId is null or the id is no longer in
     * the program.
     */
    public final Integer findCurrentIndex() {
        String itemId = this.itemId;
        if (itemId != null) {
            Iterator iterator = this.program.items.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual(((TimerItem) iterator.next()).id, itemId)) {
                    break;
                }
                index++;
            }
            if (index >= 0) {
                return index;
            }
            return null;
        }
        return null;
    }

    /**
     * Loads the item as IDLE at full length, for example 90 s giving 90000 ms in baseMs, totalMs
     * and remainingMs; callers that keep it running set endsAtMs themselves.
     */
    public final void selectItem(TimerItem timerItem) {
        this.phase = TimerPhase.IDLE;
        this.itemId = timerItem.id;
        this.title = timerItem.title;
        long length = timerItem.seconds * 1000L;
        this.baseMs = length;
        this.totalMs = length;
        this.remainingMs = length;
    }

    /**
     * Time left is endsAtMs minus now while running, for example 10000 and 12500 giving -2500,
     * which becomes 0 unless overtime is on. An empty message and an expired flash are both
     * reported as null.
     */
    public final TimerState toState(long now) {
        TimerItem nextItem = nextItem();
        String nextTitle = nextItem != null ? nextItem.title : null;
        Integer nextSeconds;
        if (nextItem != null) {
            nextSeconds = nextItem.seconds;
        } else {
            nextSeconds = null;
        }
        long left;
        if (this.phase == TimerPhase.RUNNING) {
            left = this.endsAtMs - now;
        } else {
            left = this.remainingMs;
        }
        if (!this.settings.overtime) {
            left = Math.max(0L, left);
        }
        long flashUntil = this.flashUntilMs;
        TimerFlash flash;
        if (flashUntil > now) {
            flash = new TimerFlash(this.flashId, flashUntil - now, this.settings.flashText);
        } else {
            flash = null;
        }
        TimerMessage timerMessage;
        if (this.message.length() == 0) {
            timerMessage = null;
        } else {
            timerMessage = new TimerMessage(this.message, this.messageId);
        }
        return new TimerState(this.revision, this.phase, this.itemId, this.title, nextTitle, nextSeconds, this.totalMs, left, this.settings.overtime, flash, timerMessage, 2048);
    }

    /**
     * Captures every field except revision; handleCommand and tick compare two of these to decide
     * whether to bump revision.
     */
    public final Snapshot snapshot() {
        return new Snapshot(this.program, this.settings, this.phase, this.itemId, this.title, this.totalMs, this.baseMs, this.endsAtMs, this.remainingMs, this.flashId, this.flashUntilMs, this.messageId, this.message);
    }

    /**
     * Each command type has its own branch, and a type with no branch throws
     * NoWhenBranchMatchedException.
     */
    public final boolean handleCommand(Command command, long now) {
        Snapshot snapshot = snapshot();
        if (command.equals(SimpleCommand.Start)) {
            TimerPhase current = this.phase;
            if (current != TimerPhase.RUNNING) {
                // Start while idle with nothing loaded selects and runs the first item; with an
                // empty program nothing changes and false is returned. Otherwise, for example,
                // remainingMs 30000 at now 1000 gives endsAtMs 31000.
                if (current == TimerPhase.IDLE && this.totalMs == 0L) {
                    TimerItem timerItem = (TimerItem) CollectionsKt.firstOrNull(this.program.items);
                    if (timerItem != null) {
                        selectItem(timerItem);
                        this.endsAtMs = now + this.remainingMs;
                        this.phase = TimerPhase.RUNNING;
                    }
                } else {
                    this.endsAtMs = now + this.remainingMs;
                    this.phase = TimerPhase.RUNNING;
                }
            }
        } else if (command.equals(SimpleCommand.Pause)) {
            TimerPhase current = this.phase;
            if (current == TimerPhase.RUNNING) {
                long left;
                if (current == TimerPhase.RUNNING) {
                    left = this.endsAtMs - now;
                } else {
                    left = this.remainingMs;
                }
                // Freezes what is left: endsAtMs 31000 paused at now 40000 stores 0, or -9000 when
                // overtime is on.
                this.remainingMs = !this.settings.overtime ? Math.max(0L, left) : left;
                this.phase = TimerPhase.PAUSED;
            }
        } else if (command instanceof AdjustCommand) {
            // Ignored while idle with nothing loaded. The delta is clamped to a day, so 100000 s
            // becomes 86400000 ms.
            if (this.totalMs > 0L || this.phase != TimerPhase.IDLE) {
                long deltaMs = RangesKt.coerceIn(((AdjustCommand) command).seconds, -86400, 86400) * 1000L;
                this.totalMs = Math.max(0L, this.totalMs + deltaMs);
                TimerPhase current = this.phase;
                if (current == TimerPhase.RUNNING) {
                    // A running end moves by the delta, but without overtime it is never earlier
                    // than now.
                    long ends = this.endsAtMs += deltaMs;
                    if (!this.settings.overtime) {
                        this.endsAtMs = Math.max(ends, now);
                    }
                } else {
                    long left = this.remainingMs += deltaMs;
                    // A stopped countdown may go below 0 only when paused or finished with
                    // overtime on; an idle one is always clamped at 0.
                    if (!this.settings.overtime || current == TimerPhase.IDLE) {
                        this.remainingMs = Math.max(0L, left);
                    }
                }
            }
        } else if (command.equals(SimpleCommand.Next)) {
            // Next loads the following item as IDLE, or clears the timer entirely when there is
            // none.
            TimerItem next = nextItem();
            if (next != null) {
                selectItem(next);
            } else {
                this.phase = TimerPhase.IDLE;
                this.itemId = null;
                this.title = "";
                this.baseMs = 0L;
                this.totalMs = 0L;
                this.remainingMs = 0L;
            }
        } else if (command instanceof SelectOption) {
            // The first item with a matching id is loaded; an unknown id changes nothing.
            TimerItem selected = null;
            Iterator iterator = this.program.items.iterator();
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (((TimerItem) candidate).id.equals(((SelectOption) command).itemId)) {
                    selected = (TimerItem) candidate;
                    break;
                }
            }
            if (selected != null) {
                selectItem(selected);
            }
        } else if (command.equals(SimpleCommand.Reset)) {
            // The base is reread from the current item so program edits take effect, then the
            // timer returns to IDLE at full length.
            if (this.totalMs > 0L || this.phase != TimerPhase.IDLE) {
                Integer currentIndex = findCurrentIndex();
                if (currentIndex != null) {
                    this.baseMs = ((TimerItem) this.program.items.get(currentIndex)).seconds * 1000L;
                }
                this.phase = TimerPhase.IDLE;
                this.remainingMs = this.totalMs = this.baseMs;
            }
        } else if (command instanceof QuickDuration) {
            this.phase = TimerPhase.IDLE;
            this.itemId = null;
            this.title = "";
            // Detaches from the program; seconds are clamped to 1..86400, so 0 becomes 1000 ms.
            long length = RangesKt.coerceIn(((QuickDuration) command).seconds, 1, 86400) * 1000L;
            this.baseMs = length;
            this.totalMs = length;
            this.remainingMs = length;
        } else if (command.equals(SimpleCommand.Flash)) {
            // Each flash gets a new id and a six-second window from now.
            this.flashId++;
            this.flashUntilMs = now + 6000L;
        } else if (command instanceof Message) {
            // Text is trimmed and cut to 120 characters. ClearMessage empties it without changing
            // messageId.
            String message = StringsKt.take(FendaDexHelpers.trimText(((Message) command).text), 120);
            if (!message.equals(this.message)) {
                this.messageId++;
            }
            this.message = message;
        } else if (command.equals(SimpleCommand.ClearMessage)) {
            this.message = "";
        } else if (command instanceof EditProgram) {
            List items = ((EditProgram) command).items;
            // At most 200 items are taken over.
            Iterable limited;
            if (200 < items.size()) {
                ArrayList taken = new ArrayList<>(200);
                Iterator iterator = items.iterator();
                int count = 0;
                while (iterator.hasNext()) {
                    taken.add(iterator.next());
                    if (++count == 200) {
                        break;
                    }
                }
                int size = taken.size();
                if (size != 0) {
                    if (size != 1) {
                        limited = taken;
                    } else {
                        limited = CollectionsKt.listOf(taken.get(0));
                    }
                } else {
                    limited = CollectionsKt.emptyList();
                }
            } else {
                limited = CollectionsKt.toList(items);
            }
            // Each kept item keeps its id, has its title trimmed and cut to 80 characters, and has
            // its seconds clamped to 1..86400.
            int capacity = CollectionsKt.collectionSizeOrDefault(limited, 10);
            ArrayList cleaned = new ArrayList<>(capacity);
            for (TimerItem timerItem : (Iterable<TimerItem>) limited) {
                String id = timerItem.id;
                String cleanTitle = StringsKt.take(FendaDexHelpers.trimText(timerItem.title), 80);
                int seconds = RangesKt.coerceIn(timerItem.seconds, 1, 86400);
                cleaned.add(new TimerItem(seconds, id, cleanTitle));
            }
            // The program revision rises only when the cleaned list differs. The current item's
            // title is refreshed, and its length is reloaded only while idle and untouched,
            // meaning remainingMs equals totalMs. An idle selection that vanished is cleared; a
            // running or paused one keeps its id and times.
            if (!cleaned.equals(this.program.items)) {
                int version = this.program.rev + 1;
                this.program = new TimerProgram(version, cleaned);
                Integer currentIndex = findCurrentIndex();
                if (currentIndex != null) {
                    this.title = ((TimerItem) cleaned.get(currentIndex)).title;
                    if (this.phase == TimerPhase.IDLE && this.remainingMs == this.totalMs) {
                        long length = ((TimerItem) cleaned.get(currentIndex)).seconds * 1000L;
                        this.baseMs = length;
                        this.totalMs = length;
                        this.remainingMs = length;
                    }
                } else if (this.itemId != null && this.phase == TimerPhase.IDLE) {
                    this.phase = TimerPhase.IDLE;
                    this.itemId = null;
                    this.title = "";
                    this.baseMs = 0L;
                    this.totalMs = 0L;
                    this.remainingMs = 0L;
                }
            }
        } else {
            if (!(command instanceof EditSettings)) {
                throw new NoWhenBranchMatchedException();
            }
            TimerSettings incoming = ((EditSettings) command).settings;
            // Yellow is clamped to 0..3600 and red to 0..yellow, so yellow 5000 with red 4000
            // becomes 3600 and 3600; the flash text is cut to 40 characters.
            int warning = RangesKt.coerceIn(incoming.yellowSeconds, 0, 3600);
            this.settings = TimerSettings.copy(incoming, warning, RangesKt.coerceIn(incoming.redSeconds, 0, warning),
                    StringsKt.take(FendaDexHelpers.trimText(incoming.flashText), 40), false, false, false, 56);
        }
        // An unchanged snapshot means the command had no effect, so revision stays and false is
        // returned.
        if (snapshot().equals(snapshot)) {
            return false;
        }
        this.revision++;
        return true;
    }

    /**
     * With no item and nothing loaded the first item is next. With a quick duration loaded there
     * is none. Otherwise it is the item after the current one, or null at the end or when the id
     * is gone.
     */
    public final TimerItem nextItem() {
        String itemId = this.itemId;
        if (itemId == null) {
            if (this.totalMs == 0L) {
                return (TimerItem) CollectionsKt.firstOrNull(this.program.items);
            }
            return null;
        }
        Iterator iterator = this.program.items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(((TimerItem) iterator.next()).id, itemId)) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            index++;
            if (index < this.program.items.size()) {
                return (TimerItem) this.program.items.get(index);
            }
        }
        return null;
    }

    public final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject().put("program", this.program.toJson()).put("settings", this.settings.toJson()).put("phase", this.phase.key);
            // A null itemId is written as JSONObject.NULL so the itemID key is always present.
            return json.put("itemID", this.itemId == null ? JSONObject.NULL : this.itemId).put("title", this.title).put("totalMs", this.totalMs)
                    .put("baseMs", this.baseMs).put("endsAtMs", this.endsAtMs).put("remainingMs", this.remainingMs).put("flashID", this.flashId).put("flashUntilMs", this.flashUntilMs)
                    .put("messageID", this.messageId).put("message", this.message).put("rev", this.revision);
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked JSONException, which is passed on unchanged
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    public final boolean tick(long now) {
        Snapshot snapshot = snapshot();
        long flashUntil = this.flashUntilMs;
        // A nonzero flash end that has passed is reset to 0, which also makes the snapshot differ.
        if (flashUntil != 0L && flashUntil <= now) {
            this.flashUntilMs = 0L;
        }
        if (this.phase == TimerPhase.RUNNING && this.endsAtMs <= now) {
            TimerItem nextItem = nextItem();
            TimerSettings settings = this.settings;
            if (settings.autoAdvance && nextItem != null) {
                // Lateness is carried into the next item. For example, an end of 10000 seen at
                // 10400 with a 60 s next item gives endsAtMs 70000. If lateness exceeds the item,
                // endsAtMs becomes now and the next tick advances again.
                long late = now - this.endsAtMs;
                selectItem(nextItem);
                long remaining = this.remainingMs;
                this.endsAtMs = now + remaining - Math.min(late, remaining);
                this.phase = TimerPhase.RUNNING;
            } else if (!settings.overtime) {
                this.phase = TimerPhase.PAUSED;
                this.remainingMs = 0L;
            }
        }
        if (snapshot().equals(snapshot)) {
            return false;
        }
        this.revision++;
        return true;
    }

    /**
     * Brings a model loaded from timer-state.json up to now, as a tick does: an expired flash is
     * cleared and a running item whose end has passed advances, pauses at zero or runs over.
     */
    public final void restoreClock(long now) {
        tick(now);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
