package app.link;

import kotlin.jvm.internal.Intrinsics;

/**
 * What a client presents to a display: its device ID, and the PIN for a first pairing or the
 * device secret for a resume.
 */
public final class JoinRequest {
    public final String deviceId;
    public final String pin;
    public final byte[] secret;

    public JoinRequest(String deviceId, String pin, byte[] secret) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.pin = pin;
        this.secret = secret;
    }

    /** Bit 2 of defaultsMask leaves the PIN out and bit 4 the secret. */
    public JoinRequest(String deviceId, String pin, byte[] secret, int defaultsMask) {
        this(deviceId, (defaultsMask & 2) != 0 ? null : pin, (defaultsMask & 4) != 0 ? null : secret);
    }
}
