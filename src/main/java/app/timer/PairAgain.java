/*
 * Stateless Outcome case, used through its single shared INSTANCE; it carries no data.
 */
package app.timer;

public final class PairAgain extends Outcome {
    public static final PairAgain INSTANCE = new PairAgain();
}
