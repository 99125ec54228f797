package app.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.EmptyMap;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;

// Adds the User-Agent header to every request
public final class HeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.f;
        Intrinsics.h(request, "request");
        new LinkedHashMap();
        HttpUrl httpUrl = request.b;
        String method = request.c;
        RequestBody requestBody = request.e;
        Map map = !request.f.isEmpty() ? new LinkedHashMap(request.f) : new LinkedHashMap();
        Headers.Builder headersBuilder = request.d_3.h();
        headersBuilder.a("User-Agent", "ExampleApp/1.0.1.0 Android");
        if (httpUrl != null) {
            Headers headers = headersBuilder.c();
            byte[] emptyBytes = Util.a;
            Map unmodifiableMap = map.isEmpty() ? EmptyMap.p : Collections.unmodifiableMap(new LinkedHashMap(map));
            Intrinsics.g(unmodifiableMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
            return realChain.proceed(new Request(httpUrl, method, headers, requestBody, unmodifiableMap));
        }
        throw new IllegalStateException("url == null".toString());
    }
}
