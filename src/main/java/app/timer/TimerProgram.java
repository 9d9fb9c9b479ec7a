/*
 * Holds a revision number plus a list of items; toJson produces {"rev": n, "items": [{"id",
 * "title", "seconds"}, ...]} with the items in list order. The list is stored as passed and is
 * compared element by element in equals and hashCode. Checked JSON exceptions from the org.json
 * builders are rethrown unchecked.
 */
package app.timer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** A timer program: a revision number and its items. */
public final class TimerProgram {
    public final int rev;
    /**
     * Raw list; toJson casts its elements to TimerItem, so any other element type fails with
     * ClassCastException inside the loop.
     */
    public final List items;

    public TimerProgram() {
        // rev 0 with the list held in CollectionsKt.emptyList().
        this(0, CollectionsKt.emptyList());
    }

    public TimerProgram(int rev, List items) {
        this.rev = rev;
        this.items = items;
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject().put("rev", this.rev);
            List<TimerItem> items = (List<TimerItem>) this.items;
            Intrinsics.checkNotNullParameter(items, "items");
            JSONArray array = new JSONArray();
            // An empty list gives "items": [].
            for (TimerItem item : items) {
                JSONObject itemJson = new JSONObject().put("id", item.id).put("title", item.title).put("seconds", item.seconds);
                Intrinsics.checkNotNullExpressionValue(itemJson, "put(...)");
                array.put(itemJson);
            }
            JSONObject result = json.put("items", array);
            Intrinsics.checkNotNullExpressionValue(result, "put(...)");
            return result;
        } catch (Throwable thrown) {
            // JSONException is checked, so rethrow passes it on without wrapping it or declaring
            // it.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimerProgram)) return false;
        TimerProgram that = (TimerProgram) other;
        if (this.rev != that.rev) return false;
        if (!Intrinsics.areEqual(this.items, that.items)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.rev);
        result = 31 * result + this.items.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TimerProgram(rev=" + this.rev + ", items=" + this.items + ")";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the throw.
        // The cast is erased, the original throwable leaves unchanged, and the method never
        // returns normally.
        throw (T) thrown;
    }
}
