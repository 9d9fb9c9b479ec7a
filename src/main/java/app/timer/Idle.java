/*
 * A field-free ConnectionState, used through its single shared INSTANCE.
 */
package app.timer;

public final class Idle extends ConnectionState {
    public static final Idle INSTANCE = new Idle();
}
