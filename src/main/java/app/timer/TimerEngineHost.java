/*
 * Runs the timer on this device and mirrors its model into Compose states for the UI. The
 * constructor loads the saved TimerController from timer-state.json or starts a new one, ensures a
 * six-digit PIN and a display ID in preferences, wires the pairing object and publishes a first
 * state. handleCommand changes the model under stateLock, then publishState reads the state and
 * its JSON under the same lock, updates the Compose states and queues a SaveStateTask on the saver
 * thread. The license state gates Start from IDLE and sets the active flag on states built here.
 * startServices and stopAdvertising toggle the server thread, the main-looper tick and the service
 * registration.
 */
package app.timer;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.support.DeviceRegistry;
import app.support.ServiceAdvertiser;

import java.io.File;
import java.net.Inet4Address;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class TimerEngineHost {
    public final Application app;
    public final LicenseManager engine;
    public final MutableState timerState;
    public final MutableState programState;
    public final MutableState settingsState;
    public final MutableState peersState;
    public final MutableState pinState;
    public final MutableState portState;
    public final MutableState startedState;
    public final MutableState unreachableState;
    public final MutableState licenseState;
    /**
     * Written by the constructor and syncEngineState and read by applyActiveFlag; volatile so that
     * a write on one thread is seen by readers on other threads.
     */
    public volatile boolean engineActive;
    public final SharedPreferences prefs;
    public final Handler handler;

    public final File stateFile;
    /**
     * Guards timerModel once the host is built: handleCommand, publishState and syncEngineState
     * touch the model only while holding this lock.
     */
    public final Object stateLock;
    public final ServiceAdvertiser serviceAdvertiser;
    public final String deviceName;
    public final TimerController timerModel;
    public final String displayId;
    /**
     * Wall-clock time of the last publishState call; neither the constructor nor syncEngineState
     * sets it.
     */
    public long lastUpdateMillis;
    public final TickTask tickRunnable;
    public final PeerHandshake pairingManager;
    /** Runs the SaveStateTasks one at a time, in the order of publishing. */
    public final ExecutorService saver = Executors.newSingleThreadExecutor();

    public TimerEngineHost(Application application, LicenseManager licenseManager) {
        this.app = application;
        this.engine = licenseManager;
        // ReceivedState stamps use System.nanoTime divided by this, which gives a monotonic
        // millisecond count: 5,000,000,000 ns gives 5000 ms.
        long nanosPerMilli = 1000000;
        // A placeholder until the saved model is loaded; it is overwritten inside the lock at the
        // end of the constructor.
        this.timerState = SnapshotStateKt.mutableStateOf(new ReceivedState(new TimerState(0, null, null, null, null, null, 0L, 0L, false, null, null, 4095), System.nanoTime() / nanosPerMilli), SnapshotStateKt.structuralEqualityPolicy());
        this.programState = SnapshotStateKt.mutableStateOf(new TimerProgram(), SnapshotStateKt.structuralEqualityPolicy());
        this.settingsState = SnapshotStateKt.mutableStateOf(new TimerSettings(), SnapshotStateKt.structuralEqualityPolicy());
        this.peersState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        this.pinState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.portState = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        this.startedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.unreachableState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.licenseState = SnapshotStateKt.mutableStateOf(licenseManager.state, SnapshotStateKt.structuralEqualityPolicy());
        this.prefs = application.getSharedPreferences("FendaDexTimer", 0);
        this.handler = new Handler(Looper.getMainLooper());
        this.stateFile = new File(application.getFilesDir(), "timer-state.json");
        this.stateLock = new Object();
        this.serviceAdvertiser = new ServiceAdvertiser(application);
        this.deviceName = FendaDexHelpers.getDeviceDisplayName(application);
        TimerController savedModel;
        // A missing file, unreadable text or malformed JSON all end in a fresh TimerController
        // instead of failing construction.
        try {
            savedModel = FendaDexHelpers.parseProgramSnapshot(new JSONObject(FilesKt.readText(this.stateFile, Charsets.UTF_8)));
        } catch (Exception e) {
            savedModel = new TimerController();
        }
        this.timerModel = savedModel;
        timerModel.restoreClock(System.currentTimeMillis());
        String storedPin = prefs.getString("displayPIN", "");
        String pin = storedPin != null ? storedPin : "";
        // A stored PIN that is not exactly six characters, including the empty default, is
        // replaced: nextInt(1000000) gives 0 to 999999 and %06d pads it, so 4821 becomes "004821",
        // and Locale.ROOT keeps the digits ASCII.
        if (pin.length() != 6) {
            pin = String.format(Locale.ROOT, "%06d", Arrays.copyOf(new Object[]{Integer.valueOf(new SecureRandom().nextInt(1000000))}, 1));
            // apply() writes the preferences asynchronously; the new PIN is used right away from
            // the local variable.
            prefs.edit().putString("displayPIN", pin).apply();
        }
        pinState.setValue(pin);
        String storedId = prefs.getString("displayID", "");
        String id = storedId != null ? storedId : "";
        // The display ID is generated once and stored, so it stays the same across restarts unless
        // the preferences are cleared.
        if (id.length() == 0) {
            id = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
            prefs.edit().putString("displayID", id).apply();
        }
        this.displayId = id;
        // The pairing object receives two value suppliers built on this host, the display ID and a
        // device registry kept in paired-devices.json in the same directory as the state file.
        this.pairingManager = new PeerHandshake(new TimerValueSupplier(this, 0), new TimerValueSupplier(this, 1), this.displayId, new DeviceRegistry(new File(application.getFilesDir(), "paired-devices.json")));
        // Must be set before the snapshot below, because applyActiveFlag reads it. licenseState was
        // seeded from licenseManager.state.
        this.engineActive = isTrialExpired();
        // Its snapshot source and both listeners are attached after construction, each wrapping
        // this host with a different mode number.
        this.pairingManager.snapshotSource = new TimerValueSupplier(this, 2);
        this.pairingManager.statusListener = new CommandDispatcher(this, 0);
        this.pairingManager.peersListener = new CommandDispatcher(this, 1);
        // The first published state is built under the lock, so the timer, program and settings
        // states all come from one model state.
        synchronized (this.stateLock) {
            TimerState initialState = applyActiveFlag(this.timerModel.toState(System.currentTimeMillis()));
            this.timerState.setValue(new ReceivedState(initialState, System.nanoTime() / nanosPerMilli));
            this.programState.setValue(this.timerModel.program);
            this.settingsState.setValue(this.timerModel.settings);
        }
        // Created last but not posted here; startServices posts it to the main handler.
        this.tickRunnable = new TickTask(this);
    }

    public static final List getLocalAddresses() {
        try {
            ArrayList allInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            Intrinsics.checkNotNullExpressionValue(allInterfaces, "list(...)");
            ArrayList interfaces = new ArrayList();
            for (Object candidate : allInterfaces) {
                NetworkInterface networkInterface = (NetworkInterface) candidate;
                if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                    interfaces.add(candidate);
                }
            }
            ArrayList addresses = new ArrayList();
            for (Object networkInterface : interfaces) {
                ArrayList interfaceAddresses = Collections.list(((NetworkInterface) networkInterface).getInetAddresses());
                Intrinsics.checkNotNullExpressionValue(interfaceAddresses, "list(...)");
                CollectionsKt.addAll(addresses, interfaceAddresses);
            }
            ArrayList ipv4Addresses = new ArrayList();
            for (Object address : addresses) {
                if (address instanceof Inet4Address) {
                    ipv4Addresses.add(address);
                }
            }
            ArrayList hostAddresses = new ArrayList();
            for (Object address : ipv4Addresses) {
                String hostAddress = ((Inet4Address) address).getHostAddress();
                if (hostAddress != null) {
                    hostAddresses.add(hostAddress);
                }
            }
            // Link-local addresses are left out
            ArrayList routable = new ArrayList();
            for (Object hostAddress : hostAddresses) {
                if (!StringsKt.startsWith((String) hostAddress, "169.254.", false)) {
                    routable.add(hostAddress);
                }
            }
            // Zero or one address needs no sorting and is returned as a copy.
            if (routable.size() <= 1) {
                return CollectionsKt.toList(routable);
            }
            Comparable[] sorted = (Comparable[]) routable.toArray(new Comparable[0]);
            if (sorted.length > 1) {
                Arrays.sort(sorted);
            }
            return ArraysKt.asList(sorted);
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Zero at first and reset to zero by stopAdvertising.
     */
    public final int getPort() {
        return ((Number) this.portState.getValue()).intValue();
    }

    public final ReceivedState getTimerState() {
        return (ReceivedState) this.timerState.getValue();
    }

    /** The face of the published state at the current wall time, with the current settings. */
    public final Face getSnapshot() {
        return TimerProtocol.snapshot(getTimerState(), (TimerSettings) this.settingsState.getValue(), System.currentTimeMillis());
    }

    /**
     * Start from IDLE after the trial has ended never reaches the model; it only syncs the license
     * state. A trial state is refreshed first, so a trial that ran out since counts.
     */
    public final void handleCommand(Command command) {
        Intrinsics.checkNotNullParameter(command, "command");
        if (command.equals(SimpleCommand.Start) && getTimerState().state.phase == TimerPhase.IDLE) {
            LicenseManager licenseManager = this.engine;
            if (licenseManager.state instanceof InTrialState) {
                licenseManager.refreshState();
            }
            LicenseState licenseState = licenseManager.state;
            if (licenseState instanceof NoOpAction) {
                syncEngineState();
                return;
            }
        }
        // The time is read once, so the model change and the published state use the same instant.
        long now = System.currentTimeMillis();
        boolean handled;
        boolean programChanged;
        boolean settingsChanged;
        synchronized (this.stateLock) {
            TimerController timerController = this.timerModel;
            // The program and settings are captured before the command and compared with equals
            // after it, so publishState learns only of value changes; a new but equal program
            // gives programChanged false.
            TimerProgram timerProgram = timerController.program;
            TimerSettings timerSettings = timerController.settings;
            handled = timerController.handleCommand(command, now);
            programChanged = !Intrinsics.areEqual(this.timerModel.program, timerProgram);
            settingsChanged = !Intrinsics.areEqual(this.timerModel.settings, timerSettings);
        }
        // A command that the model reports as unhandled publishes nothing and queues no save.
        if (handled) {
            publishState(now, programChanged, settingsChanged);
        }
    }

    /**
     * Reads the mirrored licenseState rather than the manager, so it reflects the last copy made
     * by the constructor or syncEngineState; it is true only for NoOpAction.
     */
    public final boolean isTrialExpired() {
        LicenseState licenseState = (LicenseState) this.licenseState.getValue();
        return licenseState != null && licenseState instanceof NoOpAction;
    }

    /**
     * Called as (now, programChanged, settingsChanged). The snapshot and JSON are taken together
     * under the lock, so they describe one model state.
     */
    public final void publishState(long timeMs, boolean programChanged, boolean settingsChanged) {
        Ref.ObjectRef stateRef = new Ref.ObjectRef();
        Ref.ObjectRef jsonRef = new Ref.ObjectRef();
        synchronized (this.stateLock) {
            // The active flag is applied to the model's state at the given time before any other
            // code sees that state.
            stateRef.element = applyActiveFlag(this.timerModel.toState(timeMs));
            String json = this.timerModel.toJson().toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            jsonRef.element = json;
            this.programState.setValue(this.timerModel.program);
            this.settingsState.setValue(this.timerModel.settings);
        }
        TimerState newState = (TimerState) stateRef.element;
        // Set outside the lock and stamped with monotonic milliseconds, separate from the wall
        // time passed in.
        this.timerState.setValue(new ReceivedState(newState, System.nanoTime() / 1000000));
        this.lastUpdateMillis = timeMs;
        // Read back from the states just set inside the lock, so the save task gets the values
        // just published.
        TimerProgram timerProgram = (TimerProgram) this.programState.getValue();
        TimerSettings timerSettings = (TimerSettings) this.settingsState.getValue();
        // Publishing work runs on the saver thread, in order (tasks on threads of their own raced
        // on timer-state.json.tmp and could leave an older state saved), with the values captured
        // under the lock.
        this.saver.execute(new SaveStateTask(settingsChanged, this, timerSettings, programChanged, timerProgram, stateRef, jsonRef));
    }

    /**
     * Copies the current license state into licenseState and recomputes the flag. It then
     * rebroadcasts a fresh snapshot on a background thread.
     */
    public final void syncEngineState() {
        LicenseState licenseState = this.engine.state;
        this.licenseState.setValue(licenseState);
        // The flag is recomputed before the state is rebuilt, so applyActiveFlag already uses the
        // new license state.
        this.engineActive = isTrialExpired();
        TimerState state;
        synchronized (this.stateLock) {
            state = applyActiveFlag(this.timerModel.toState(System.currentTimeMillis()));
        }
        this.timerState.setValue(new ReceivedState(state, System.nanoTime() / 1000000));
        // The rebroadcast runs on a new thread for each call, whereas saves go through the saver
        // executor.
        new Thread(new StatePublisher(this, state, 1)).start();
    }

    // While the engine is active, the state is marked with the active flag
    public final TimerState applyActiveFlag(TimerState state) {
        // Copies every field unchanged into a new TimerState with TRUE as the last argument; when
        // inactive the same instance is returned.
        if (this.engineActive) {
            return new TimerState(state.rev, state.phase, state.itemId, state.title, state.nextTitle, state.nextSeconds,
                    state.totalMs, state.remainingMs, state.overtime, state.flash, state.message, Boolean.TRUE);
        }
        return state;
    }

    /**
     * Starts the host once: binds the server on its own thread (the bound port is then
     * advertised) and starts the tick. stopAdvertising undoes it.
     */
    public final void startServices() {
        if (((Boolean) this.startedState.getValue())) {
            return;
        }
        // Set before the thread starts, so a second call made while the server is still binding
        // returns at the check above.
        this.startedState.setValue(Boolean.TRUE);
        new Thread(new HostTask(this, 3)).start();
        // The tick runs on the main looper; stopAdvertising removes it again.
        this.handler.post(this.tickRunnable);
    }

    /**
     * Undoes startServices: it stops the tick, unregisters the advertised service, runs the stop
     * work on its own thread and resets the port. A call when the host is not started does
     * nothing.
     */
    public final void stopAdvertising() {
        if (!((Boolean) this.startedState.getValue())) {
            return;
        }
        this.startedState.setValue(Boolean.FALSE);
        this.handler.removeCallbacks(this.tickRunnable);
        ServiceAdvertiser advertiser = this.serviceAdvertiser;
        NsdRegistrationListener listener = advertiser.registration;
        if (listener != null) {
            // An unregister failure is ignored so the rest of the teardown still runs, and the
            // registration is cleared either way.
            try {
                advertiser.nsdManager.unregisterService(listener);
            } catch (Exception e) {
            }
        }
        advertiser.registration = null;
        new Thread(new HostTask(this, 1)).start();
        // The port reads 0 right away, while the stop thread may still be running.
        this.portState.setValue(0);
    }
}
