/*
 * The sum is computed from the captured fields on every invoke, so repeated invokes send the same
 * number instead of stepping further each time.
 */
package app.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Sends start + delta to onValue, clamped between bounds.getFirst() and bounds.getLast(). With start 9, delta 3 and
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
        int last = this.bounds.getLast();
        int first = this.bounds.getFirst();
        // The int sum can overflow before clamping. For example, Integer.MAX_VALUE + 1 wraps to
        // Integer.MIN_VALUE and is then clamped to first.
        int value = this.start + this.delta;
        Integer clamped = Integer.valueOf(value);
        // An empty range, where first is greater than last, throws before onValue runs, so the
        // callback receives nothing.
        if (!this.bounds.isEmpty()) {
            clamped = value < Integer.valueOf(first).intValue() ? Integer.valueOf(first) : value > Integer.valueOf(last).intValue() ? Integer.valueOf(last) : clamped;
        } else {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + this.bounds + ".");
        }
        this.onValue.invoke(Integer.valueOf(clamped.intValue()));
        return Unit.INSTANCE;
    }
}
