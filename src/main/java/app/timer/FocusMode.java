package app.timer;

public final class FocusMode extends SharedUi {
    /**
     * WORK and REST are created once, when the class is first loaded.
     */
    public static final FocusMode WORK = new FocusMode();
    public static final FocusMode REST = new FocusMode();

}
