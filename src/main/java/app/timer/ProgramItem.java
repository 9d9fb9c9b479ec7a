package app.timer;

/**
 * The key is fixed for the item's lifetime; title and length are held as mutable state.
 */
public final class ProgramItem {

    public final String key;
    public final i0.i1_2 title;
    public final i0.i1_2 length;

    public ProgramItem(String key, String title, String length) {
        k4.k_2.e(title, "title");
        k4.k_2.e(length, "length");
        this.key = key;
        this.title = i0.b_2.p(title);
        this.length = i0.b_2.p(length);
    }
}
