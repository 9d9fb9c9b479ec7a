package app.timer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to System.currentTimeMillis, usable as a Function0 clock. It returns wall-clock
 * time, which moves if the device clock is changed.
 */
public final class CurrentTimeProvider extends FunctionReferenceImpl implements Function0 {
    public static final CurrentTimeProvider CLOCK = new CurrentTimeProvider(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeProvider(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
