package app.timer;

public final class FocusMode extends Outcome {
    /**
     * FAILED and CLOSED are created once, when the class is first loaded.
     */
    public static final FocusMode FAILED = new FocusMode();
    public static final FocusMode CLOSED = new FocusMode();

}
