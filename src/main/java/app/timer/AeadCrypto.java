/*
 * Static helpers for HMAC-SHA256 and for ChaCha20-Poly1305 authenticated encryption, built on the
 * JCA Cipher and Mac classes. encrypt returns one blob laid out as nonce, then ciphertext, then
 * the 16-byte Poly1305 tag, and decrypt takes that same layout apart, so decrypt(key, encrypt(key,
 * p, n)) gives back p for a 12-byte n. Each call builds its own Cipher or Mac, so calls share no
 * state.
 */
package app.timer;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;

/** ChaCha20-Poly1305 and HMAC-SHA256 helpers. */
public final class AeadCrypto {
    public static final int version;

    static {
        version = 0;
        Charset charset = Charsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue("fendadex-auth-v1".getBytes(charset), "getBytes(...)");
        Intrinsics.checkNotNullExpressionValue("fendadex-device-secret-v1".getBytes(charset), "getBytes(...)");
    }

    /** HMAC-SHA256: an empty key falls back to a 64-byte zero key. */
    public static byte[] hmacSha256(byte[] key, byte[] msg) throws InvalidKeyException, NoSuchAlgorithmException {
        // A fresh Mac is made for each call, and the SHA-256 result returned by doFinal is 32
        // bytes.
        Mac mac = Mac.getInstance("HmacSHA256");
        byte[] realKey = key;
        if (realKey.length == 0) {
            realKey = new byte[64];
        }
        mac.init(new SecretKeySpec(realKey, "HmacSHA256"));
        byte[] result = mac.doFinal(msg);
        Intrinsics.checkNotNullExpressionValue(result, "doFinal(...)");
        return result;
    }

    /** ChaCha20-Poly1305 decrypt: null on a bad tag or a short blob. */
    public static byte[] decrypt(byte[] key, byte[] blob) {
        byte[] aad = new byte[0];
        // 28 is the 12-byte nonce plus the 16-byte tag, which is the size of a blob holding an
        // empty plaintext; anything shorter cannot hold both.
        if (blob.length < 28) {
            return null;
        }
        try {
            Cipher cipher;
            try {
                // Tries this transformation name first and the alternative name if the provider
                // rejects it; if both fail, the outer catch turns that into null.
                cipher = Cipher.getInstance("ChaCha20/Poly1305/NoPadding");
                Intrinsics.checkNotNull(cipher);
            } catch (Exception e) {
                cipher = Cipher.getInstance("ChaCha20-Poly1305");
                Intrinsics.checkNotNull(cipher);
            }
            // The nonce is the first 12 bytes, and the rest, ciphertext plus tag, is decrypted at
            // the doFinal below.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(ArraysKt.copyOfRange(blob, 0, 12)));
            if (aad.length != 0) {
                cipher.updateAAD(aad);
            }
            // doFinal checks the tag before it returns any plaintext, so a wrong key, an altered
            // byte or a cut-off tag throws instead. Example: a 40-byte blob passes 28 bytes here
            // and yields 12 plaintext bytes.
            return cipher.doFinal(blob, 12, blob.length - 12);
        } catch (Exception e) {
            // Every failure comes back as null, so a caller cannot tell a bad tag from a missing
            // algorithm.
            return null;
        }
    }

    /** ChaCha20-Poly1305 encrypt -> nonce || ciphertext || tag. */
    public static byte[] encrypt(byte[] key, byte[] plaintext, byte[] nonce) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] aad = new byte[0];
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("ChaCha20/Poly1305/NoPadding");
            Intrinsics.checkNotNull(cipher);
        } catch (Exception e) {
            // Unlike decrypt, a failure of the fallback name is not caught here and reaches the
            // caller as a checked exception.
            cipher = Cipher.getInstance("ChaCha20-Poly1305");
            Intrinsics.checkNotNull(cipher);
        }
        // For ChaCha20-Poly1305 the nonce must be 12 bytes and must not be reused with the same key.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(nonce));
        if (aad.length != 0) {
            cipher.updateAAD(aad);
        }
        // ct holds the ciphertext followed by the tag, so it is plaintext.length + 16 bytes long.
        byte[] ct = cipher.doFinal(plaintext);
        Intrinsics.checkNotNullExpressionValue(ct, "doFinal(...)");
        // Puts the nonce in front so decrypt can read it back from the first 12 bytes. A 12-byte
        // nonce and a 5-byte plaintext give a 33-byte blob.
        return ArraysKt.plus(nonce, ct);
    }
}
