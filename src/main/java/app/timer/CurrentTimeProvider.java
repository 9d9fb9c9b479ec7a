package app.timer;

/**
 * Function reference to System.currentTimeMillis, usable as a j4.a_2 clock. It returns wall-clock
 * time, which moves if the device clock is changed.
 */
public final class CurrentTimeProvider extends k4.i_2 implements j4.a_2 {
    public static final CurrentTimeProvider CLOCK = new CurrentTimeProvider(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeProvider(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object b() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
