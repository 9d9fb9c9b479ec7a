package app.timer;

import android.content.Context;
import android.os.Handler;

/** Click actions, chosen by caseId. */
public final class LaunchAction implements j4.a_2 {
    public final int caseId;
    public final Object context;
    public final Object handler;
    public final Object callback;
    public final Object server;
    public final i0.z0_2 state;

    /**
     * Case 0 keeps each argument in the field of the same name.
     */
    public LaunchAction(Context context, c.h_2 handler, UpdateListener callback, c.h_2 server, i0.z0_2 state) {
        this.caseId = 0;
        this.context = context;
        this.handler = handler;
        this.callback = callback;
        this.server = server;
        this.state = state;
    }

    /**
     * Case 1 stores its arguments in fields named for case 0: context holds the LicenseManager,
     * server the controller and callback the listener.
     */
    public LaunchAction(LicenseManager controller, i0.z0_2 hasReported, Handler mainHandler, TimerController2 scope, i0.z0_2 utteranceListener) {
        this.caseId = 1;
        this.context = controller;
        this.state = hasReported;
        this.handler = mainHandler;
        this.server = scope;
        this.callback = utteranceListener;
    }

    @Override
    public final Object b() {
        switch (caseId) {
            // The default branch runs for caseId 1 and for any other value except 0.
            default: {
                // Marks the state busy and runs the license refresh on a new thread.
                LicenseManager mgr = (LicenseManager) this.context;
                Handler mHandler = (Handler) this.handler;
                TimerController2 sc = (TimerController2) this.server;
                i0.z0_2 listener = (i0.z0_2) this.callback;
                androidx.lifecycle.m0_2 licenseQuery = new androidx.lifecycle.m0_2(6, mgr);
                k3.a_2 onDone = new k3.a_2(2);
                Boolean busy = Boolean.TRUE;
                i0.z0_2 busyState = this.state;
                // The busy flag is set on the calling thread before the worker thread starts.
                busyState.setValue(busy);
                new Thread(new LicenseRefreshTask(licenseQuery, mHandler, onDone, sc, busyState, listener)).start();
                break;
            }
            case 0:
                TimerUi.checkInstallPermissions((Context) this.context, (c.h_2) this.handler, (UpdateListener) this.callback, (c.h_2) this.server, this.state);
                break;
        }
        return v3.m_2.a;
    }
}
