package app.coroutines;

/**
 * fold threads an accumulator through every element; the empty context returns it untouched.
 */
public interface CoroutineContext {
    Object fold(Object initial, j4.e_2 operation);

    Element get(Key key);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(Key key);
}
