/*
 * Client side of an authenticated link to a timer host. reconnect starts a daemon thread with a
 * RetryLoop, and performHandshake runs one connection: it exchanges ephemeral keys, proves a
 * stored secret or a PIN with HMACs, checks the host's proof, then reads sealed frames and hands
 * the parsed program, peers, state and settings to the listeners. A generation counter ties each
 * connection to the reconnect or disconnect call that began it; bumping the counter and closing
 * the socket stops older loops, and makes setState ignore calls that carry the old value. Writes
 * share writeLock, so the output stream and session key are swapped together between connections
 * and frames are sealed in the order they are sent.
 */
package app.timer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import org.json.JSONException;
import org.json.JSONObject;
import app.keys.SessionKeys;
import app.link.JoinRequest;
import crypto.SessionKey;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.concurrent.ThreadsKt;

public final class TimerLinkClient {
    public static final long[] RETRY_DELAYS_MS = {300L, 500L, 1000L, 2000L, 3000L};
    /**
     * Each listener is read once into a local before it is called, so replacing it or setting it
     * to null during a call is tolerated.
     */
    public volatile StateDispatcher connectionListener;
    public volatile StateDispatcher stateListener;
    public volatile StateDispatcher programListener;
    public volatile StateDispatcher settingsListener;
    public volatile StateDispatcher peersListener;
    // Receives the device secret unwrapped during a first PIN pairing.
    public volatile StateDispatcher secretListener;
    public volatile Function2 hostListener;
    /**
     * Only ever incremented; a connection or state update carrying an older value is stale.
     */
    public volatile int generation;
    // Closed by reconnect() and disconnect() so a blocked read ends promptly.
    public volatile Socket socket;
    /**
     * Replaced only under writeLock. session is null until authentication succeeds, so hello and
     * auth frames go out unsealed.
     */
    public DataOutputStream outputStream;
    public SessionKey session;
    public final String clientName;
    public final String role;
    public volatile ConnectionState state;
    // Serializes writes so frames and their sealing stay in order.
    public final Object writeLock;

    public TimerLinkClient(String clientName, String role) {
        Intrinsics.checkNotNullParameter(clientName, "clientName");
        this.clientName = clientName;
        this.role = role;
        state = Idle.INSTANCE;
        writeLock = new Object();
    }

    public final void reconnect(Function0 addressSupplier, JoinRequest credentials) {
        int gen;
        synchronized (this) {
            // The increment happens under the same lock that performHandshake uses to register its
            // socket, so an older attempt cannot install a socket after this point.
            gen = ++generation;
            try {
                if (socket != null) socket.close();
            } catch (Exception ignored) {
            }
            socket = null;
        }
        // SEARCHING is published with the new generation, so from now on only this call's attempt
        // can change the state.
        setState(gen, ConnectionStates.SEARCHING);
        ThreadsKt.thread(true, true, null, "TimerLink", -1, new RetryLoop(this, gen, addressSupplier, credentials));
    }

    public final void disconnect() {
        synchronized (this) {
            ++generation;
            try {
                if (socket != null) socket.close();
            } catch (Exception ignored) {
            }
            socket = null;
        }
        // Sets Idle directly rather than through setState, so the listener hears Idle even if the
        // state was already Idle.
        state = Idle.INSTANCE;
        StateDispatcher listener = connectionListener;
        if (listener != null) {
            listener.invoke(Idle.INSTANCE);
        }
    }

    /**
     * Runs one whole connection on the calling thread. It returns FAILED or Refusal before a
     * session exists, and PairAgain (pair again) when the stored secret is unknown but a PIN is still
     * set. Once the session ends it returns RawData after a first pairing, otherwise CLOSED.
     */
    public final Outcome performHandshake(int gen, Function0 addressSupplier, JoinRequest credentials) throws IOException, InvalidKeyException, NoSuchAlgorithmException, JSONException {
        // A null address from the supplier ends the attempt as FAILED without opening a socket.
        final InetSocketAddress address = (InetSocketAddress) addressSupplier.invoke();
        if (address == null) return LinkEnd.FAILED;
        Socket sock = new Socket();
        synchronized (this) {
            // Gives up if reconnect or disconnect has run since this attempt began. Registering
            // the socket under the lock lets them close it later to break a blocked read.
            if (gen != generation) return LinkEnd.FAILED;
            socket = sock;
        }
        sock.setTcpNoDelay(true);
        // Connecting waits up to 5 s. After that, a read that gets no data for 6 s throws, and the
        // exception ends the connection.
        sock.connect(address, 5000);
        sock.setSoTimeout(6000);
        DataInputStream dataInputStream = new DataInputStream(sock.getInputStream());
        // Fresh, still unsealed write path for the new connection.
        synchronized (writeLock) {
            outputStream = new DataOutputStream(sock.getOutputStream());
            session = null;
        }
        // Ephemeral 32-byte private value. Its derived public key is sent in hello and is combined
        // with the host's secureKey to derive the session keys.
        byte[] privateKey = new byte[32];
        new SecureRandom().nextBytes(privateKey);
        byte[] publicKey = FendaDexHelpers.scalarMultiply(privateKey, FendaDexHelpers.BASE_POINT);
        send("hello", new JSONObject().put("protocolVersion", 1).put("clientName", this.clientName).put("role", role)
                .put("secureKey", FendaDexHelpers.base64Encode(publicKey)));
        // Frames are length-prefixed and capped at 1048576 bytes. A null read or an envelope that
        // fails to decode counts as FAILED.
        byte[] helloResponse = FendaDexHelpers.readLengthPrefixedBytes(dataInputStream, 1048576);
        final Pair envelope = helloResponse != null ? FendaDexHelpers.decodeEnvelope(helloResponse) : null;
        if (envelope == null) return LinkEnd.FAILED;
        if (Intrinsics.areEqual(envelope.getFirst(), "authResult")) {
            // The host refused before sending a challenge; keep its reason.
            JSONObject body = (JSONObject) envelope.getSecond();
            String reason;
            // With no body or no reason, the refusal falls back to badRequest.
            if (body == null || (reason = body.optString("reason", null)) == null) {
                reason = "badRequest";
            }
            return new Refusal(reason);
        }
        JSONObject body = (JSONObject) envelope.getSecond();
        if (body == null || !Intrinsics.areEqual(envelope.getFirst(), "challenge"))
            return new Refusal("badRequest");
        byte[] serverNonce = null;
        try {
            // A decode error leaves the value null, which is refused as badRequest below.
            serverNonce = Base64.getDecoder().decode(body.optString("nonce"));
        } catch (Exception ignored) {
        }
        byte[] serverKey = null;
        try {
            serverKey = Base64.getDecoder().decode(body.optString("secureKey"));
        } catch (Exception ignored) {
        }
        // The derivation also takes the host nonce and the device ID as inputs. A null result is
        // refused as badRequest.
        SessionKeys keys = (serverNonce == null || serverKey == null) ? null : FendaDexHelpers.deriveSessionKey(privateKey, serverKey, publicKey, serverKey, serverNonce, credentials.deviceId);
        if (keys == null) return new Refusal("badRequest");

        // A stored device secret resumes the session; otherwise the PIN pairs the device.
        byte[] proofKey = credentials.secret;
        String storedPin = credentials.pin;
        // needsPairing picks the auth method, whether a sealed secret is expected, and whether
        // pairing again (PairAgain) is possible.
        boolean needsPairing = proofKey == null;
        // With no stored secret, the PIN's UTF-8 bytes become the proof key. A null or empty PIN
        // is refused locally with unknownDevice, before any auth frame is sent.
        if (proofKey == null) {
            if (storedPin != null && storedPin.length() > 0) {
                proofKey = storedPin.getBytes(Charsets.UTF_8);
            }
            if (proofKey == null) return new Refusal("unknownDevice");
        }

        // The proof is an HMAC, so neither the PIN nor the secret goes over the wire.
        JSONObject auth = new JSONObject().put("deviceID", credentials.deviceId).put("method", needsPairing ? "pin" : "resume");
        // The HMAC key is derived from the "client-proof" label and the proof key, and the MAC is
        // taken over keys.authKey.
        send("auth", auth.put("proof", FendaDexHelpers.base64Encode(AeadCrypto.hmacSha256(keys.derive("client-proof", proofKey), keys.authKey))));
        byte[] authResponse = FendaDexHelpers.readLengthPrefixedBytes(dataInputStream, 1048576);
        final Pair authEnvelope = authResponse != null ? FendaDexHelpers.decodeEnvelope(authResponse) : null;
        if (authEnvelope == null || !Intrinsics.areEqual(authEnvelope.getFirst(), "authResult"))
            return LinkEnd.FAILED;
        JSONObject authResult = (JSONObject) authEnvelope.getSecond();
        if (authResult == null) return LinkEnd.FAILED;
        if (!authResult.optBoolean("accepted")) {
            String reason = authResult.optString("reason", "badRequest");
            // The host no longer knows the stored secret, but a PIN is still at hand for pairing again.
            if (Intrinsics.areEqual(reason, "unknownDevice") && !needsPairing && storedPin != null && storedPin.length() != 0) {
                return PairAgain.INSTANCE;
            }
            Intrinsics.checkNotNull(reason);
            return new Refusal(reason);
        }

        // Mutual authentication: the host has to prove it knows the same key.
        String serverProofStr = authResult.optString("serverProof");
        byte[] serverProof = null;
        try {
            serverProof = Base64.getDecoder().decode(serverProofStr);
        } catch (Exception ignored) {
        }
        // The expected proof uses the "server-proof" label with the same proof key, so a host that
        // accepted but cannot prove that key is still refused. MessageDigest.isEqual does the
        // comparison.
        if (serverProof == null || !MessageDigest.isEqual(AeadCrypto.hmacSha256(keys.derive("server-proof", proofKey), keys.authKey), serverProof)) {
            return new Refusal("badRequest");
        }

        // First pairing: the host sends the device secret sealed under a PIN-derived key.
        byte[] deviceSecret = null;
        if (needsPairing) {
            String wrapped = authResult.optString("sealedDeviceSecret");
            byte[] sealedSecret = null;
            try {
                sealedSecret = Base64.getDecoder().decode(wrapped);
            } catch (Exception ignored) {
            }
            if (sealedSecret == null) return new Refusal("badRequest");
            Intrinsics.checkNotNull(storedPin);
            // The unwrap key uses the PIN bytes, which on this path equal proofKey. A failed
            // decrypt yields null and is refused.
            deviceSecret = AeadCrypto.decrypt(keys.derive("device-secret", storedPin.getBytes(Charsets.UTF_8)), sealedSecret);
            if (deviceSecret == null) return new Refusal("badRequest");
            // The listener receives the secret before the state becomes CONNECTED.
            StateDispatcher listener = secretListener;
            if (listener != null) {
                listener.invoke(deviceSecret);
            }
        }

        synchronized (writeLock) {
            // Outbound frames are sealed from here on. Inbound frames use a separate
            // "server-to-client" key, so each direction has its own key.
            session = new SessionKey(keys.derive("client-to-server", proofKey));
        }
        byte[] inboundKey = keys.derive("server-to-client", proofKey);
        Function2 hostCallback = hostListener;
        if (hostCallback != null) {
            String hostName = authResult.optString("hostName");
            Intrinsics.checkNotNull(hostName);
            // Empty hostName or hostID strings are passed to the callback as null.
            String name = hostName.length() <= 0 ? null : hostName;
            String hostId = authResult.optString("hostID");
            Intrinsics.checkNotNull(hostId);
            hostCallback.invoke(name, hostId.length() <= 0 ? null : hostId);
        }
        setState(gen, ConnectionStates.CONNECTED);

        // A daemon thread named TimerLink.ping gets this generation and socket, and is interrupted
        // when the read loop ends.
        Thread keepAlive = ThreadsKt.thread(true, true, null, "TimerLink.ping", -1, new SessionTask(gen, 0, this, sock));
        try {
            long inboundCounter = 0L;
            // The loop stops on a generation change, a null frame, a failed decrypt, or any
            // exception such as the 6 s read timeout.
            while (gen == generation) {
                byte[] ciphertext = FendaDexHelpers.readLengthPrefixedBytes(dataInputStream, 1048576);
                if (ciphertext == null) break;
                // The nonce is the expected counter, big-endian in the last 8 of 12 bytes.
                byte[] expected = new byte[12];
                for (int i = 0; i < 8; i++) {
                    // For example, counter 1 gives eleven zero bytes and then 1, and counter 256
                    // puts 1 in byte 10 and 0 in byte 11.
                    expected[11 - i] = (byte) (inboundCounter >>> i * 8);
                }
                byte[] plaintext = AeadCrypto.decrypt(inboundKey, ArraysKt.plus(expected, ciphertext));
                if (plaintext == null) break;
                // The counter advances only after a frame decrypts, and it still advances when the
                // envelope or body below is skipped.
                inboundCounter++;
                Pair inner = FendaDexHelpers.decodeEnvelope(plaintext);
                if (inner == null) continue;
                String innerType = (String) inner.getFirst();
                JSONObject stateJson = (JSONObject) inner.getSecond();
                if (stateJson == null) continue;
                try {
                    switch (innerType) {
                        case "program": {
                            StateDispatcher listener = programListener;
                            if (listener != null) {
                                int rev = stateJson.getInt("rev");
                                ArrayList items = FendaDexHelpers.parseItems(stateJson.getJSONArray("items"));
                                listener.invoke(new TimerProgram(rev, items));
                            }
                            break;
                        }
                        case "peers": {
                            StateDispatcher listener = peersListener;
                            if (listener != null) {
                                listener.invoke(FendaDexHelpers.parsePeers(stateJson));
                            }
                            break;
                        }
                        case "state": {
                            StateDispatcher listener = stateListener;
                            if (listener != null) {
                                TimerState timerState = FendaDexHelpers.parseTimerState(stateJson);
                                // The receive time comes from the monotonic clock in milliseconds,
                                // not from wall time.
                                long nowMs = System.nanoTime() / 1000000;
                                listener.invoke(new ReceivedState(timerState, nowMs));
                            }
                            break;
                        }
                        case "settings": {
                            StateDispatcher listener = settingsListener;
                            if (listener != null) {
                                // All six settings fields are required. A missing one throws
                                // JSONException, which drops only this frame and keeps the loop
                                // running.
                                int yellowSeconds = stateJson.getInt("yellowSeconds");
                                int redSeconds = stateJson.getInt("redSeconds");
                                String flashText = stateJson.getString("flashText");
                                boolean showClock = stateJson.getBoolean("showClock");
                                boolean overtime = stateJson.getBoolean("overtime");
                                boolean autoAdvance = stateJson.getBoolean("autoAdvance");
                                listener.invoke(new TimerSettings(yellowSeconds, redSeconds, flashText, showClock, overtime, autoAdvance));
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } catch (JSONException ignored) {
                }
            }
        } catch (Exception e) {
            // Any other exception ends the session quietly; the finally block then stops the ping
            // thread and closes the socket.
            e.getMessage();
        } finally {
            keepAlive.interrupt();
            try {
                sock.close();
            } catch (Exception ignored) {
            }
        }
        // After a first pairing, the unwrapped secret comes back as RawData once the session ends;
        // every other ended session returns CLOSED.
        return deviceSecret != null ? new RawData(deviceSecret) : LinkEnd.CLOSED;
    }

    public final void setState(int gen, ConnectionState newState) {
        // Ignores calls from stale generations and repeats of the current state, so the listener
        // hears only real changes for the current attempt.
        if (gen == generation && !this.state.equals(newState)) {
            this.state = newState;
            StateDispatcher listener = connectionListener;
            if (listener != null) {
                listener.invoke(newState);
            }
        }
    }

    // Best-effort send; a failed write closes the socket so the read loop ends.
    public final void send(String type, JSONObject payload) {
        synchronized (writeLock) {
            DataOutputStream out = this.outputStream;
            // With no output stream yet, the call does nothing.
            if (out != null) {
                try {
                    try {
                        byte[] frame = FendaDexHelpers.encodeEnvelope(type, payload);
                        SessionKey channel = this.session;
                        if (channel != null) {
                            // Before authentication the frame goes out plain. After it, the frame
                            // is sealed, and the length prefix counts the sealed bytes.
                            frame = channel.seal(frame);
                        }
                        out.writeInt(frame.length);
                        out.write(frame);
                        out.flush();
                        return;
                    } catch (Exception writeError) {
                        // A write error closes the current socket and clears the field, which ends
                        // the read loop blocked on it.
                        Socket current = this.socket;
                        if (current != null) {
                            current.close();
                        }
                    }
                } catch (Exception ignored) {
                }
                this.socket = null;
                return;
            }
        }
    }
}
