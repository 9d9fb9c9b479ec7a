package app.timer;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;

/**
 * Supplies a value by kind: 0 the current PIN, 1 the host address, 2 a snapshot of state, program
 * and settings. Any other kind makes and stores a new PIN.
 */
public final class TimerValueSupplier implements j4.a_2 {
    public final int kind;
    public final TimerController owner;

    public TimerValueSupplier(TimerController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return (String) this.owner.pinState.getValue();
            case 1:
                return this.owner.hostAddress;
            case 2: {
                TimerController timer = this.owner;
                v3.k_2 snapshot;
                // State, program and settings are read under one lock so the three agree with each
                // other.
                synchronized (timer.lock) {
                    MutableTimerModel model;
                    snapshot = new v3.k_2(timer.applyActiveFlag(timer.timerModel.toState(System.currentTimeMillis())), (model = timer.timerModel).program, model.settings);
                }
                return snapshot;
            }
            default: {
                TimerController timer = this.owner;
                // New random six-digit PIN, stored and then shared.
                String pin = String.format(Locale.ROOT, "%06d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(new SecureRandom().nextInt(1000000))}, 1));
                i0.i1_2 pinState = timer.pinState;
                pinState.setValue(pin);
                // Stored under displayPIN so the PIN survives a restart, before HostTask runs on
                // its own thread.
                timer.prefs.edit().putString("displayPIN", (String) pinState.getValue()).apply();
                new Thread(new HostTask(timer, 2)).start();
                return v3.m_2.a;
            }
        }
    }
}
