package app.timer;

import android.content.SharedPreferences;

import java.io.File;
import java.util.Arrays;
import java.util.UUID;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import org.json.JSONObject;

/**
 * Keeps the trial and the licence status of the main display. The trial is stored twice, in prefs
 * and in stateFile, and readTrial merges both copies, so removing one copy or setting the clock
 * back does not restart the trial. The licence key and token live in prefs under timerLicenseKey
 * and timerLicenseToken.
 */
public final class LicenseStorage {
    public final SharedPreferences prefs;
    public final File stateFile;

    public LicenseStorage(SharedPreferences prefs, File stateFile) {
        this.prefs = prefs;
        this.stateFile = stateFile;
    }

    /**
     * The earliest first launch and the latest last-seen time among the stored copies and now (see
     * FendaDexHelpers.clampDeadlineRange). With no copy stored, the trial starts now.
     */
    public final Trial readTrial(long now) {
        Trial stored = null;
        if (prefs.contains("timerTrialFirstLaunch") && prefs.contains("timerTrialLastSeen")) {
            stored = new Trial(prefs.getLong("timerTrialFirstLaunch", 0L), prefs.getLong("timerTrialLastSeen", 0L));
        }
        Trial saved = null;
        // A missing or unreadable file counts as no copy.
        try {
            JSONObject json = new JSONObject(FilesKt.readText(stateFile, Charsets.UTF_8));
            saved = new Trial(json.getLong("firstLaunchMs"), json.getLong("lastSeenMs"));
        } catch (Exception ignored) {
        }
        return FendaDexHelpers.clampDeadlineRange(Arrays.asList(stored, saved), now);
    }

    // Writes both copies.
    public final void writeTrial(Trial trial) {
        prefs.edit().putLong("timerTrialFirstLaunch", trial.firstLaunchMs).putLong("timerTrialLastSeen", trial.lastSeenMs).apply();
        try {
            FilesKt.writeText(stateFile, new JSONObject().put("firstLaunchMs", trial.firstLaunchMs).put("lastSeenMs", trial.lastSeenMs).toString(), Charsets.UTF_8);
        } catch (Exception ignored) {
        }
    }

    /**
     * The status the licence server last reported for the stored key: null (valid), "revoked" or
     * "not_activated".
     */
    public final String getLicenseStatus() {
        return prefs.getString("timerLicenseStatus", null);
    }

    public final void setLicenseStatus(String status) {
        if (status == null) {
            prefs.edit().remove("timerLicenseStatus").apply();
        } else {
            prefs.edit().putString("timerLicenseStatus", status).apply();
        }
    }

    /**
     * The id this device activates a licence under: the app's stored "deviceID", made once when
     * none is stored.
     */
    public final String deviceId() {
        String id = prefs.getString("deviceID", "");
        if (id == null || id.length() == 0) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("deviceID", id).apply();
        }
        return id;
    }
}
