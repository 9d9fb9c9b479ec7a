/*
 * Stateless UpdateState case with a shared INSTANCE; UpdateAction sets it for any kind but 4.
 */
package app.timer;

public final class UpdateReady extends UpdateState {

    public static final UpdateReady INSTANCE = new UpdateReady();

}
