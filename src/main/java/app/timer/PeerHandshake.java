/*
 * Runs the host side of pairing and resumption for incoming client connections, and sends messages
 * to authenticated sessions. authenticate reads framed messages, answering pings, until it gets a
 * hello with a 32-byte public key. It then replies with a fresh public key and a random nonce, and
 * checks the client's HMAC proof against either the current PIN or the secret stored for a known
 * device. On success it sends a server proof, installs the outbound key and a TimerPeer on the
 * connection, and returns the inbound key. broadcast and broadcastPeers reach only sessions that
 * carry a TimerPeer, and PIN failures feed a shared backoff that can lock out further PIN
 * attempts.
 */
package app.timer;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ProgressListener;
import app.keys.SessionKeys;
import app.support.DeviceRegistry;
import crypto.SessionKey;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class PeerHandshake {
    public volatile ServerSocket serverSocket;
    /**
     * Copy-on-write, so broadcasts can iterate while other threads add or remove connections
     * without locking.
     */
    public final CopyOnWriteArrayList sessions = new CopyOnWriteArrayList();
    public volatile TimerValueSupplier snapshotSource;
    public final TimerValueSupplier pinSource;
    public final TimerValueSupplier hostNameSource;
    public final String hostId;
    /**
     * Shared by all connections. The lock check and the reset both synchronize on it, so
     * concurrent handshakes share one lockout window.
     */
    public final BackoffPolicy pinAttempts;

    public final DeviceRegistry deviceRegistry;

    public volatile CommandDispatcher statusListener;
    /**
     * Volatile, so broadcastPeers on any thread sees the latest listener. Null means there is no
     * local notification.
     */
    public volatile CommandDispatcher peersListener;

    public PeerHandshake(final TimerValueSupplier pinSource, final TimerValueSupplier hostNameSource, final String hostId, final DeviceRegistry deviceRegistry) {
        this.pinSource = pinSource;
        this.hostNameSource = hostNameSource;
        this.hostId = hostId;
        this.deviceRegistry = deviceRegistry;
        this.pinAttempts = new BackoffPolicy();
    }

    /**
     * Every rejection sends the same authResult with accepted false, a reason code and the role as
     * far as it is known; the role is empty before hello is parsed.
     */
    public static void sendAuthFailure(final ServerConnection connection, final String reason, final String role) throws JSONException {
        connection.send("authResult", new JSONObject().put("accepted", false).put("role", role).put("reason", reason));
    }

    public final void broadcast(final String type, final JSONObject body) {
        Iterator iterator = this.sessions.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            final ServerConnection session = (ServerConnection) iterator.next();
            // A session without a receiver has not finished authenticate, so it gets nothing.
            if (session.receiver != null) {
                session.send(type, body);
            }
        }
    }

    /**
     * Returns null whenever the handshake ends without success: the stream ended, a frame failed
     * to decode, or a rejection was sent.
     */
    public final SessionKey authenticate(ServerConnection connection, DataInputStream inputStream) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject hello;
        while (true) {
            byte[] frame = FendaDexHelpers.readLengthPrefixedBytes(inputStream, 16384);
            // A null frame or an undecodable envelope ends the handshake without any reply.
            if (frame == null) {
                return null;
            }
            Pair envelope = FendaDexHelpers.decodeEnvelope(frame);
            if (envelope == null) {
                return null;
            }
            String kind = (String) envelope.getFirst();
            JSONObject body = (JSONObject) envelope.getSecond();
            // Pings are answered and the loop keeps waiting. Anything other than a hello with a
            // body is rejected as badRequest.
            if (Intrinsics.areEqual(kind, "ping")) {
                connection.send("pong", null);
            } else if (!Intrinsics.areEqual(kind, "hello") || body == null) {
                sendAuthFailure(connection, "badRequest", "");
                return null;
            } else {
                hello = body;
                break;
            }
        }
        final String role = hello.optString("role");
        String secureKeyB64 = hello.optString("secureKey");
        Intrinsics.checkNotNullExpressionValue(secureKeyB64, "optString(...)");
        byte[] clientKey = null;
        try {
            // A malformed Base64 key leaves clientKey null, which falls through to the badRequest
            // at the end.
            clientKey = Base64.getDecoder().decode(secureKeyB64);
        } catch (Exception e) {
        }
        String clientName = hello.optString("clientName");
        // Checks run in order: key and name size, then protocolVersion exactly 1, then role
        // controller or display. For example, a hello without protocolVersion reads -1 and is
        // rejected as version.
        if (clientKey != null && clientKey.length == 32 && clientName.length() <= 200) {
            if (hello.optInt("protocolVersion", -1) != 1) {
                Intrinsics.checkNotNull(role);
                sendAuthFailure(connection, "version", role);
                return null;
            }
            if (!Intrinsics.areEqual(role, "controller") && !Intrinsics.areEqual(role, "display")) {
                Intrinsics.checkNotNull(role);
                sendAuthFailure(connection, "role", role);
                return null;
            }
            // A fresh random private key and nonce are made for each handshake and are used only
            // within it.
            byte[] serverPrivateKey = new byte[32];
            new SecureRandom().nextBytes(serverPrivateKey);
            byte[] serverPublicKey = FendaDexHelpers.scalarMultiply(serverPrivateKey, FendaDexHelpers.BASE_POINT);
            byte[] nonce = new byte[32];
            new SecureRandom().nextBytes(nonce);
            String nonceB64 = Base64.getEncoder().encodeToString(nonce);
            Intrinsics.checkNotNullExpressionValue(nonceB64, "encodeToString(...)");
            JSONObject challenge = new JSONObject().put("nonce", nonceB64);
            String serverKeyB64 = Base64.getEncoder().encodeToString(serverPublicKey);
            Intrinsics.checkNotNullExpressionValue(serverKeyB64, "encodeToString(...)");
            // The challenge carries the nonce and the server public key, both in Base64.
            connection.send("challenge", challenge.put("secureKey", serverKeyB64));
            JSONObject auth;
            while (true) {
                byte[] frame = FendaDexHelpers.readLengthPrefixedBytes(inputStream, 16384);
                if (frame == null) {
                    return null;
                }
                Pair envelope = FendaDexHelpers.decodeEnvelope(frame);
                if (envelope == null) {
                    return null;
                }
                String kind = (String) envelope.getFirst();
                JSONObject body = (JSONObject) envelope.getSecond();
                if (Intrinsics.areEqual(kind, "ping")) {
                    connection.send("pong", null);
                } else if (!Intrinsics.areEqual(kind, "auth") || body == null) {
                    sendAuthFailure(connection, "badRequest", role);
                    return null;
                } else {
                    auth = body;
                    break;
                }
            }
            String deviceID = auth.optString("deviceID");
            String proofB64 = auth.optString("proof");
            Intrinsics.checkNotNullExpressionValue(proofB64, "optString(...)");
            byte[] proof = null;
            try {
                proof = Base64.getDecoder().decode(proofB64);
            } catch (Exception e) {
            }
            Intrinsics.checkNotNull(deviceID);
            SessionKeys sessionKeys;
            // The device ID must be 1 to 128 characters and the proof valid Base64 before any key
            // is derived. Otherwise the answer is badRequest.
            if (deviceID.length() == 0 || deviceID.length() > 128 || proof == null) {
                sessionKeys = null;
            } else {
                sessionKeys = FendaDexHelpers.deriveSessionKey(serverPrivateKey, clientKey, clientKey, serverPublicKey, nonce, deviceID);
            }
            if (sessionKeys == null || proof == null) {
                sendAuthFailure(connection, "badRequest", role);
                return null;
            }
            String method = auth.optString("method");
            byte[] keyMaterial;
            byte[] sealedSecret;
            // PIN pairing is refused as locked while retryAtMillis lies after the backoff clock's
            // current time.
            if (Intrinsics.areEqual(method, "pin")) {
                boolean locked;
                synchronized (this.pinAttempts) {
                    locked = this.pinAttempts.retryAtMillis > ((Number) this.pinAttempts.clock.invoke()).longValue();
                }
                if (locked) {
                    sendAuthFailure(connection, "locked", role);
                    return null;
                }
                String pin = (String) this.pinSource.owner.pinState.getValue();
                Charset charset = Charsets.UTF_8;
                keyMaterial = pin.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(keyMaterial, "getBytes(...)");
                // An empty current PIN is recorded as a failure, the same as a wrong proof.
                if (pin.length() == 0) {
                    this.pinAttempts.recordFailure();
                    sendAuthFailure(connection, "wrongPIN", role);
                    return null;
                }
                // MessageDigest.isEqual compares in time that does not depend on where the first
                // differing byte is.
                if (!MessageDigest.isEqual(AeadCrypto.hmacSha256(sessionKeys.derive("client-proof", keyMaterial), sessionKeys.authKey), proof)) {
                    this.pinAttempts.recordFailure();
                    sendAuthFailure(connection, "wrongPIN", role);
                    return null;
                }
                // On success a new 32-byte device secret is sealed with a 12-byte nonce under a
                // key derived from the PIN. It is then stored under the device ID, and the
                // registry is saved while its lock is held.
                byte[] deviceSecret = new byte[32];
                new SecureRandom().nextBytes(deviceSecret);
                byte[] sealNonce = new byte[12];
                new SecureRandom().nextBytes(sealNonce);
                byte[] pinBytes = pin.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(pinBytes, "getBytes(...)");
                sealedSecret = AeadCrypto.encrypt(sessionKeys.derive("device-secret", pinBytes), deviceSecret, sealNonce);
                PeerEnvelope peerEnvelope = new PeerEnvelope(deviceID, clientName, role, deviceSecret);
                synchronized (this.deviceRegistry) {
                    this.deviceRegistry.devices.put(deviceID, peerEnvelope);
                    this.deviceRegistry.save();
                }
                // A successful PIN clears the failure count, the backoff level and the lock time
                // together.
                synchronized (this.pinAttempts) {
                    this.pinAttempts.failures = 0;
                    this.pinAttempts.backoffLevel = 0;
                    this.pinAttempts.retryAtMillis = 0L;
                }
            } else if (Intrinsics.areEqual(method, "resume")) {
                // For resume, the proof must be keyed from the stored device secret. An unknown
                // device and a wrong proof both answer unknownDevice, and no sealed secret is
                // returned.
                PeerEnvelope knownDevice = this.deviceRegistry.find(deviceID);
                if (knownDevice == null) {
                    sendAuthFailure(connection, "unknownDevice", role);
                    return null;
                }
                byte[] storedSecret = knownDevice.payload;
                if (!MessageDigest.isEqual(AeadCrypto.hmacSha256(sessionKeys.derive("client-proof", storedSecret), sessionKeys.authKey), proof)) {
                    sendAuthFailure(connection, "unknownDevice", role);
                    return null;
                }
                keyMaterial = knownDevice.payload;
                sealedSecret = null;
            } else {
                sendAuthFailure(connection, "badRequest", role);
                return null;
            }
            JSONObject acceptance = new JSONObject().put("accepted", true).put("role", role);
            // keyMaterial is either the PIN bytes or the stored secret, and it feeds the server
            // proof and both direction keys.
            byte[] serverProof = AeadCrypto.hmacSha256(sessionKeys.derive("server-proof", keyMaterial), sessionKeys.authKey);
            String serverProofB64 = Base64.getEncoder().encodeToString(serverProof);
            Intrinsics.checkNotNullExpressionValue(serverProofB64, "encodeToString(...)");
            JSONObject result = acceptance.put("serverProof", serverProofB64);
            String hostName = (String) this.hostNameSource.invoke();
            // An empty host name is left out instead of being sent empty; hostID is likewise added
            // only when it is non-empty.
            if (!(hostName.length() > 0)) {
                hostName = null;
            }
            if (hostName != null) {
                result.put("hostName", hostName);
            }
            if (this.hostId.length() > 0) {
                result.put("hostID", this.hostId);
            }
            if (sealedSecret != null) {
                String sealedSecretB64 = Base64.getEncoder().encodeToString(sealedSecret);
                Intrinsics.checkNotNullExpressionValue(sealedSecretB64, "encodeToString(...)");
                result.put("sealedDeviceSecret", sealedSecretB64);
            }
            // authResult is sent before the cipher and the receiver are set. The lock keeps other
            // code that synchronizes on this connection from seeing these steps half done.
            synchronized (connection) {
                connection.send("authResult", result);
                connection.cipher = new SessionKey(sessionKeys.derive("server-to-client", keyMaterial));
                String slot;
                // A slot is kept only when hello carries a non-null, non-empty slot string.
                if (!hello.isNull("slot")) {
                    slot = hello.optString("slot");
                    Intrinsics.checkNotNull(slot);
                    if (slot.length() <= 0) {
                        slot = null;
                    }
                } else {
                    slot = null;
                }
                connection.receiver = new TimerPeer(deviceID, clientName, role, slot);
            }
            // The returned key uses the client-to-server label, which is separate from the
            // server-to-client cipher installed on the connection.
            return new SessionKey(sessionKeys.derive("client-to-server", keyMaterial));
        }
        // Reached when the hello key is missing or not 32 bytes, or the client name is longer than
        // 200 characters.
        sendAuthFailure(connection, "badRequest", "");
        return null;
    }

    public final void broadcastPeers() throws JSONException {
        ArrayList peers = new ArrayList<>();
        for (ServerConnection connection : (CopyOnWriteArrayList<ServerConnection>) this.sessions) {
            TimerPeer peer = connection.receiver;
            if (peer != null) {
                peers.add(peer);
            }
        }
        Function1[] selectors = {new ProgressListener(5), new ProgressListener(6), new ProgressListener(7)};
        // Sorts authenticated peers by the three ProgressListener selectors, comparing by the
        // later ones only when the earlier ones tie.
        Iterable sortedPeers = CollectionsKt.sortedWith(peers, ComparisonsKt.compareBy(selectors));
        JSONObject message = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (TimerPeer peer : (Iterable<TimerPeer>) sortedPeers) {
            // The slot is added only when set, so entries without one have no slot key.
            JSONObject entry = new JSONObject().put("id", peer.id).put("name", peer.name).put("role", peer.role);
            String slot = peer.slot;
            if (slot != null) {
                entry.put("slot", slot);
            }
            jsonArray.put(entry);
        }
        JSONObject peersMessage = message.put("peers", jsonArray);
        Intrinsics.checkNotNullExpressionValue(peersMessage, "put(...)");
        // Every authenticated session gets the same peers message, and the local listener then
        // gets the sorted peers.
        Iterator iterator = this.sessions.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            ServerConnection session = (ServerConnection) iterator.next();
            if (session.receiver != null) {
                session.send("peers", peersMessage);
            }
        }
        CommandDispatcher listener = this.peersListener;
        if (listener != null) {
            listener.invoke(sortedPeers);
        }
    }
}
