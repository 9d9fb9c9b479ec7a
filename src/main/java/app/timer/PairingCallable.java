/*
 * A zero-argument callback whose behaviour is fixed by the constructor that built it. Branch 0
 * reads the connection form's Compose states and resolves either a discovered display chosen by
 * name or a typed host and port. It then records that as the view model's pending display, clears
 * the received state and asks the client to reconnect, sending a join request with the device id
 * and PIN. Branch 1 sets a state to TRUE and starts a new thread running a SourcePoster. Both
 * branches share the fields, so what each field holds depends on branch, and the casts in invoke
 * assume the matching constructor was used.
 */
package app.timer;

import android.os.Handler;

import java.util.List;
import java.util.ListIterator;

import app.link.JoinRequest;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Branch 0 connects to a discovered or manually entered display; branch 1
 * starts a background check for the license manager.
 */
public final class PairingCallable implements Function0 {
    /**
     * 0 when built from a ClientViewModel, 1 when built from a LicenseManager; invoke switches on
     * this value.
     */
    public final int branch;
    /**
     * Holds the ClientViewModel in branch 0 and the LicenseManager in branch 1.
     */
    public final Object owner;
    public final MutableState useName;
    public final MutableState addressState;
    // In branch 1 this holds the Handler.
    public final Object errorState;
    // In branch 1 this holds the timer service.
    public final Object selectionState;
    public final MutableState pinState;

    public PairingCallable(ClientViewModel viewModel, MutableState useName, MutableState addressState, MutableState pinState, MutableState errorState, MutableState selectionState) {
        this.branch = 0;
        this.owner = viewModel;
        this.useName = useName;
        this.addressState = addressState;
        this.pinState = pinState;
        this.errorState = errorState;
        this.selectionState = selectionState;
    }

    @Override
    public Object invoke() {
        switch (this.branch) {
            case 0: {
                ClientViewModel viewModel = (ClientViewModel) this.owner;
                String controllerId = viewModel.deviceId;
                TimerLinkClient client = viewModel.peerClient;
                MutableState received = viewModel.received;
                MutableState displayName = viewModel.displayName;
                MutableState error = (MutableState) this.errorState;
                MutableState selected = (MutableState) this.selectionState;
                // False means the user picked from the discovery results; true means the typed
                // address field is used instead.
                if (!(Boolean) this.useName.getValue()) {
                    // Takes the first result whose name equals the selected name. With no match,
                    // display stays null, nothing is sent and error keeps its old value.
                    ListIterator it = viewModel.discovery.results.listIterator();
                    DiscoveredDisplay display = null;
                    while (it.hasNext()) {
                        DiscoveredDisplay candidate = (DiscoveredDisplay) it.next();
                        if (Intrinsics.areEqual(candidate.name, (String) selected.getValue())) {
                            display = candidate;
                            break;
                        }
                    }
                    if (display != null) {
                        String pin = (String) this.pinState.getValue();
                        String name = display.name;
                        Intrinsics.checkNotNullParameter(pin, "pin");
                        String displayId = display.displayId;
                        // An empty display id is stored as null in the saved display, while the
                        // raw string, even if empty, still goes to TimerAction.
                        String savedId = displayId.length() <= 0 ? null : displayId;
                        // The pending display uses the name as both name and service name and has
                        // no host, port or secret; it is stored before reconnect is called.
                        viewModel.pendingDisplay = new SavedDisplay(name, savedId, name, null, null, new byte[0]);
                        displayName.setValue(name);
                        // displayName gets the name and received is cleared before reconnect is
                        // called.
                        received.setValue(null);
                        client.reconnect(new TimerAction(viewModel, displayId, name, display, 0), new JoinRequest(controllerId, pin, null, 4));
                    }
                } else {
                    String address = (String) this.addressState.getValue();
                    String pin = (String) this.pinState.getValue();
                    Intrinsics.checkNotNullParameter(address, "address");
                    Intrinsics.checkNotNullParameter(pin, "pin");
                    // Surrounding whitespace is removed, but a space inside the address makes it
                    // invalid.
                    String trimmed = StringsKt.trim(address).toString();
                    Pair parsed;
                    // Accepts "host" (default port 9020) or "host:port".
                    if (trimmed.length() != 0 && !StringsKt.contains(trimmed, ' ', false)) {
                        // Splits on every colon and keeps empty parts. Example: "stage:8080" gives
                        // two parts and the pair ("stage", 8080), "lobby" gives ("lobby", 9020),
                        // and "a:b:c" gives three parts and null.
                        List parts = StringsKt.split(trimmed, new String[]{":"}, false, 0);
                        switch (parts.size()) {
                            case 1: {
                                parsed = new Pair(trimmed, 9020);
                                break;
                            }
                            case 2: {
                                Integer port = StringsKt.toIntOrNull((String) parts.get(1));
                                if (port != null) {
                                    int value = port.intValue();
                                    // The port must be 1 to 65535 and the host part non-empty, so
                                    // "stage:0", "stage:70000" and ":80" all end as null; "stage:"
                                    // already fails at toIntOrNull.
                                    if (1 > value || value >= 65536 || ((CharSequence) parts.get(0)).length() <= 0) {
                                        port = null;
                                    }
                                }
                                parsed = port != null ? new Pair(parts.get(0), port) : null;
                                break;
                            }
                            default:
                                parsed = null;
                        }
                    } else {
                        parsed = null;
                    }
                    boolean connected = false;
                    if (parsed != null) {
                        String host = (String) parsed.getFirst();
                        int port = ((Number) parsed.getSecond()).intValue();
                        // A manual entry keeps host and port but has no display id or service
                        // name.
                        viewModel.pendingDisplay = new SavedDisplay(host, null, null, host, port, new byte[0]);
                        displayName.setValue(host);
                        received.setValue(null);
                        client.reconnect(new ItemAction(port, 3, host), new JoinRequest(controllerId, pin, null, 4));
                        connected = true;
                    }
                    // error becomes true only when the address could not be parsed, and false once
                    // the reconnect request has been made.
                    error.setValue(!connected);
                }
                return Unit.INSTANCE;
            }
            default: {
                LicenseManager gateway = (LicenseManager) this.owner;
                Handler activity = (Handler) this.errorState;
                TimerEngineHost service = (TimerEngineHost) this.selectionState;
                MutableState current = this.useName;
                // Here useName is handed to both ActionTask and FlagSetter, and pinState goes only
                // to SourcePoster.
                ActionTask productId = new ActionTask(6, gateway, current);
                FlagSetter purchased = new FlagSetter(current, 22);
                Boolean valueOf = Boolean.TRUE;
                MutableState message = this.addressState;
                // addressState is set on the calling thread before the thread starts, so observers
                // see TRUE before any background work runs.
                message.setValue(valueOf);
                // Each invoke creates a new thread; nothing here joins it or keeps a reference to
                // it.
                Thread thread = new Thread(new SourcePoster(productId, activity, purchased, service, message, this.pinState));
                thread.start();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Branch-1 constructor: the Handler and the service are stored in errorState and
     * selectionState, and invoke casts them back from there.
     */
    public PairingCallable(LicenseManager manager, MutableState useName, MutableState addressState, Handler handler, TimerEngineHost service, MutableState pinState) {
        this.branch = 1;
        this.owner = manager;
        this.useName = useName;
        this.addressState = addressState;
        this.errorState = handler;
        this.selectionState = service;
        this.pinState = pinState;
    }
}
