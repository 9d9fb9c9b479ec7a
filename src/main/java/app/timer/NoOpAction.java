package app.timer;

/**
 * A single shared instance that adds nothing to BaseAction.
 */
public final class NoOpAction extends BaseAction {
    public static final NoOpAction INSTANCE = new NoOpAction();
}
