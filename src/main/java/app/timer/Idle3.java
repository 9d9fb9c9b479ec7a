package app.timer;

/**
 * Outcome with no fields. Use INSTANCE, since equality is Object identity.
 */
public final class Idle3 extends Outcome {
    public static final Idle3 INSTANCE = new Idle3();
}
