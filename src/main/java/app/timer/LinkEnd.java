package app.timer;

public final class LinkEnd extends Outcome {
    /**
     * FAILED and CLOSED are created once, when the class is first loaded.
     */
    public static final LinkEnd FAILED = new LinkEnd();
    public static final LinkEnd CLOSED = new LinkEnd();

}
