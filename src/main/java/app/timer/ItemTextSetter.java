package app.timer;

// Writes the edited text back into the list at a fixed index.
public final class ItemTextSetter implements j4.c_2 {
    public final s0.q_2 list$delegate;
    public final int $index;

    public ItemTextSetter(s0.q_2 list, int index) {
        list$delegate = list;
        $index = index;
    }

    @Override
    public final Object g(Object value) {
        // A non-String value fails this cast before the list changes. Every call overwrites the
        // same index.
        String it = ((String) value);
        k4.k_2.e(it, "it");
        list$delegate.set($index, it);
        return v3.m_2.a;
    }
}
