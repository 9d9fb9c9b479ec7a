package app.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Sends start + delta to onValue, clamped between range.getFirst() and range.getLast(). With start 9, delta 3 and
 * range 0..10, it sends 10.
 */
public final class ClampedSetter implements Function0 {
    public final int delta;
    public final IntRange bounds;
    public final Function1 onValue;
    public final int start;

    public ClampedSetter(int start, int delta, Function1 onValue, IntRange bounds) {
        this.onValue = onValue;
        this.start = start;
        this.delta = delta;
        this.bounds = bounds;
    }

    @Override
    public final Object invoke() {
        IntRange range = this.bounds;
        int last = range.getLast();
        int first = range.getFirst();
        // The sum uses int arithmetic and wraps on overflow before clamping.
        int value = this.start + this.delta;
        Integer valueOf = Integer.valueOf(value);
        if (!range.isEmpty()) {
            valueOf = (Integer) (value < Integer.valueOf(first).intValue() ? Integer.valueOf(first) : value > Integer.valueOf(last).intValue() ? Integer.valueOf(last) : valueOf);
        } else {
            // An empty range throws before onValue is called.
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        this.onValue.invoke(Integer.valueOf(valueOf.intValue()));
        return Unit.INSTANCE;
    }
}
