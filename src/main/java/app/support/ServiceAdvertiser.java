package app.support;

import android.app.Application;
import android.content.Context;
import android.net.nsd.NsdManager;

import app.timer.NsdRegistrationListener;

/** The display's NSD advertising: the manager and the registration in force, if any. */
public final class ServiceAdvertiser {
    public final NsdManager nsdManager;
    public NsdRegistrationListener registration;

    public ServiceAdvertiser(Application application) {
        this.nsdManager = (NsdManager) application.getSystemService(Context.NSD_SERVICE);
    }
}
