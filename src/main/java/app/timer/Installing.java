/*
 * Stateless UpdateState case, used through its single shared INSTANCE, since it carries no data.
 */
package app.timer;

public final class Installing extends UpdateState {

    public static final Installing INSTANCE = new Installing();

}
