/*
 * Runs one of several small deferred actions as a Function0, choosing the branch by kind and
 * casting payload and callback to the types that branch expects. Kinds 0 to 5 hand a UI event to a
 * view model, a MutableState or two Function0s. Kind 6 checks a license key locally, activates it
 * with the server and returns an error text or null. Kind 7 accepts peer sockets and starts a kind
 * 8 task on its own thread for each one, and kind 8 runs that peer's whole session. Any other kind
 * turns a Command into a message for a TimerLinkClient.
 */
package app.timer;

import android.content.SharedPreferences;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import crypto.SessionKey;
import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.concurrent.ThreadsKt;

public final class ActionTask implements Function0 {
    /**
     * Picks the branch in invoke: 0 to 8 each have a case, and every other value is handled as a
     * command send.
     */
    public final int kind;
    /**
     * Cast per kind: a view model, a selected item, a LicenseManager, a PeerHandshake or a
     * TimerLinkClient; for kind 5 it is the Function0 that runs second.
     */
    public final Object payload;
    /**
     * Also cast per kind: a Function0, a MutableState, an UpdateInfo, a ServerSocket, an accepted
     * Socket or a Command; for kind 5 it is the Function0 that runs first.
     */
    public final Object callback;

    public ActionTask(int kind, Object payload, Object callback) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
    }

    /**
     * Returns Unit for every kind except 6, which returns the activation error text, or null once
     * the key has been activated.
     */
    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    RemoteScreenKt.applyAddress((ClientViewModel) payload,
                            (Function0) callback, "");
                    break;
                case 1: {
                    ProgramItem chosen = (ProgramItem) payload;
                    ((MutableState) callback).setValue(chosen);
                    break;
                }
                case 2: {
                    TimerViewModel vm = (TimerViewModel) payload;
                    Function0 onFinished = (Function0) callback;
                    // The role is cleared before onFinished runs, so the callback already sees no
                    // role set.
                    vm.setRole(null);
                    onFinished.invoke();
                    break;
                }
                case 3: {
                    TimerViewModel vm = (TimerViewModel) payload;
                    UpdateInfo info = (UpdateInfo) callback;
                    // Records the build of the declined update before clearing availableUpdate.
                    vm.prefs.edit().putInt("declinedUpdateBuild", info.build).apply();
                    vm.availableUpdate.setValue(null);
                    break;
                }
                case 4: {
                    HelpTopic target = (HelpTopic) payload;
                    ((MutableState) callback).setValue(target);
                    break;
                }
                case 5: {
                    Function0 onLoaded = (Function0) callback;
                    Function0 afterLoaded = (Function0) payload;
                    // callback runs before payload; with the two-argument constructor that is its
                    // first argument, then its second.
                    onLoaded.invoke();
                    afterLoaded.invoke();
                    break;
                }
                case 6: {
                    LicenseManager manager = (LicenseManager) payload;
                    String key = (String) ((MutableState) callback).getValue();
                    // Throws if the entered text is null, before any decoding happens.
                    Intrinsics.checkNotNullParameter(key, "keyText");
                    // decodeActivationCode gives either a record or the part that failed. A null
                    // record means the key was rejected locally, and no request is sent in that
                    // case.
                    Pair decoded = FendaDexHelpers.decodeActivationCode(key, manager.secret);
                    LicenseRecord record = (LicenseRecord) decoded.getFirst();
                    EnvelopePart field = (EnvelopePart) decoded.getSecond();
                    // Stays null when the key was activated.
                    String failure = null;
                    if (record == null) {
                        if (field == null) {
                            // A rejection that names no part is reported as a FORMAT problem.
                            field = EnvelopePart.FORMAT;
                        }
                        // The first three ordinals each pick their own localized message. Any
                        // other ordinal throws NoWhenBranchMatchedException instead of returning a
                        // message.
                        switch (field.ordinal()) {
                            case 0:
                                failure = FendaDexHelpers.localize("This is not a license key. It starts with LTL1- and you'll find it in the e-mail with your license.");
                                break;
                            case 1:
                                failure = FendaDexHelpers.localize("The license key has a typo. Check it against the e-mail with your license (copy and paste is the safest).");
                                break;
                            case 2:
                                failure = FendaDexHelpers.localize("This license key is not for this version of %@.", "Stage Clock");
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        // Posts the parameters built from the key to the activate endpoint. The
                        // pair holds the HTTP status first and the response body second.
                        Pair raw = manager.licenseApi.postJson(
                                FendaDexHelpers.serverUrl("https://licensing.example/api/v1/licenses/activate"),
                                manager.buildRequestParams(record.key));
                        int code = ((Number) raw.getFirst()).intValue();
                        String text = (String) raw.getSecond();
                        JSONObject parsed = null;
                        // A body that is not valid JSON leaves parsed null, which counts as a
                        // failure below.
                        try {
                            parsed = new JSONObject(text);
                        } catch (Exception ignored) {
                        }
                        // A missing body or token becomes the empty string, so token is never null
                        // after the next line.
                        String token = parsed != null ? parsed.optString("token", "") : null;
                        if (token == null) token = "";
                        boolean success = parsed != null && parsed.optBoolean("ok");
                        // Success needs both ok true in the body and a 2xx status. For example,
                        // status 200 with ok false, or 503 with ok true, goes to
                        // parseActivationError.
                        if (success && 200 <= code && code < 300) {
                            // An empty token fails without calling verifyActivationCode. A non-empty one
                            // must match the record's product, this device id and the secret.
                            boolean verified = token.length() != 0 && FendaDexHelpers.verifyActivationCode(token, record.product, manager.storage.deviceId(), manager.secret);
                            // Only a token that passes verification is stored. The key and token
                            // are written to the license storage prefs under separate entries.
                            if (verified) {
                                LicenseStorage storage = manager.storage;
                                String licenseKey = record.key;
                                ((SharedPreferences) storage.prefs).edit().putString("timerLicenseKey", licenseKey).apply();
                                ((SharedPreferences) manager.storage.prefs).edit().putString("timerLicenseToken", token).apply();
                                // The stored status and the pending error are cleared, then
                                // refreshState runs once the key and token are saved.
                                manager.storage.setLicenseStatus(null);
                                manager.pendingError = null;
                                manager.refreshState();
                            } else {
                                // A 2xx reply with an empty or unmatched token is reported as a
                                // bad server answer, not as a problem with the key.
                                failure = FendaDexHelpers.localize("The license server didn't answer properly. Try again in a while.");
                            }
                        } else {
                            // The error text for a failed request is built by parseActivationError
                            // from the raw body and the status.
                            String body = LicenseManager.parseActivationError(text, code);
                            return body;
                        }
                        // On the verified path failure is still null here, so a successful
                        // activation returns null.
                        String body = failure;
                        return body;
                    }
                    String body = failure;
                    return body;
                }
                case 7: {
                    PeerHandshake handshake = (PeerHandshake) payload;
                    ServerSocket serverSocket = (ServerSocket) callback;
                    // Throws NullPointerException here if handshake is null, before any socket is
                    // accepted.
                    handshake.getClass();
                    // Loops until the server socket is closed. An accept that throws, for example
                    // because the socket was closed from another thread, also ends the loop.
                    while (!serverSocket.isClosed()) {
                        Socket accepted;
                        try {
                            accepted = serverSocket.accept();
                        } catch (Exception e) {
                            break;
                        }
                        // Counts the connections that have not finished the handshake yet.
                        CopyOnWriteArrayList sessions = handshake.sessions;
                        int waiting;
                        if (sessions != null && sessions.isEmpty()) {
                            waiting = 0;
                        } else {
                            int count = 0;
                            for (Object item : sessions) {
                                ServerConnection session = (ServerConnection) item;
                                // The ++count < 0 test only trips if the count wraps past
                                // Integer.MAX_VALUE, which raises ArithmeticException.
                                if (session.receiver == null && ++count < 0)
                                    throw new ArithmeticException("Count overflow has happened.");
                            }
                            waiting = count;
                        }
                        // For example, with 31 sessions waiting a new socket still gets a handler,
                        // making 32, and the next one is closed at once.
                        if (waiting >= 32) {
                            try {
                                accepted.close();
                            } catch (Exception ignored) {
                            }
                            continue;
                        }
                        // Starts a daemon thread named TimerHost.peer with default priority that
                        // runs this socket as a kind 8 task, so the accept loop never waits on one
                        // peer.
                        ThreadsKt.thread(true, true, null, "TimerHost.peer", -1, new ActionTask(8, handshake, accepted));
                    }
                    break;
                }
                case 8: {
                    PeerHandshake handshake = (PeerHandshake) payload;
                    Socket accepted = (Socket) callback;
                    // Both the socket and the handshake are checked for null before any socket
                    // option is set.
                    Intrinsics.checkNotNull(accepted);
                    handshake.getClass();
                    ServerConnection connection;
                    try {
                        // Nagle is off and reads time out after 10 s while the peer authenticates.
                        // A setup failure closes the socket and returns before the connection is
                        // registered.
                        accepted.setTcpNoDelay(true);
                        accepted.setSoTimeout(10000);
                        connection = new ServerConnection(accepted);
                    } catch (Exception ignored) {
                        try {
                            accepted.close();
                        } catch (Exception ignoredToo) {
                        }
                        return Unit.INSTANCE;
                    }
                    // The connection is listed before it authenticates. While its receiver is
                    // null, kind 7 counts it as waiting.
                    handshake.sessions.add(connection);
                    try {
                        try {
                            DataInputStream input = new DataInputStream(accepted.getInputStream());
                            // A null result ends the session here. The finally block below still
                            // closes the connection and removes it from sessions.
                            SessionKey clientCipher = handshake.authenticate(connection, input);
                            if (clientCipher == null) return Unit.INSTANCE;
                            // For the rest of the session the 10 s handshake timeout is replaced
                            // by 8 s.
                            accepted.setSoTimeout(8000);
                            // Older connections of the same peer are dropped.
                            // Matches are collected first and removed in a second pass. The match
                            // is by receiver id, so two connections whose ids are both null also
                            // count as duplicates.
                            ArrayList stale = new ArrayList();
                            Iterator sessionIterator = handshake.sessions.iterator();
                            while (sessionIterator.hasNext()) {
                                Object element = sessionIterator.next();
                                ServerConnection other = (ServerConnection) element;
                                // The new connection is skipped, since it would otherwise match
                                // its own id and close itself.
                                if (other == connection) continue;
                                TimerPeer otherRcv = other.receiver;
                                String otherKey = otherRcv != null ? otherRcv.id : null;
                                TimerPeer myRcv = connection.receiver;
                                String myKey = myRcv != null ? myRcv.id : null;
                                if (Intrinsics.areEqual(otherKey, myKey)) stale.add(element);
                            }
                            Iterator staleIterator = stale.iterator();
                            while (staleIterator.hasNext()) {
                                Object element = staleIterator.next();
                                ServerConnection staleSession = (ServerConnection) element;
                                // Each stale session is closed and removed here. When its own
                                // handler reaches its finally block, remove finds nothing, so it
                                // sends no second peer broadcast.
                                staleSession.close();
                                handshake.sessions.remove(staleSession);
                            }
                            TimerValueSupplier supplier = handshake.snapshotSource;
                            if (supplier != null) {
                                // Sends settings, program and state, in that order. Nothing is
                                // sent when snapshotSource is null.
                                Triple snapshot = (Triple) supplier.invoke();
                                // The triple is ordered state, program, settings, while the
                                // messages go out settings first.
                                TimerState state = (TimerState) snapshot.getFirst();
                                TimerProgram program = (TimerProgram) snapshot.getSecond();
                                connection.send("settings", ((TimerSettings) snapshot.getThird()).toJson());
                                connection.send("program", program.toJson());
                                connection.send("state", state.toJson());
                            }
                            // Peers are announced after duplicates are dropped and the new session
                            // has its snapshot.
                            handshake.broadcastPeers();
                            while (true) {
                                // Each frame may be at most 1 << 20 = 1,048,576 bytes. A null
                                // result ends the session.
                                byte[] prefixed = FendaDexHelpers.readLengthPrefixedBytes(input, 1 << 20);
                                if (prefixed == null) break;
                                // The cipher's nonce is put in front of the frame before
                                // decrypting. The counter moves on only after a successful
                                // decrypt, and a failed decrypt ends the session.
                                byte[] clear = AeadCrypto.decrypt(clientCipher.key, ArraysKt.plus(clientCipher.nonce(), prefixed));
                                if (clear != null) {
                                    clientCipher.counter = clientCipher.counter + 1L;
                                } else {
                                    clear = null;
                                }
                                if (clear == null) break;
                                Pair envelope = FendaDexHelpers.decodeEnvelope(clear);
                                // A frame that decrypts but does not decode as an envelope is
                                // skipped and does not end the session.
                                if (envelope == null) continue;
                                String op = (String) envelope.getFirst();
                                JSONObject inner = (JSONObject) envelope.getSecond();
                                // A ping gets a pong with no body.
                                if (Intrinsics.areEqual(op, "ping")) {
                                    connection.send("pong", null);
                                    continue;
                                }
                                if (Intrinsics.areEqual(op, "command")) {
                                    TimerPeer peer = connection.receiver;
                                    String peerRole = peer != null ? peer.role : null;
                                    // Commands are acted on only from peers whose role is
                                    // controller and only when a body is present. Anything else
                                    // falls through and is ignored, like an unknown op.
                                    if (Intrinsics.areEqual(peerRole, "controller") && inner != null) {
                                        Command cmd = TimerProtocol.parseCommand(inner);
                                        if (cmd == null) continue;
                                        // A parsed command is dropped when no statusListener is
                                        // set.
                                        CommandDispatcher router = handshake.statusListener;
                                        if (router != null) router.invoke(cmd);
                                        continue;
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    } finally {
                        // Runs on every exit once the connection is registered, including the
                        // early return after a failed authentication. Peers are announced again
                        // only if the connection was still listed and had a receiver.
                        connection.close();
                        if (handshake.sessions.remove(connection) && connection.receiver != null) {
                            handshake.broadcastPeers();
                        }
                    }
                    break;
                }
                default: {
                    // Turns a Command into a "command" message. Each op is named after its
                    // command: Pause sends pause, Next next, Flash flash, ClearMessage
                    // clearMessage.
                    TimerLinkClient client = (TimerLinkClient) payload;
                    Command command = (Command) callback;
                    org.json.JSONObject inner;
                    // Commands without data are compared with equals against the SimpleCommand
                    // constants, and commands with data are matched by type.
                    if (command.equals(SimpleCommand.Start)) {
                        inner = TimerProtocol.opJson("start");
                        Intrinsics.checkNotNullExpressionValue(inner, "access$op(...)");
                    } else if (command.equals(SimpleCommand.Pause)) {
                        inner = TimerProtocol.opJson("pause");
                        Intrinsics.checkNotNullExpressionValue(inner, "access$op(...)");
                    } else if (command instanceof AdjustCommand) {
                        // Adjust and quick carry a seconds field, select carries itemID and
                        // message carries text.
                        inner = TimerProtocol.opJson("adjust").put("seconds", ((AdjustCommand) command).seconds);
                        Intrinsics.checkNotNullExpressionValue(inner, "put(...)");
                    } else if (command.equals(SimpleCommand.Next)) {
                        inner = TimerProtocol.opJson("next");
                        Intrinsics.checkNotNullExpressionValue(inner, "access$op(...)");
                    } else if (command instanceof SelectOption) {
                        inner = TimerProtocol.opJson("select").put("itemID", ((SelectOption) command).itemId);
                        Intrinsics.checkNotNullExpressionValue(inner, "put(...)");
                    } else if (command.equals(SimpleCommand.Reset)) {
                        inner = TimerProtocol.opJson("reset");
                        Intrinsics.checkNotNullExpressionValue(inner, "access$op(...)");
                    } else if (command instanceof QuickDuration) {
                        inner = TimerProtocol.opJson("quick").put("seconds", ((QuickDuration) command).seconds);
                        Intrinsics.checkNotNullExpressionValue(inner, "put(...)");
                    } else if (command.equals(SimpleCommand.Flash)) {
                        inner = TimerProtocol.opJson("flash");
                        Intrinsics.checkNotNullExpressionValue(inner, "access$op(...)");
                    } else if (command instanceof Message) {
                        inner = TimerProtocol.opJson("message")
                                .put("text", ((Message) command).text);
                        Intrinsics.checkNotNullExpressionValue(inner, "put(...)");
                    } else if (command.equals(SimpleCommand.ClearMessage)) {
                        inner = TimerProtocol.opJson("clearMessage");
                        Intrinsics.checkNotNullExpressionValue(inner, "access$op(...)");
                    } else if (command instanceof EditProgram) {
                        // editProgram carries baseRev plus an items array of id, title and seconds
                        // objects in list order. An empty list sends an empty array.
                        org.json.JSONObject base = TimerProtocol.opJson("editProgram")
                                .put("baseRev", ((EditProgram) command).baseRev);
                        Iterable rows = ((EditProgram) command).items;
                        Intrinsics.checkNotNullParameter(rows, "items");
                        JSONArray itemArray = new JSONArray();
                        for (TimerItem item : (Iterable<TimerItem>) rows) {
                            item.getClass();
                            org.json.JSONObject row = new org.json.JSONObject()
                                    .put("id", item.id)
                                    .put("title", item.title)
                                    .put("seconds", item.seconds);
                            Intrinsics.checkNotNullExpressionValue(row, "put(...)");
                            itemArray.put(row);
                        }
                        inner = base.put("items", itemArray);
                        Intrinsics.checkNotNullExpressionValue(inner, "put(...)");
                    } else {
                        // Any other Command type throws NoWhenBranchMatchedException, so each
                        // Command subtype has to have its own branch here.
                        if (!(command instanceof EditSettings)) throw new NoWhenBranchMatchedException();
                        inner = TimerProtocol.opJson("editSettings")
                                .put("settings", ((EditSettings) command).settings.toJson());
                        Intrinsics.checkNotNullExpressionValue(inner, "put(...)");
                    }
                    // The body goes out as a command message. On the host, kind 8 acts on it only
                    // when the peer's role is controller.
                    client.send("command", inner);
                    break;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any Throwable from a branch, checked or not, propagates exactly as thrown, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a kind 5 task. The first argument is stored as callback and runs first, so new
     * ActionTask(a, b) runs a and then b.
     */
    public ActionTask(Function0 callback, Function0 payload) {
        this.kind = 5;
        this.callback = callback;
        this.payload = payload;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
