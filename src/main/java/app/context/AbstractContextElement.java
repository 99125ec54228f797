/*
 * Gives context elements a base implementation in which a single element acts as a whole context
 * holding only itself. Lookups and removals compare the requested key with the key passed at
 * construction. Folding applies the operation once to this element. Adding another context folds
 * that context onto this element through CombineContexts.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements CoroutineContext.Element {
    /**
     * Identifies the element inside any context. It is fixed at construction and compared by
     * equality in get and minusKey.
     */
    private final CoroutineContext.Key<?> key;

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override // app.context.CoroutineContext
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        Intrinsics.checkNotNullParameter(function2, "operation");
        // With only one element, the fold is a single call with the initial value and this.
        return function2.invoke(r, this);
    }

    @Override // app.context.CoroutineContext
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // Returns this element when key equals its own key, otherwise null.
        return CoroutineContext.Element.ElementHelpers.getElementOf(this, key);
    }

    @Override // app.context.CoroutineContext.Element
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override // app.context.CoroutineContext
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // Yields EmptyContext when the key matches, otherwise this element unchanged.
        return CoroutineContext.Element.ElementHelpers.minusElementKey(this, key);
    }

    @Override // app.context.CoroutineContext
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.ElementHelpers.plusContextElement(this, coroutineContext);
    }
}
