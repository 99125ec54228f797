/*
 * Declares a context element that can wrap continuations and release them. Its singleton Key is
 * how CombineContexts finds it in a context.
 */
package app.context;

public interface ContinuationInterceptor extends CoroutineContext.Element {

    public final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();
    }

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);
}
