/*
 * Models an immutable keyed set of elements with lookup, removal, addition and folding. Each
 * Element is also a context containing just itself. ElementHelpers hold the single-element
 * behaviour that AbstractContextElement delegates to. plusContextElement hands merging over to
 * CombineContexts.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {

    public interface Element extends CoroutineContext {

        public final class ElementHelpers {
            public static <E extends Element> E getElementOf(Element element, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared with equals, so two distinct key objects that are equal also
                // match.
                if (Intrinsics.areEqual(element.getKey(), key)) {
                    return (E) element;
                }
                return null;
            }

            public static CoroutineContext minusElementKey(Element element, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }

            public static CoroutineContext plusContextElement(Element element, CoroutineContext coroutineContext) {
                Intrinsics.checkNotNullParameter(coroutineContext, "context");
                // Adding EmptyContext returns the element itself. Otherwise the other context is
                // folded with this element as the starting accumulator, so the other context's
                // elements are merged in after it.
                return coroutineContext != EmptyContext.INSTANCE ? (CoroutineContext) coroutineContext.fold(element, CombineContexts.INSTANCE) : element;
            }
        }

        @Override // app.context.CoroutineContext
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();
    }

    public interface Key<E extends Element> {
    }

    <R> R fold(R r, Function2<? super R, ? super Element, ? extends R> function2);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
