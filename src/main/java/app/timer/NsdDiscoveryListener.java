/*
 * Relays NsdManager discovery callbacks to an NsdDiscovery owner. Found and lost services are
 * posted to the owner's handler as NsdResolveTask jobs of kinds 2 and 3. A successful start or a
 * failed start writes the owner's status text. A failed start also posts a BackgroundTask of kind
 * 9 that carries the owner and this listener. Stop events and stop failures only check their
 * argument.
 */
package app.timer;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import app.support.BackgroundTask;
import kotlin.jvm.internal.Intrinsics;

public final class NsdDiscoveryListener implements NsdManager.DiscoveryListener {
    public final NsdDiscovery owner;

    public NsdDiscoveryListener(NsdDiscovery nsdDiscovery) {
        this.owner = nsdDiscovery;
    }

    @Override
    public final void onDiscoveryStarted(String serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        // status holds a text: "running" once discovery starts, or the failure text after a start
        // failure.
        this.owner.status = "running";
    }

    @Override
    public final void onDiscoveryStopped(String serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
    }

    @Override
    public final void onServiceFound(NsdServiceInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // Found and lost services share NsdResolveTask, and only the kind number tells them apart.
        this.owner.handler.post(new NsdResolveTask(info, this.owner, 2));
    }

    @Override
    public final void onServiceLost(NsdServiceInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.owner.handler.post(new NsdResolveTask(info, this.owner, 3));
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        // status is written directly on the callback thread. Only the follow-up task goes through
        // the handler.
        this.owner.status = "failed to start (" + errorCode + ")";
        this.owner.handler.post(new BackgroundTask(9, this.owner, this));
    }

    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
    }
}
