package app.coroutines;

/**
 * A single element is also a context: fold calls operation exactly once, with this as the element.
 */
public abstract class AbstractCoroutineContextElement implements Element {
    public final Key key;

    public AbstractCoroutineContextElement(Key key) {
        this.key = key;
    }

    @Override
    public final Object fold(Object initial, j4.e_2 operation) {
        return operation.f(initial, this);
    }

    @Override
    public final Key getKey() {
        return key;
    }

    @Override
    public Element get(Key key) {
        return a.a_2.l(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return a.a_2.B(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return a.a_2.A(this, key);
    }
}
