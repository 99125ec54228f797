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
        CoroutineContext coroutineContext2 = coroutineContext;
        CoroutineContext.Element element2 = element;
        Intrinsics.checkNotNullParameter(coroutineContext2, "acc");
        Intrinsics.checkNotNullParameter(element2, "element");
        // Any existing element with this key is dropped first, so the incoming element replaces
        // it.
        CoroutineContext minusKey = coroutineContext2.minusKey(element2.getKey());
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        // Nothing else is left, so the element alone is the whole context.
        if (minusKey == emptyContext) {
            return element2;
        }
        // If an interceptor is present, it is pulled out and added back last so it stays the
        // outermost entry. For example, acc [A, I] plus B gives [[A, B], I].
        ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
        ContinuationInterceptor continuationInterceptor2 = (ContinuationInterceptor) minusKey.get(key);
        if (continuationInterceptor2 == null) {
            return new ContextChain(minusKey, element2);
        }
        CoroutineContext minusKey2 = minusKey.minusKey(key);
        if (minusKey2 == emptyContext) {
            return new ContextChain(element2, continuationInterceptor2);
        }
        return new ContextChain(new ContextChain(minusKey2, element2), continuationInterceptor2);
    }
}
