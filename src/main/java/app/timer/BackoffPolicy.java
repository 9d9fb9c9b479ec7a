/*
 * Counts failures and, each time maxFailures of them build up, clears the count, raises
 * backoffLevel and sets retryAtMillis to the clock's current time plus a delay that doubles per
 * level. Because recordFailure is synchronized, concurrent callers each add exactly one failure.
 */
package app.timer;

import kotlin.jvm.functions.Function0;

public final class BackoffPolicy {
    public final long baseDelayMillis;
    public final Function0 clock;
    public int failures;
    public final int maxFailures;
    public final long maxDelayMillis;
    public int backoffLevel;
    public long retryAtMillis;

    public BackoffPolicy() {
        this.maxFailures = 5;
        this.baseDelayMillis = 30000L;
        this.maxDelayMillis = 300000L;
        this.clock = CurrentTimeProvider.CLOCK;
    }

    // After every maxFailures failures, doubles the wait (capped at maxDelayMillis) before the next retry.
    public final synchronized void recordFailure() {
        int count = this.failures + 1;
        this.failures = count;
        if (count >= this.maxFailures) {
            // Clearing the count here means the next level needs another full run of maxFailures
            // failures.
            this.failures = 0;
            this.backoffLevel++;
            long now = ((Number) this.clock.invoke()).longValue();
            // Level 1 gives 30000 << 0 = 30000; level 4 gives 240000; level 5 would give 480000,
            // so the 300000 cap applies. The shift is capped at 10 because Java uses only the low
            // six bits of a long shift count, so a large shift would wrap.
            this.retryAtMillis = Math.min(this.maxDelayMillis, this.baseDelayMillis << Math.min(this.backoffLevel - 1, 10)) + now;
        }
    }
}
