package app.timer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import org.json.JSONObject;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Licence callbacks, chosen by kind: 2 does nothing (after a deactivation), 5 opens the shop
 * (target is a Context), 6 deactivates the licence on this device (target is the LicenseManager)
 * and returns null or a text for the user.
 */
public final class LicenseAction implements Function0 {
    public final int kind;
    public final Object target;

    public LicenseAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 5:
                // Any exception from startActivity, such as no browser, is ignored.
                try {
                    ((Context) target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://shop.example")));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            case 6: {
                LicenseManager manager = (LicenseManager) target;
                SharedPreferences prefs = manager.storage.prefs;
                String key = prefs.getString("timerLicenseKey", null);
                // With no stored key there is nothing to free on the server.
                if (key == null) {
                    return null;
                }
                Pair raw = manager.licenseApi.postJson(FendaDexHelpers.serverUrl("https://licensing.example/api/v1/licenses/deactivate"), manager.buildRequestParams(key));
                int code = ((Number) raw.getFirst()).intValue();
                String text = (String) raw.getSecond();
                boolean success = false;
                try {
                    success = new JSONObject(text).optBoolean("ok");
                } catch (Exception ignored) {
                }
                // Both the ok flag and a 2xx status are needed; only then the key and token go.
                if (!success || code < 200 || code >= 300) {
                    return LicenseManager.parseActivationError(text, code);
                }
                prefs.edit().remove("timerLicenseKey").remove("timerLicenseToken").apply();
                manager.storage.setLicenseStatus(null);
                manager.pendingError = null;
                manager.refreshState();
                return null;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
