/*
 * Represents the context with no elements as a singleton. Folding returns the initial value
 * untouched, lookups return null, removing any key returns itself and adding another context
 * returns that context. CombineContexts and ElementHelpers compare against INSTANCE with ==, so
 * this single instance is what marks emptiness.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override // app.context.CoroutineContext
    public final <R> R fold(R r, Function2<? super R, ? super Element, ? extends R> function2) {
        return r;
    }

    @Override // app.context.CoroutineContext
    public final <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    public final int hashCode() {
        return 0;
    }

    @Override // app.context.CoroutineContext
    public final CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override // app.context.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return coroutineContext;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
