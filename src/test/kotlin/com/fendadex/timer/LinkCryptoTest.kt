/*
 * Checks the link's crypto against fixed values. One test runs the app's X25519 scalar
 * multiplication on a known-answer vector. The other opens ChaCha20-Poly1305 frames with
 * AeadCrypto.decrypt: frames are sealed by one SessionKey and opened with a second SessionKey's
 * nonce put in front, and that key's counter must be stepped by hand to match each frame.
 */
package com.fendadex.timer

import app.timer.AeadCrypto
import app.timer.FendaDexHelpers
import crypto.SessionKey
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The link's crypto rules: the app's own X25519 arithmetic and its ChaCha20-Poly1305 frames. */
@RunWith(RobolectricTestRunner::class)
class LinkCryptoTest {
    /**
     * Reads each pair of hex digits as one byte, so "ff" gives 255 and then -1 as a Byte. The
     * input must have an even length.
     */
    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(2 * it, 2 * it + 2).toInt(16).toByte() }

    @Test fun x25519MatchesRfc7748Section52() {
        val out = FendaDexHelpers.scalarMultiply(
            hex("a546e36bf0527c9d3b16154b82465edd62144c0ac1fc5a18506a2244ba449ac4"),
            hex("e6db6867583030db3594c1a424b15f7c726624ec26b3353b10a903a6d0ab1c4c"))
        // The arguments are the scalar and then the u-coordinate; the 32-byte result must match
        // the expected bytes exactly.
        assertArrayEquals(hex("c3da55379de9c6908e94ea4df28d084f32eccf03491c71f754b4075577a28552"), out)
    }

    @Test fun sealedFramesOpenInOrderAndATamperedOneIsRejected() {
        // The key bytes are 0, 1, …, 31, and both ends use the same key.
        val key = ByteArray(32) { it.toByte() }
        val sender = SessionKey(key)
        val first = sender.seal("hello".toByteArray())
        val second = sender.seal("again".toByteArray())
        val receiver = SessionKey(key)
        assertEquals("hello", String(AeadCrypto.decrypt(key, receiver.nonce() + first)!!))
        // The second frame was sealed under the next counter: it does not open in the first's place.
        assertNull(AeadCrypto.decrypt(key, receiver.nonce() + second))
        // Stepping the receiver's counter makes its nonce the one the second frame was sealed
        // under.
        receiver.counter++
        assertEquals("again", String(AeadCrypto.decrypt(key, receiver.nonce() + second)!!))
        // Flipping one bit of the sealed bytes must make authentication fail.
        second[0] = (second[0].toInt() xor 1).toByte()
        assertNull(AeadCrypto.decrypt(key, receiver.nonce() + second))
    }
}
