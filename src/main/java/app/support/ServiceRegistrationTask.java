package app.support;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;


import app.timer.NsdRegistrationListener;
import app.timer.TimerEngineHost;
import androidx.compose.runtime.MutableState;

/**
 * The kind selects the behaviour: 1 applies a new server port.
 */
public final class ServiceRegistrationTask implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public ServiceRegistrationTask(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 1:
                TimerEngineHost controller = (TimerEngineHost) target;
                MutableState portState = controller.indexState;
                // Port 0 marks the server idle. Any other port is advertised only while
                // advertising is on.
                portState.setValue(value);
                controller.pendingState.setValue(Boolean.valueOf(value == 0));
                if (value != 0 && ((Boolean) controller.activeState.getValue()).booleanValue()) {
                    ServiceAdvertiser store = controller.serviceAdvertiser;
                    String name = controller.deviceName;
                    String displayId = controller.displayId;
                    NsdManager nsdManager = (NsdManager) store.nsdManager;
                    NsdRegistrationListener previous = (NsdRegistrationListener) store.registration;
                    // The previous registration is dropped first. Errors are ignored so a stale
                    // listener cannot block the new one.
                    if (previous != null) {
                        try {
                            nsdManager.unregisterService(previous);
                        } catch (Exception ignored) {
                        }
                    }
                    store.registration = null;
                    NsdServiceInfo info = new NsdServiceInfo();
                    info.setServiceName(name);
                    info.setServiceType("_livetapetimer._tcp");
                    info.setPort(value);
                    info.setAttribute("id", displayId);
                    NsdRegistrationListener listener = new NsdRegistrationListener(store);
                    // Stored before the call and cleared if registerService throws, so a failed
                    // attempt leaves no registration behind.
                    store.registration = listener;
                    try {
                        // Protocol 1 is NsdManager.PROTOCOL_DNS_SD.
                        nsdManager.registerService(info, 1, listener);
                    } catch (Exception ignored) {
                        store.registration = null;
                    }
                    return;
                }
                return;
        }
    }
}
