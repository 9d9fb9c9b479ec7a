/*
 * Holds the key text with its owner and product. Only key is null-checked. ActionTask kind 6
 * stores key and checks product against the server token.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

/** The data parsed from a license key. */
public final class LicenseRecord {
    public final String key;
    public final String owner;
    public final String product;

    public LicenseRecord(String key, String owner, String product) {
        Intrinsics.checkNotNullParameter(key, "text");
        this.key = key;
        this.owner = owner;
        this.product = product;
    }
}
