/*
 * Holds the observable Compose state that a remote client shows, and drives the pairing link from
 * that state. The constructor first restores a persistent device ID, then the saved pairing for
 * its role and the message presets from shared preferences. It then routes the link client's
 * callbacks into StateDispatcher objects, each tagged with an integer. startDiscovery starts
 * service discovery. When the client is idle and a pairing with a non-empty secret exists, it also
 * reconnects, either to the stored host and port or through a ViewModelAction. stopDiscovery tears
 * discovery down and disconnects, and saveDisplay writes a pairing back as JSON under the role's
 * key.
 */
package app.timer;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.link.JoinRequest;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.collections.ArraysKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Client-side state for one role. Pairing data, the device ID and message presets persist in the
 * "FendaDexTimer" preferences.
 */
public final class ClientViewModel {
    /**
     * Starts as Idle. isConnected and startDiscovery compare it with equals against the
     * ConnectionStates singletons and Idle.INSTANCE.
     */
    public final MutableState connectionState;
    /**
     * Stays null until a state arrives. getSnapshot and isConnected treat null as nothing to show
     * yet.
     */
    public final MutableState received;
    public final MutableState program;
    public final MutableState settings;
    public final MutableState displays;
    public final MutableState messageText;
    /**
     * Restored from preferences in the constructor and replaced by saveDisplay. It is null when
     * nothing is stored or the stored JSON fails to parse.
     */
    public final MutableState savedDisplay;
    public final MutableState presets;
    public final MutableState displayName;
    public final NsdDiscovery discovery;
    public final SharedPreferences prefs;

    public SavedDisplay pendingDisplay;
    public String pendingKey;

    public final Handler mainHandler;
    public final String prefsKey;
    /**
     * Sent as the first argument of every JoinRequest that startDiscovery builds, and kept the
     * same across launches.
     */
    public final String deviceId;

    public final TimerLinkClient peerClient;

    public ClientViewModel(Application application, String role) {
        List presetList = null;
        // With structuralEqualityPolicy, setting a value equal to the current one is not a change,
        // so observers are notified only when the content differs.
        this.connectionState = SnapshotStateKt.mutableStateOf(Idle.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        this.received = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.program = SnapshotStateKt.mutableStateOf(new TimerProgram(), SnapshotStateKt.structuralEqualityPolicy());
        this.settings = SnapshotStateKt.mutableStateOf(new TimerSettings(), SnapshotStateKt.structuralEqualityPolicy());
        this.displays = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        this.messageText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.savedDisplay = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.presets = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        this.displayName = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.discovery = new NsdDiscovery(application);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = application.getSharedPreferences("FendaDexTimer", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.peerClient = new TimerLinkClient(FendaDexHelpers.getDeviceDisplayName(application), role);

        // The controller uses the bare key and every other role gets its name appended, e.g. role
        // "display" maps to "savedDisplay.display".
        this.prefsKey = role.equals("controller") ? "savedDisplay" : "savedDisplay.".concat(role);
        String storedId = sharedPreferences.getString("deviceID", "");
        // getString can return null when null was stored under the key, so the value is normalised
        // to empty before the length check.
        if (storedId == null) {
            storedId = "";
        }
        // An empty ID means no ID was stored yet. A random UUID is generated and written with
        // apply, which persists it asynchronously.
        if (storedId.length() == 0) {
            storedId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(storedId, "toString(...)");
            sharedPreferences.edit().putString("deviceID", storedId).apply();
        }
        this.deviceId = storedId;

        String savedJson = sharedPreferences.getString(this.prefsKey, null);
        SavedDisplay restored = null;
        if (savedJson != null) {
            // Any parse failure leaves restored null, so a corrupt entry behaves like having no
            // pairing instead of failing construction.
            try {
                JSONObject json = new JSONObject(savedJson);
                restored = FendaDexHelpers.parsePairedDevice(json);
            } catch (Exception e) {
            }
        }
        this.savedDisplay.setValue(restored);

        String presetsJson = sharedPreferences.getString("messagePresets", null);
        if (presetsJson != null) {
            try {
                JSONArray array = new JSONArray(presetsJson);
                // Collects the elements as strings in index order. Any exception leaves presetList
                // null.
                IntRange indices = RangesKt.until(0, array.length());
                ArrayList parsed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                IntIterator it = indices.iterator();
                while (it.hasNext()) {
                    parsed.add(array.getString(it.nextInt()));
                }
                presetList = parsed;
            } catch (Exception e) {
            }
            // When the stored presets fail to parse, this falls back to the same four localized
            // defaults used when nothing is stored.
            if (presetList == null) {
                presetList = ArraysKt.asList(new String[]{FendaDexHelpers.localize("Last song"), FendaDexHelpers.localize("Speed up"), FendaDexHelpers.localize("Louder, please"), FendaDexHelpers.localize("Thank you, that's all")});
            }
        } else {
            presetList = ArraysKt.asList(new String[]{FendaDexHelpers.localize("Last song"), FendaDexHelpers.localize("Speed up"), FendaDexHelpers.localize("Louder, please"), FendaDexHelpers.localize("Thank you, that's all")});
        }
        this.presets.setValue(presetList);

        // The dispatchers differ only by their integer. Kinds 0 to 5 and 9 are wired here, and
        // they are attached last so that no callback reaches a half-built model.
        this.peerClient.connectionListener = new StateDispatcher(this, 0);
        this.peerClient.stateListener = new StateDispatcher(this, 1);
        this.peerClient.programListener = new StateDispatcher(this, 2);
        this.peerClient.settingsListener = new StateDispatcher(this, 3);
        this.peerClient.peersListener = new StateDispatcher(this, 4);
        this.peerClient.hostListener = new StateDispatcher(this, 9);
        this.peerClient.secretListener = new StateDispatcher(this, 5);
    }

    public final ConnectionState getConnectionState() {
        return (ConnectionState) this.connectionState.getValue();
    }

    public final TimerProgram getProgram() {
        return (TimerProgram) this.program.getValue();
    }

    public final ReceivedState getReceivedState() {
        return (ReceivedState) this.received.getValue();
    }

    public final SavedDisplay getSavedDisplay() {
        return (SavedDisplay) this.savedDisplay.getValue();
    }

    /**
     * Connected with a state received, or waiting to reconnect after a session, so the remote
     * keeps showing the timer (with its lost-connection banner) while it retries.
     */
    public final boolean isConnected() {
        // CONNECTED with no received state yet returns false, while WAITING returns true whatever
        // the received state.
        return Intrinsics.areEqual(getConnectionState(), ConnectionStates.WAITING) || (Intrinsics.areEqual(getConnectionState(), ConnectionStates.CONNECTED) && getReceivedState() != null);
    }

    /** The face of the last received state, or null before any state arrived. */
    public final Face getSnapshot() {
        ReceivedState state = getReceivedState();
        // Passes the current wall-clock time, so the face is computed afresh on each call instead
        // of being cached.
        return state == null ? null : TimerProtocol.snapshot(state, (TimerSettings) this.settings.getValue(), System.currentTimeMillis());
    }

    public final void sendCommand(Command command) {
        TimerLinkClient timerLinkClient = this.peerClient;
        timerLinkClient.getClass();
        // A command is dropped silently unless the link is CONNECTED. Otherwise the send runs on a
        // new daemon thread, off the caller's thread.
        if (timerLinkClient.state.equals(ConnectionStates.CONNECTED)) {
            ThreadsKt.thread(true, true, null, null, -1, new ActionTask(9, timerLinkClient, command));
        }
    }

    public final void startDiscovery() {
        NsdDiscovery nsdDiscovery = this.discovery;
        // Registers a listener only when none exists, so repeated calls don't start discovery
        // twice.
        if (nsdDiscovery.listener == null) {
            NsdDiscoveryListener nsdDiscoveryListener = new NsdDiscoveryListener(nsdDiscovery);
            nsdDiscovery.listener = nsdDiscoveryListener;
            nsdDiscovery.status = "starting";
            try {
                // Protocol 1 is NsdManager.PROTOCOL_DNS_SD.
                nsdDiscovery.nsdManager.discoverServices("_livetapetimer._tcp", 1, nsdDiscoveryListener);
            } catch (Exception e) {
                // Keeps only the simple class name, e.g. java.lang.IllegalArgumentException
                // becomes IllegalArgumentException. Clearing the listener lets a later call try
                // again.
                String name = e.getClass().getName();
                int lastDot = name.lastIndexOf('.', StringsKt.getLastIndex(name));
                if (lastDot != -1) {
                    name = name.substring(lastDot + 1, name.length());
                    Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
                }
                nsdDiscovery.status = "failed to start (" + name + ")";
                nsdDiscovery.listener = null;
            }
        }
        // Reconnects only from Idle and only for a saved pairing with a non-empty secret. A stored
        // host is dialled at the stored port; otherwise reconnect is given a ViewModelAction over
        // this model.
        if (Intrinsics.areEqual(getConnectionState(), Idle.INSTANCE)) {
            TimerLinkClient timerLinkClient = this.peerClient;
            SavedDisplay savedDisplay = getSavedDisplay();
            if (savedDisplay != null && savedDisplay.secret.length != 0) {
                this.displayName.setValue(savedDisplay.name);
                JoinRequest connectRequest = new JoinRequest(this.deviceId, null, savedDisplay.secret, 2);
                if (savedDisplay.host != null) {
                    timerLinkClient.reconnect(new ItemAction(savedDisplay.port, 3, savedDisplay.host), connectRequest);
                } else {
                    timerLinkClient.reconnect(new ViewModelAction(this, 0), connectRequest);
                }
            }
        }
    }

    public final void stopDiscovery() {
        NsdDiscovery nsdDiscovery = this.discovery;
        NsdDiscoveryListener nsdDiscoveryListener = nsdDiscovery.listener;
        if (nsdDiscoveryListener != null) {
            // Errors from stopping are ignored because the local state below is reset in any case.
            try {
                nsdDiscovery.nsdManager.stopServiceDiscovery(nsdDiscoveryListener);
            } catch (Exception e) {
            }
        }
        // Clearing the listener lets the next startDiscovery begin afresh. Pending resolves and
        // results are dropped, and the link is disconnected as well.
        nsdDiscovery.listener = null;
        nsdDiscovery.status = "stopped";
        nsdDiscovery.resolveQueue.clear();
        nsdDiscovery.resolving = false;
        nsdDiscovery.results.clear();
        this.peerClient.disconnect();
    }

    public final void saveDisplay(SavedDisplay saved) {
        try {
            // The state is set before the write, so observers see the new pairing even though
            // apply persists it asynchronously.
            this.savedDisplay.setValue(saved);
            SharedPreferences.Editor editor = prefs.edit();
            // The secret is stored as Base64 text because the preference holds a string. Absent
            // fields are written as JSON null, so every key is present.
            String secret = Base64.getEncoder().encodeToString(saved.secret);
            Intrinsics.checkNotNullExpressionValue(secret, "encodeToString(...)");
            JSONObject json = new JSONObject().put("name", saved.name)
                    .put("displayID", saved.displayId == null ? JSONObject.NULL : saved.displayId)
                    .put("serviceName", saved.serviceName == null ? JSONObject.NULL : saved.serviceName)
                    .put("host", saved.host == null ? JSONObject.NULL : saved.host)
                    .put("port", saved.port == null ? JSONObject.NULL : saved.port)
                    .put("secret", secret);
            Intrinsics.checkNotNullExpressionValue(json, "put(...)");
            editor.putString(prefsKey, json.toString()).apply();
        } catch (JSONException e) {
            // A JSONException reaches the caller unchanged; by then savedDisplay is already
            // updated but nothing has been written.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
