package crypto;

import java.security.GeneralSecurityException;

import app.timer.AeadCrypto;
import kotlin.collections.ArraysKt;

/**
 * Frame cipher for one direction of a session: ChaCha20-Poly1305 under key, with a frame counter
 * as the nonce. The nonce is never sent; both ends count the frames that passed.
 */
public final class SessionKey {
    public final byte[] key;
    public long counter;

    public SessionKey(byte[] key) {
        this.key = key;
    }

    /** 12 bytes: the counter big-endian in the last 8, the first 4 zero. */
    public final byte[] nonce() {
        byte[] nonce = new byte[12];
        for (int i = 0; i < 8; i++) {
            nonce[11 - i] = (byte) (this.counter >>> i * 8);
        }
        return nonce;
    }

    /** Seals one frame: ciphertext and tag without the nonce. The counter advances per frame. */
    public final byte[] seal(byte[] plaintext) throws GeneralSecurityException {
        byte[] sealed = AeadCrypto.encrypt(this.key, plaintext, nonce());
        this.counter = this.counter + 1L;
        return ArraysKt.copyOfRange(sealed, 12, sealed.length);
    }
}
