package app.timer;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;
import androidx.compose.runtime.MutableState;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a value by kind: 0 the current PIN, 1 the host name, 2 a snapshot of state, program
 * and settings. Any other kind makes and stores a new PIN.
 */
public final class TimerValueSupplier implements Function0 {
    public final int kind;
    public final TimerEngineHost owner;

    public TimerValueSupplier(TimerEngineHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (String) this.owner.pinState.getValue();
            case 1:
                return this.owner.deviceName;
            case 2: {
                TimerEngineHost host = this.owner;
                Triple snapshot;
                // State, program and settings are read under one lock so the three agree with each
                // other.
                synchronized (host.stateLock) {
                    snapshot = new Triple(host.applyActiveFlag(host.timerModel.toState(System.currentTimeMillis())), host.timerModel.program, host.timerModel.settings);
                }
                return snapshot;
            }
            default: {
                TimerEngineHost host = this.owner;
                // New random six-digit PIN, stored and then shared.
                String pin = String.format(Locale.ROOT, "%06d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(new SecureRandom().nextInt(1000000))}, 1));
                MutableState pinState = host.pinState;
                pinState.setValue(pin);
                // Stored under displayPIN so the PIN survives a restart, before HostTask runs on
                // its own thread.
                host.prefs.edit().putString("displayPIN", (String) pinState.getValue()).apply();
                new Thread(new HostTask(host, 2)).start();
                return Unit.INSTANCE;
            }
        }
    }
}
