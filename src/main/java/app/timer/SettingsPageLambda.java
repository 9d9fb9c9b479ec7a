package app.timer;

import android.content.Context;

public final class SettingsPageLambda implements j4.e_2 {
    public final UpdateListener flow;
    public final Context context;
    public final i0.z0_2 permissionState;
    public final UpdateState mode;
    public final TimerViewModel sourceRef;
    public final c.h_2 onOpen;
    public final c.h_2 onClose;

    public SettingsPageLambda(UpdateState updateState, Context context, c.h_2 onOpen, UpdateListener updateListener, c.h_2 onClose, TimerViewModel timerViewModel, i0.z0_2 permissionState) {
        this.mode = updateState;
        this.context = context;
        this.onOpen = onOpen;
        this.flow = updateListener;
        this.onClose = onClose;
        this.sourceRef = timerViewModel;
        this.permissionState = permissionState;
    }

    @Override
    public Object f(Object composerArg, Object changedArg) {
        i0.p_2 composer = (i0.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When composer.O returns false, nothing is drawn and R() is called instead. O receives
        // bit 0 of changed and whether the low two bits differ from 2.
        if (!composer.O(intValue & 1, (intValue & 3) != 2)) {
            composer.R();
            return v3.m_2.a;
        }
        UpdateState updateState = this.mode;
        // Only Loading and Failed draw a button. Any other state opens and closes an empty group,
        // and each branch uses its own group key.
        if (k4.k_2.a(updateState, Loading.INSTANCE)) {
            composer.W(-1717632215);
            Context context = this.context;
            c.h_2 onOpen = this.onOpen;
            UpdateListener listener = this.flow;
            boolean changedContext = composer.i(context) | composer.i(onOpen) | composer.g(listener);
            c.h_2 onClose = this.onClose;
            boolean invalid = composer.i(onClose) | changedContext;
            Object remembered = composer.L();
            i0.u0_2 empty = i0.k_2.a;
            // The launch action is rebuilt only when one of the checked inputs changed or nothing
            // is stored yet. Otherwise recompositions reuse the same instance.
            if (invalid || remembered == empty) {
                remembered = new LaunchAction(context, onOpen, listener, onClose, this.permissionState);
                composer.f0(remembered);
            }
            f0.k1_2.d((j4.a_2) remembered, null, false, null, null, null, Messages.loadingButtonContent, composer, 805306368, 510);
            composer.p(false);
        } else if (updateState instanceof Failed) {
            composer.W(-1717628992);
            TimerViewModel controller = this.sourceRef;
            boolean invalid = composer.i(controller) | composer.i(this.context) | composer.g(this.flow);
            Context context = this.context;
            UpdateListener listener = this.flow;
            Object remembered = composer.L();
            i0.u0_2 empty = i0.k_2.a;
            if (invalid || remembered == empty) {
                // Cached under the same rule as the Loading branch, keyed on controller, context
                // and listener.
                remembered = new ActionTask2(controller, context, listener, 7);
                composer.f0(remembered);
            }
            f0.k1_2.d((j4.a_2) remembered, null, false, null, null, null, Messages.failedButtonContent, composer, 805306368, 510);
            composer.p(false);
        } else {
            composer.W(-1706759665);
            composer.p(false);
        }
        return v3.m_2.a;
    }
}
