/*
 * Supplies the fold step used when two contexts are added. Each incoming element replaces any
 * entry with the same key in the accumulated context. Any ContinuationInterceptor found in the
 * rest is pulled out and put back as the last argument of the outer ContextChain.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class CombineContexts extends Lambda<CoroutineContext> implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final CombineContexts INSTANCE = new CombineContexts();

    public CombineContexts() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final CoroutineContext invoke(CoroutineContext coroutineContext, CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(coroutineContext, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        // Removing the element's key first means a duplicate key ends up only once, held by the
        // new element.
        CoroutineContext rest = coroutineContext.minusKey(element.getKey());
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        if (rest == emptyContext) {
            return element;
        }
        ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
        ContinuationInterceptor interceptor = (ContinuationInterceptor) rest.get(key);
        if (interceptor == null) {
            return new ContextChain(rest, element);
        }
        CoroutineContext restWithoutInterceptor = rest.minusKey(key);
        if (restWithoutInterceptor == emptyContext) {
            return new ContextChain(element, interceptor);
        }
        return new ContextChain(new ContextChain(restWithoutInterceptor, element), interceptor);
    }
}
