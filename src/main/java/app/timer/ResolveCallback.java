/*
 * Sends NsdManager resolve outcomes to the owner's handler as NsdResolveTask runs, so the owner's
 * lists change only on that handler's thread. A failure is posted as mode 0 after 1000 ms, so
 * retries are spaced out, and a success is posted at once as mode 1.
 */
package app.timer;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ResolveCallback implements NsdManager.ResolveListener {

    public final NsdDiscovery owner;


    public ResolveCallback(NsdDiscovery owner) {
        this.owner = owner;
    }

    @Override
    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        this.owner.handler.postDelayed(new NsdResolveTask(this.owner, serviceInfo, 0), 1000L);
    }

    @Override
    public void onServiceResolved(NsdServiceInfo serviceInfo) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        this.owner.handler.post(new NsdResolveTask(owner, serviceInfo, 1));
    }

}
