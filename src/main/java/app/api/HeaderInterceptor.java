/*
 * Rewrites each outgoing request before it is sent; header() replaces any existing User-Agent
 * value instead of adding a second one.
 */
package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

// Adds the User-Agent header to every request
public final class HeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", "ExampleApp/1.0.1.0 Android").build());
    }
}
