package app.timer;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

/**
 * The 14-day trial and the licence of the main display. refreshState() computes state from the
 * stored trial and licence; BackgroundTask kind 1 runs the check on start, ActionTask kind 6 the
 * activation and LicenseAction kind 6 the deactivation. Holders of the manager's lock read and
 * write the stored trial.
 */
public final class LicenseManager {
    private static final int TRIAL_DAYS = 14;
    private static final long DAY_MS = 86400000L;

    public final LicenseStorage storage;
    public final String deviceName;
    /** The hashed trial id, or null when the device has no ANDROID_ID; then no trial touch runs. */
    public final String deviceId;
    public final String version = "0.2.0";
    public final Function0 clock = CurrentTimeProvider.CLOCK;
    public final TimerProtocol licenseApi = TimerProtocol.INSTANCE;
    /**
     * The app's Ed25519 public key for licence keys and activation tokens. It is not in the
     * sources; an all-zero key is refused by FendaDexHelpers.verifySignature, so no key or token
     * passes.
     */
    public final byte[] secret = new byte[32];
    public volatile LicenseState state;
    public Trial trial;
    /** The last licence error shown in the License section, or null. */
    public volatile String pendingError;

    public LicenseManager(LicenseStorage storage, String deviceName, String deviceId) {
        this.storage = storage;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        refreshState();
    }

    /**
     * Reads the stored trial (both copies and now, written back), then computes state: Licensed
     * when the stored key and activation token both verify and the server reported no problem,
     * else InTrialState while the 14 days last, else NoOpAction.INSTANCE (trial ended). The days
     * count from the first launch to the latest time seen, so setting the clock back gains nothing.
     */
    public final void refreshState() {
        synchronized (this) {
            long now = ((Number) clock.invoke()).longValue();
            Trial current = storage.readTrial(now);
            storage.writeTrial(current);
            this.trial = current;
            LicenseState newState = null;
            String key = storage.prefs.getString("timerLicenseKey", null);
            String token = storage.prefs.getString("timerLicenseToken", null);
            if (key != null && token != null && storage.getLicenseStatus() == null) {
                LicenseRecord record = (LicenseRecord) FendaDexHelpers.decodeActivationCode(key, secret).getFirst();
                if (record != null && FendaDexHelpers.verifyActivationCode(token, record.product, storage.deviceId(), secret)) {
                    newState = new Licensed(record.owner);
                }
            }
            if (newState == null) {
                long left = current.firstLaunchMs + TRIAL_DAYS * DAY_MS - current.lastSeenMs;
                // Days left are rounded up: 13.5 days give 14, half a day gives 1.
                newState = left > 0 ? new InTrialState((int) ((left + DAY_MS - 1) / DAY_MS)) : NoOpAction.INSTANCE;
            }
            this.state = newState;
        }
    }

    /** The body of the licence requests (activate, validate, deactivate). */
    public final Map buildRequestParams(String licenseKey) {
        return MapsKt.mapOf(new Pair("key", licenseKey), new Pair("device", storage.deviceId()), new Pair("name", deviceName),
                new Pair("app", "timer-android"), new Pair("product", "timer"), new Pair("version", version));
    }

    /**
     * The text for a refused licence request: the server's own "message" when it answered with
     * one, else the generic text. Status 0 means there was no answer at all.
     */
    public static String parseActivationError(String body, int status) {
        if (status != 0) {
            try {
                String message = new JSONObject(body).optString("message", "");
                if (message.length() != 0) {
                    return message;
                }
            } catch (Exception ignored) {
            }
        }
        return FendaDexHelpers.localize("The license server didn't answer properly. Try again in a while.");
    }
}
