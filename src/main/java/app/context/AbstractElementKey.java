package app.context;

import g1.x_2;

import y6.l_2;

public abstract class AbstractElementKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final l_2<CoroutineContext.Element, E> elementConstructor;
    public final CoroutineContext.Key<?> topLevelKey;

    public AbstractElementKey(CoroutineContext.Key<B> key, l_2<? super CoroutineContext.Element, ? extends E> function1) {
        x_2.h(key, "baseKey");
        this.elementConstructor = (l_2<CoroutineContext.Element, E>) function1;
        // Nested keys collapse to the outermost base key, so a whole chain of keys shares one
        // topLevelKey.
        this.topLevelKey = key instanceof AbstractElementKey ? ((AbstractElementKey) key).topLevelKey : key;
    }
}
