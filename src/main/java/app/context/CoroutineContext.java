package app.context;

import g1.x_2;

import y6.p;

public interface CoroutineContext {

    public interface Element extends CoroutineContext {

        public final class ElementHelpers {
            public static <E extends Element> E getElementOf(Element element, Key<E> key) {
                x_2.h(key, "key");
                // A key mismatch yields null rather than throwing.
                if (x_2.a(element.getKey(), key)) {
                    return (E) element;
                }
                return null;
            }

            public static CoroutineContext minusElementKey(Element element, Key<?> key) {
                x_2.h(key, "key");
                // Removing the element's own key yields EmptyContext, never null.
                return x_2.a(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }

            public static CoroutineContext plusContextElement(Element element, CoroutineContext coroutineContext) {
                x_2.h(coroutineContext, "context");
                // Adding EmptyContext returns the element itself. Otherwise the other context's
                // elements are folded onto this one, each replacing any element with the same key.
                return coroutineContext != EmptyContext.INSTANCE ? (CoroutineContext) coroutineContext.fold(element, CombineContexts.INSTANCE) : element;
            }
        }

        @Override // app.context.CoroutineContext
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();
    }

    public interface Key<E extends Element> {
    }

    <R> R fold(R r, p<? super R, ? super Element, ? extends R> function2);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
