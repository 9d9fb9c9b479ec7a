package app.support;

import java.io.File;
import java.util.Base64;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.timer.PeerEnvelope;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * The devices paired with this display, by device ID, kept in paired-devices.json. Callers lock
 * the registry around changes and save().
 */
public final class DeviceRegistry {
    public final File file;
    public final HashMap devices = new HashMap();

    /** A missing or unreadable file gives an empty registry. */
    public DeviceRegistry(File file) {
        this.file = file;
        try {
            JSONArray array = new JSONArray(FilesKt.readText(file, Charsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                String deviceID = entry.getString("deviceID");
                byte[] secret = Base64.getDecoder().decode(entry.getString("secret"));
                this.devices.put(deviceID, new PeerEnvelope(deviceID, entry.optString("name"), entry.getString("role"), secret));
            }
        } catch (Exception ignored) {
        }
    }

    public final synchronized PeerEnvelope find(String deviceID) {
        return (PeerEnvelope) this.devices.get(deviceID);
    }

    /** Writes every entry, the secret as Base64. A failed write is ignored. */
    public final synchronized void save() {
        try {
            JSONArray array = new JSONArray();
            for (Object value : this.devices.values()) {
                PeerEnvelope device = (PeerEnvelope) value;
                array.put(new JSONObject().put("deviceID", device.sessionId).put("name", device.senderId)
                        .put("role", device.role).put("secret", Base64.getEncoder().encodeToString(device.payload)));
            }
            FilesKt.writeText(this.file, array.toString(), Charsets.UTF_8);
        } catch (Exception ignored) {
        }
    }
}
