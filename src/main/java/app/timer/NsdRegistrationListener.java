/*
 * Every registration outcome ends here without reaching the ServiceAdvertiser, so callers cannot
 * learn from this listener whether advertising succeeded.
 */
package app.timer;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import app.support.ServiceAdvertiser;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives NsdManager registration callbacks for a ServiceAdvertiser owner. No callback here changes any state;
 * owner.getClass() throws only if owner is null.
 */
public final class NsdRegistrationListener implements NsdManager.RegistrationListener {
    public final ServiceAdvertiser owner;

    public NsdRegistrationListener(ServiceAdvertiser owner) {
        this.owner = owner;
    }

    @Override
    public final void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        // checkNotNullParameter throws a NullPointerException naming serviceInfo if the platform
        // passes null.
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        this.owner.getClass();
    }

    @Override
    public final void onServiceRegistered(NsdServiceInfo serviceInfo) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        // NsdManager may rename a service to resolve a name conflict. The name it finally
        // registered under is read here and then discarded.
        serviceInfo.getServiceName();
        this.owner.getClass();
        this.owner.getClass();
    }

    @Override
    public final void onServiceUnregistered(NsdServiceInfo serviceInfo) {
        // Unregistration success and failure are both accepted without touching owner.
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
    }

    @Override
    public final void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
    }
}
