package app.timer;

/**
 * Sends start + delta to onValue, clamped between range.d and range.e. With start 9, delta 3 and
 * range 0..10, it sends 10.
 */
public final class ClampedSetter implements j4.a_2 {
    public final int delta;
    public final p4.d_2 bounds;
    public final j4.c_2 onValue;
    public final int start;

    public ClampedSetter(int start, int delta, j4.c_2 onValue, p4.d_2 bounds) {
        this.onValue = onValue;
        this.start = start;
        this.delta = delta;
        this.bounds = bounds;
    }

    @Override
    public final Object b() {
        p4.d_2 range = this.bounds;
        int last = range.e;
        int first = range.d;
        // The sum uses int arithmetic and wraps on overflow before clamping.
        int value = this.start + this.delta;
        Integer valueOf = Integer.valueOf(value);
        if (!range.isEmpty()) {
            valueOf = (Integer) (value < Integer.valueOf(first).intValue() ? Integer.valueOf(first) : value > Integer.valueOf(last).intValue() ? Integer.valueOf(last) : valueOf);
        } else {
            // An empty range throws before onValue is called.
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        this.onValue.g(Integer.valueOf(valueOf.intValue()));
        return v3.m_2.a;
    }
}
