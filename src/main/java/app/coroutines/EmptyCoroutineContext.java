package app.coroutines;

import java.io.Serializable;

/**
 * Identity context: plus returns its argument, minusKey returns this, and fold returns initial
 * without calling operation. ContextOperations compares against INSTANCE by reference.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final Object fold(Object initial, j4.e_2 operation) {
        return initial;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Element get(Key key) {
        k4.k_2.e(key, "key");
        return null;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        k4.k_2.e(context, "context");
        return context;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        k4.k_2.e(key, "key");
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
