/*
 * Runs one of twelve deferred jobs chosen by an integer kind, casting its two untyped arguments to
 * the types that kind expects. Kind 1 syncs the trial start and license status with the licensing
 * server, then posts a host task to the main looper. Kind 12 downloads, checks and installs an
 * update, posting a result task whether it succeeds or fails. Most other kinds copy a value into
 * an observable field of a view model, the timer host or the discovery helper. A kind outside 1 to
 * 12 does nothing.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.timer.Command;
import app.timer.FendaDexHelpers;
import app.timer.MatchOrProgressLambda;
import app.timer.ConnectionState;
import app.timer.HostTask;
import app.timer.Idle;
import app.timer.LicenseManager;
import app.timer.LicenseStorage;
import app.timer.Licensed;
import app.timer.NsdDiscovery;
import app.timer.NsdDiscoveryListener;
import app.timer.ReceivedState;
import app.timer.Refused;
import app.timer.SavedDisplay;
import app.timer.TimerEngineHost;
import app.timer.TimerProgram;
import app.timer.TimerProtocol;
import app.timer.TimerSettings;
import app.timer.TimerViewModel;
import app.timer.ClientViewModel;
import app.timer.Trial;
import app.timer.UpdateInfo;
import app.timer.UpdateInstaller;
import app.timer.UpdateResultTask;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the case that run executes; first and second are cast differently per case, so a
     * mismatched pair fails with ClassCastException only when the task runs.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public BackgroundTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        int kind = this.kind;
        switch (kind) {
            case 1:
                LicenseManager licenseManager = (LicenseManager) first;
                TimerEngineHost timerController2 = (TimerEngineHost) second;
                String deviceId = licenseManager.deviceId;
                touch:
                {
                    // The trial touch is skipped when there is no device id or the license is
                    // already Licensed.
                    if (deviceId != null && !(licenseManager.state instanceof Licensed)) {
                        TimerProtocol timerProtocol = licenseManager.licenseApi;
                        Pair[] params = new Pair[5];
                        params[0] = new Pair("device", deviceId);
                        // The trial start is sent in whole seconds by integer division, e.g. a
                        // firstLaunchMs of 5,500 is sent as "5".
                        params[1] = new Pair("started", String.valueOf(licenseManager.trial.firstLaunchMs / 1000));
                        params[2] = new Pair("app", "timer-android");
                        params[3] = new Pair("product", "timer");
                        params[4] = new Pair("version", licenseManager.version);
                        Pair response = timerProtocol.postJson(FendaDexHelpers.serverUrl("https://licensing.example/api/v1/trials/touch"), MapsKt.mapOf(params));
                        int status = ((Number) response.getFirst()).intValue();
                        String text = (String) response.getSecond();
                        JSONObject body;
                        try {
                            body = new JSONObject(text);
                        } catch (Exception ignored) {
                            // An unparseable body abandons only the touch step; the validate step
                            // below still runs.
                            break touch;
                        }
                        double optDouble = body.optDouble("started", 0.0d);
                        // The server's start is used only for a 2xx status with ok true and a
                        // started value above zero.
                        if (200 <= status && status < 300 && body.optBoolean("ok") && !(optDouble <= 0.0d)) {
                            // Reading, merging and writing the trial under the manager's lock
                            // keeps other code that locks the manager from interleaving with this
                            // update.
                            synchronized (licenseManager) {
                                LicenseStorage store = licenseManager.storage;
                                // Server seconds become milliseconds, e.g. 1.5 becomes 1500.
                                long startedMillis = (long) (optDouble * 1000);
                                long now = ((Number) licenseManager.clock.invoke()).longValue();
                                Trial trial = store.readTrial(now);
                                long lastSeen = trial.lastSeenMs;
                                // Only move the trial start earlier, and never past the latest known time
                                if (startedMillis < trial.firstLaunchMs && startedMillis <= Math.max(now, lastSeen)) {
                                    trial = new Trial(startedMillis, lastSeen);
                                }
                                // The trial is written back even when unchanged, and the in-memory
                                // copy is replaced before refreshState reads it.
                                store.writeTrial(trial);
                                licenseManager.trial = trial;
                            }
                            licenseManager.refreshState();
                        }
                    }
                }
                SharedPreferences preferences = (SharedPreferences) licenseManager.storage.prefs;
                String licenseKey = preferences.getString("timerLicenseKey", null);
                validate:
                {
                    // Validation runs only for a stored key while the state is Licensed, and the
                    // state may have just been changed by refreshState above.
                    if (licenseKey != null && (licenseManager.state instanceof Licensed)) {
                        Pair validation = licenseManager.licenseApi.postJson(FendaDexHelpers.serverUrl("https://licensing.example/api/v1/licenses/validate"), licenseManager.buildRequestParams(licenseKey));
                        int validationStatus = ((Number) validation.getFirst()).intValue();
                        String validationText = (String) validation.getSecond();
                        JSONObject result;
                        try {
                            result = new JSONObject(validationText);
                        } catch (Exception ignored) {
                            break validate;
                        }
                        // Success clears the stored status; otherwise only the errors revoked and
                        // not_activated are recorded, and any other error leaves the stored status
                        // as it was.
                        if (result.optBoolean("ok") && 200 <= validationStatus && validationStatus < 300) {
                            licenseManager.storage.setLicenseStatus(null);
                        } else {
                            String optString = result.optString("error");
                            if (Intrinsics.areEqual(optString, "revoked")) {
                                licenseManager.storage.setLicenseStatus("revoked");
                            } else if (Intrinsics.areEqual(optString, "not_activated")) {
                                licenseManager.storage.setLicenseStatus("not_activated");
                            }
                        }
                    }
                }
                // Runs after both steps whatever their outcome, handing control back to the host
                // on the main thread.
                new Handler(Looper.getMainLooper()).post(new HostTask(timerController2, 0));
                return;
            case 2:
                UpdateInfo updateInfo = (UpdateInfo) first;
                TimerViewModel timerViewModel = (TimerViewModel) second;
                int declinedBuild = timerViewModel.prefs.getInt("declinedUpdateBuild", 0);
                // The update is offered only above the fixed build threshold and when it is not
                // the declined build, e.g. with declinedUpdateBuild 600 a build 600 is ignored
                // while 601 is offered.
                if (updateInfo != null && updateInfo.build > 594 && updateInfo.build != declinedBuild) {
                    timerViewModel.availableUpdate.setValue(updateInfo);
                    return;
                }
                return;
            case 3:
                ((ClientViewModel) first).settings.setValue((TimerSettings) second);
                return;
            case 4:
                ClientViewModel displayViewModel = (ClientViewModel) first;
                byte[] image = (byte[]) second;
                SavedDisplay savedDisplay = displayViewModel.pendingDisplay;
                // The pending display is used first, then the saved one; with neither, the image
                // is dropped.
                if (savedDisplay == null && (savedDisplay = displayViewModel.getSavedDisplay()) == null) {
                    return;
                }
                // Clearing the pending display means a later image goes to the saved display
                // instead.
                displayViewModel.pendingDisplay = null;
                String key = displayViewModel.pendingKey;
                // A pending key takes precedence over the display's own id.
                if (key == null) {
                    key = savedDisplay.displayId;
                }
                String name = (String) displayViewModel.displayName.getValue();
                // An empty display name keeps the display's previous name.
                displayViewModel.saveDisplay(SavedDisplay.copy(savedDisplay, name.length() != 0 ? name : savedDisplay.name, key, image, 28));
                return;
            case 5:
                ((ClientViewModel) first).program.setValue((TimerProgram) second);
                return;
            case 6:
                ((ClientViewModel) first).displays.setValue((List) second);
                return;
            case 7:
                ClientViewModel stateViewModel = (ClientViewModel) first;
                ConnectionState connectionState = (ConnectionState) second;
                stateViewModel.connectionState.setValue(connectionState);
                // Idle and Refused both empty the display list.
                if (connectionState instanceof Idle || connectionState instanceof Refused) {
                    stateViewModel.displays.setValue(CollectionsKt.emptyList());
                    return;
                }
                return;
            case 8:
                ((ClientViewModel) first).received.setValue((ReceivedState) second);
                return;
            case 9:
                NsdDiscovery nsdDiscovery = (NsdDiscovery) first;
                NsdDiscoveryListener nsdDiscoveryListener = (NsdDiscoveryListener) second;
                // The listener is cleared only if it is still the one this task was created with,
                // so a listener set since then stays in place.
                if (nsdDiscovery.listener == nsdDiscoveryListener) {
                    nsdDiscovery.listener = null;
                }
                return;
            case 10:
                ((TimerEngineHost) first).peersState.setValue((List) second);
                return;
            case 11:
                ((TimerEngineHost) first).handleCommand((Command) second);
                return;
            case 12:
                Context context = (Context) first;
                UpdateInfo update = (UpdateInfo) second;
                Handler handler = UpdateInstaller.mainHandler;
                try {
                    // Every download goes to the same cache file, replacing any earlier one.
                    File file = new File(context.getCacheDir(), "timer-update.apk");
                    UpdateInstaller.download(update.url, file, new MatchOrProgressLambda(9));
                    if (UpdateInstaller.isValidUpdate(context, file)) {
                        // The success result is posted before installation starts.
                        handler.post(new UpdateResultTask(0));
                        UpdateInstaller.install(context, file);
                        return;
                    }
                    // A file that fails the check is handled like any download error: the catch
                    // below posts the failure result.
                    throw new IllegalStateException("not our app");
                } catch (Exception ignored) {
                    handler.post(new UpdateResultTask(1));
                    return;
                }
        }
    }
}
