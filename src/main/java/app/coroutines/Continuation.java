package app.coroutines;

/**
 * resumeWith takes the outcome as one plain Object.
 */
public interface Continuation {
    void resumeWith(Object obj);

    CoroutineContext getContext();
}
