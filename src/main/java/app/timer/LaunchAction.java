/*
 * Supplies click handlers that share one set of untyped fields, whose meaning depends on the
 * constructor used. The first constructor sets caseId 0, and invoke forwards its five arguments to
 * FendaDexHelpers.requestInstallPermissions. The second constructor sets caseId 1, which invoke
 * handles in its default branch by marking a state busy and starting a license refresh on a new
 * thread.
 */
package app.timer;

import android.content.Context;
import android.os.Handler;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click actions, chosen by caseId. */
public final class LaunchAction implements Function0 {
    public final int caseId;
    /**
     * Fields are reused across constructors. For caseId 1, context holds the LicenseManager,
     * handler the main Handler, server the TimerEngineHost, callback the listener state and state
     * the busy flag.
     */
    public final Object context;
    public final Object handler;
    public final Object callback;
    public final Object server;
    public final MutableState state;

    public LaunchAction(Context context, ManagedActivityResultLauncher handler, UpdateInfo callback, ManagedActivityResultLauncher server, MutableState state) {
        this.caseId = 0;
        this.context = context;
        this.handler = handler;
        this.callback = callback;
        this.server = server;
        this.state = state;
    }

    public LaunchAction(LicenseManager controller, MutableState hasReported, Handler mainHandler, TimerEngineHost scope, MutableState utteranceListener) {
        this.caseId = 1;
        this.context = controller;
        this.state = hasReported;
        this.handler = mainHandler;
        this.server = scope;
        this.callback = utteranceListener;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            default: {
                // Marks the state busy and runs the license refresh on a new thread.
                LicenseManager mgr = (LicenseManager) this.context;
                Handler mHandler = (Handler) this.handler;
                TimerEngineHost sc = (TimerEngineHost) this.server;
                MutableState listener = (MutableState) this.callback;
                LicenseAction licenseQuery = new LicenseAction(6, mgr);
                LicenseAction onDone = new LicenseAction(2, null);
                Boolean busy = Boolean.TRUE;
                MutableState busyState = this.state;
                // The busy flag is set on the calling thread before the worker starts, so the
                // state already reads true when any background work begins.
                busyState.setValue(busy);
                new Thread(new SourcePoster(licenseQuery, mHandler, onDone, sc, busyState, listener)).start();
                break;
            }
            case 0:
                FendaDexHelpers.requestInstallPermissions((Context) this.context, (ManagedActivityResultLauncher) this.handler, (UpdateInfo) this.callback, (ManagedActivityResultLauncher) this.server, this.state);
                break;
        }
        return Unit.INSTANCE;
    }
}
