/*
 * Defines a key that is tied to a base key and carries a function that turns an element into the
 * specific element type E.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public abstract class AbstractElementKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final Function1<CoroutineContext.Element, E> elementConstructor;
    public final CoroutineContext.Key<?> topLevelKey;

    public AbstractElementKey(CoroutineContext.Key<B> key, Function1<? super CoroutineContext.Element, ? extends E> function1) {
        Intrinsics.checkNotNullParameter(key, "baseKey");
        this.elementConstructor = (Function1<CoroutineContext.Element, E>) function1;
        // Flattens nesting. A key built on another AbstractElementKey stores that key's
        // topLevelKey, so every key in a chain points at the same root base key.
        this.topLevelKey = key instanceof AbstractElementKey ? ((AbstractElementKey) key).topLevelKey : key;
    }
}
