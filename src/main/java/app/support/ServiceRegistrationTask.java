/*
 * Runnable that, for kind 1, records a new server port on the timer host and advertises the
 * service over DNS-SD through NsdManager. A port of zero marks the host unreachable and skips
 * advertising, as does a host whose started state is false. Any previous registration is
 * unregistered before a fresh listener is registered. Any other kind does nothing.
 */
package app.support;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;


import app.timer.NsdRegistrationListener;
import app.timer.TimerEngineHost;

/**
 * The kind selects the behaviour: 1 applies a new server port.
 */
public final class ServiceRegistrationTask implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    /**
     * Argument order differs from field order: value comes first, then kind, then target.
     */
    public ServiceRegistrationTask(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                TimerEngineHost controller = (TimerEngineHost) this.target;
                controller.portState.setValue(this.value);
                // Unreachable is exactly the zero-port case, e.g. port 0 sets true and port 8080
                // sets false.
                controller.unreachableState.setValue(Boolean.valueOf(this.value == 0));
                if (this.value != 0 && ((Boolean) controller.startedState.getValue()).booleanValue()) {
                    ServiceAdvertiser advertiser = controller.serviceAdvertiser;
                    String name = controller.deviceName;
                    String displayId = controller.displayId;
                    NsdManager nsdManager = advertiser.nsdManager;
                    NsdRegistrationListener previous = advertiser.registration;
                    // Unregister errors are swallowed so the new registration still goes ahead.
                    if (previous != null) {
                        try {
                            nsdManager.unregisterService(previous);
                        } catch (Exception ignored) {
                        }
                    }
                    advertiser.registration = null;
                    NsdServiceInfo info = new NsdServiceInfo();
                    info.setServiceName(name);
                    info.setServiceType("_livetapetimer._tcp");
                    info.setPort(this.value);
                    // The display id is published as a TXT attribute next to the name and port.
                    info.setAttribute("id", displayId);
                    NsdRegistrationListener listener = new NsdRegistrationListener(advertiser);
                    // The listener is stored before registering and reset to null if
                    // registerService throws, so the field holds only a listener whose
                    // registration call returned.
                    advertiser.registration = listener;
                    try {
                        nsdManager.registerService(info, NsdManager.PROTOCOL_DNS_SD, listener);
                    } catch (Exception ignored) {
                        advertiser.registration = null;
                    }
                    return;
                }
                return;
        }
    }
}
