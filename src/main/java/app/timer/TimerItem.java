/*
 * Immutable timer entry of id, title and an int seconds, equal field by field; only title is
 * null-checked at construction.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;


public final class TimerItem {
    public final String id;
    public final String title;
    public final int seconds;

    /**
     * Arguments come seconds first, then id and title, unlike the field order.
     */
    public TimerItem(int seconds, String id, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.seconds = seconds;
    }

    public final int getSeconds() {
        return this.seconds;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerItem)) {
            return false;
        }
        TimerItem that = (TimerItem) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        return this.seconds == that.seconds;
    }

    public final int hashCode() {
        // Hashes as (id*31 + title)*31 + seconds; id "a" (97), title "b" (98) and 60 seconds give
        // (3007 + 98)*31 + 60 = 96315. id is dereferenced, so hashing needs it non-null.
        return Integer.hashCode(this.seconds) + (this.title.hashCode() + (this.id.hashCode() * 31)) * 31;
    }

    public final String toString() {
        return "TimerItem(id=" + this.id + ", title=" + this.title + ", seconds=" + this.seconds + ")";
    }
}
