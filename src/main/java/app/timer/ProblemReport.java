/*
 * Immutable report holding a description, contact text and a log, which buildMultipart turns into
 * a multipart/form-data body. Fixed fields naming the app, version, build and device are written
 * first, then the user's text. The log is attached as a text file only when it is non-empty, and a
 * closing delimiter ends the body. The body can only be parsed if the same boundary is declared in
 * the request's Content-Type header.
 */
package app.timer;

import android.os.Build;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/** A problem report, encoded as multipart/form-data for upload. */
public final class ProblemReport {
    public final String description;
    public final String contact;
    public final String log;

    public ProblemReport(String description, String contact, String log) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(contact, "contact");
        Intrinsics.checkNotNullParameter(log, "log");
        this.description = description;
        this.contact = contact;
        this.log = log;
    }

    /**
     * Writes one field part. Example: boundary "B", name "kind" and value "report" give
     * "--B\r\nContent-Disposition: form-data; name=\"kind\"\r\n\r\nreport\r\n".
     */
    public static void appendPart(StringBuilder sb, String boundary, String name, String value) {
        sb.append("--").append(boundary).append("\r\n");
        sb.append("Content-Disposition: form-data; name=\"").append(name).append("\"\r\n\r\n");
        sb.append(value).append("\r\n");
    }

    /** Build the raw multipart body bytes for the given boundary. */
    public byte[] buildMultipart(String boundary) {
        Intrinsics.checkNotNullParameter(boundary, "boundary");
        StringBuilder sb = new StringBuilder();
        appendPart(sb, boundary, "app", "timer-android");
        appendPart(sb, boundary, "kind", "report");
        appendPart(sb, boundary, "description", this.description);
        appendPart(sb, boundary, "contact", this.contact);
        appendPart(sb, boundary, "version", "0.2.0");
        appendPart(sb, boundary, "build", "594");
        // Reads the release string and SDK level of the device the code runs on.
        appendPart(sb, boundary, "os", "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        appendPart(sb, boundary, "device", Build.MANUFACTURER + " " + Build.MODEL);
        // Sent as a field with no content, so the part is present but empty.
        appendPart(sb, boundary, "audio_device", "");
        // An empty log leaves out the whole file part rather than sending an empty file.
        if (log.length() > 0) {
            sb.append("--").append(boundary).append("\r\n");
            sb.append("Content-Disposition: form-data; name=\"log\"; filename=\"live-tape.log\"\r\n");
            sb.append("Content-Type: text/plain\r\n\r\n");
            sb.append(log).append("\r\n");
        }
        // The final delimiter has "--" after the boundary; without it a parser would not find the
        // end of the body.
        sb.append("--").append(boundary).append("--\r\n");
        // Encoded with the charset held in Charsets.UTF_8, so the byte length can differ from
        // sb.length().
        byte[] out = sb.toString().getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(out, "getBytes(...)");
        return out;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProblemReport)) return false;
        ProblemReport that = (ProblemReport) other;
        // All three strings are compared by content.
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (!Intrinsics.areEqual(this.contact, that.contact)) return false;
        if (!Intrinsics.areEqual(this.log, that.log)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.description.hashCode();
        result = 31 * result + this.contact.hashCode();
        result = 31 * result + this.log.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ProblemReport(description=" + this.description + ", contact=" + this.contact + ", log=" + this.log + ")";
    }
}
