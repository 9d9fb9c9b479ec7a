package app.timer;

import android.content.Context;

/**
 * A coroutine body that runs the install-permission check once the PIN-enabled flag is raised.
 */
public final class ResetPinCoroutine extends c4.i_2 implements j4.e_2 {
    public final i0.z0_2 pinEnabled;
    public final Context context;
    public final c.h_2 pinHolder;
    public final UpdateInfo settingsStore;
    public final c.h_2 pinState;
    public final i0.z0_2 pinFlag;

    public ResetPinCoroutine(i0.z0_2 pinEnabled, Context context, c.h_2 pinHolder, UpdateInfo settingsStore, c.h_2 pinState, i0.z0_2 pinFlag, a4.d_2 continuation) {
        super(2, continuation);
        this.pinEnabled = pinEnabled;
        this.context = context;
        this.pinHolder = pinHolder;
        this.settingsStore = settingsStore;
        this.pinState = pinState;
        this.pinFlag = pinFlag;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        t4.u_2 coroutineScope = (t4.u_2) scope;
        ResetPinCoroutine coroutine = (ResetPinCoroutine) h((a4.d_2) continuation, coroutineScope);
        v3.m_2 unit = v3.m_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final a4.d_2 h(a4.d_2 continuation, Object value) {
        return new ResetPinCoroutine(this.pinEnabled, this.context, this.pinHolder, this.settingsStore, this.pinState, this.pinFlag, continuation);
    }

    @Override
    public final Object m(Object result) {
        n.d0.D(result);
        i0.z0_2 pinEnabled = this.pinEnabled;
        // The flag is cleared before the check, so each raise of the flag leads to exactly one
        // check.
        if ((Boolean) pinEnabled.getValue()) {
            pinEnabled.setValue(Boolean.FALSE);
            LinkSupport.checkInstallPermissions(this.context, this.pinHolder, this.settingsStore, this.pinState, this.pinFlag);
        }
        return v3.m_2.a;
    }
}
