package app.support;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import androidx.lifecycle.k0_2;

import i0.i1_2;
import i0.z0_2;

import java.util.function.IntConsumer;

import app.timer.NsdRegistrationListener;
import app.timer.TimerController2;

/**
 * The kind selects the behaviour: 0 delivers a result to a registry, 1 applies a new server port,
 * and anything else passes value to an IntConsumer.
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

    /**
     * The contract argument is not stored. This constructor always builds a kind-0 task.
     */
    public ServiceRegistrationTask(ResultRegistry registry, int requestCode, k0_2 contract) {
        this.kind = 0;
        this.target = registry;
        this.value = requestCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Boolean bool = Boolean.TRUE;
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                ResultRegistry registry = (ResultRegistry) target;
                String key = (String) registry.keyByRequestCode.get(Integer.valueOf(value));
                if (key != null) {
                    e.c_2 callback = (e.c_2) registry.callbacks.get(key);
                    c.b_2 launcher = callback != null ? callback.a : null;
                    // With no live launcher, TRUE is stored as the pending result for the key,
                    // replacing any parsed one.
                    if (launcher == null) {
                        registry.parsedPendingResults.remove(key);
                        registry.pendingResults.put(key, bool);
                        return;
                    }
                    // Delivers only if the key was launched. Removing it makes a second run a
                    // no-op.
                    if (registry.launchedKeys.remove(key)) {
                        ((j4.c_2) ((z0_2) launcher.a).getValue()).g(bool);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                TimerController2 controller = (TimerController2) target;
                i1_2 portState = controller.port;
                // Port 0 marks the server idle. Any other port is advertised only while
                // advertising is on.
                portState.setValue(value);
                controller.serverIdle.setValue(Boolean.valueOf(value == 0));
                if (value != 0 && ((Boolean) controller.advertise.getValue()).booleanValue()) {
                    Store store = controller.nsd;
                    String name = controller.serviceName;
                    String displayId = controller.displayId;
                    NsdManager nsdManager = (NsdManager) store.handle;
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
            default:
                ((IntConsumer) target).accept(value);
                return;
        }
    }
}
