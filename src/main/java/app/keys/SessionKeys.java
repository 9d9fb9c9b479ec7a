package app.keys;

import java.security.GeneralSecurityException;

import app.timer.AeadCrypto;
import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;

/**
 * Key material of one handshake (HKDF-SHA256 style): the X25519 secret is bound to the handshake
 * info, authKey is what both proofs sign, and derive gives a 32-byte key per label and PIN or
 * device secret.
 */
public final class SessionKeys {
    public final byte[] prk;
    public final byte[] authKey;

    public SessionKeys(byte[] shared, byte[] info) {
        try {
            this.prk = AeadCrypto.hmacSha256(info, shared);
            this.authKey = AeadCrypto.hmacSha256(this.prk, ArraysKt.plus("auth".getBytes(Charsets.UTF_8), (byte) 1));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public final byte[] derive(String label, byte[] material) {
        try {
            byte[] keyed = AeadCrypto.hmacSha256(this.prk, material);
            return AeadCrypto.hmacSha256(keyed, ArraysKt.plus(label.getBytes(Charsets.UTF_8), (byte) 1));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
