/*
 * Declares a callback that exposes its coroutine context and is resumed with a single result
 * object.
 */
package app.context;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
