/*
 * Immutable record of a version, build number, notes and url, compared field by field, with build
 * checked as an int and the strings through null-tolerant Intrinsics.areEqual.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateInfo {
    public final String version;
    public final int build;
    public final String notes;
    public final String url;

    public UpdateInfo(String version, int build, String notes, String url) {
        this.version = version;
        this.build = build;
        this.notes = notes;
        this.url = url;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateInfo)) {
            return false;
        }
        UpdateInfo that = (UpdateInfo) other;
        if (!Intrinsics.areEqual(this.version, that.version)) {
            return false;
        }
        if (this.build != that.build) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, that.notes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        return true;
    }

    /**
     * Expands to ((version*31 + build)*31 + notes)*31 + url; raising build by 1 shifts the result
     * by 31*31 = 961, int overflow aside.
     */
    public final int hashCode() {
        // version, notes and url are dereferenced here, so all three must be non-null. build
        // is folded in right after version.
        return this.url.hashCode() + ((this.notes.hashCode() + (this.version.hashCode() * 31 + Integer.hashCode(this.build)) * 31) * 31);
    }

    /**
     * Prints every field in declaration order, with null strings shown as null.
     */
    public final String toString() {
        return "UpdateInfo(version=" + this.version + ", build=" + this.build + ", notes=" + this.notes + ", url=" + this.url + ")";
    }
}
