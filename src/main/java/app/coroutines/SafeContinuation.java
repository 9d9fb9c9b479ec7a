package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Forwards a resume to the delegate at most once. A second resume after forwarding throws.
 */
public final class SafeContinuation implements Continuation, c4.d_2 {
    public static final AtomicReferenceFieldUpdater<SafeContinuation, Object> resultUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    /**
     * Must stay volatile and keep the name "result", or newUpdater fails when the class loads.
     */
    private volatile Object result;

    public SafeContinuation(Continuation delegate) {
        b4.a_2 suspended = b4.a_2.COROUTINE_SUSPENDED;
        this.delegate = delegate;
        this.result = suspended;
    }

    @Override
    public final c4.d_2 d() {
        Continuation delegate = this.delegate;
        if (delegate instanceof c4.d_2) {
            return (c4.d_2) delegate;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        // If a compareAndSet loses to a state change, the outer loop re-reads and decides again.
        while (true) {
            Object current = this.result;
            b4.a_2 undecided = b4.a_2.UNDECIDED;
            // Not yet decided: store the outcome in the field instead of calling the delegate.
            if (current == undecided) {
                AtomicReferenceFieldUpdater<SafeContinuation, Object> updater = resultUpdater;
                do {
                    if (updater.compareAndSet(this, undecided, result)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
            } else {
                b4.a_2 suspended = b4.a_2.COROUTINE_SUSPENDED;
                // State markers are compared by reference. Any other value means the result was
                // already taken.
                if (current != suspended) {
                    throw new IllegalStateException("Already resumed");
                }

                AtomicReferenceFieldUpdater<SafeContinuation, Object> updater = resultUpdater;
                b4.a_2 resumed = b4.a_2.RESUMED;
                do {
                    // Only the caller that wins this swap calls the delegate, so the delegate runs
                    // once.
                    if (updater.compareAndSet(this, suspended, resumed)) {
                        this.delegate.resumeWith(result);
                        return;
                    }
                } while (updater.get(this) == suspended);
            }
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
