/*
 * Carries one peer message: the session and sender ids, the sender's role and a raw byte payload.
 * Only role is null-checked, and payload is kept without a copy.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

public final class PeerEnvelope {
    public final String sessionId;
    public final String senderId;
    public final String role;
    public final byte[] payload;

    public PeerEnvelope(String sessionId, String senderId, String role, byte[] payload) {
        Intrinsics.checkNotNullParameter(role, "role");
        this.sessionId = sessionId;
        this.senderId = senderId;
        this.role = role;
        this.payload = payload;
    }
}
