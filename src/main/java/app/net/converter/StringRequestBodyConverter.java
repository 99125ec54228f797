/*
 * Turns any value into a text/plain UTF-8 request body through String.valueOf, so 42 becomes "42"
 * and true becomes "true"; one shared instance serves every type.
 */
package app.net.converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class StringRequestBodyConverter<T>
implements Converter<T, RequestBody> {
    public static final StringRequestBodyConverter<Object> instance = new StringRequestBodyConverter<>();
    public static final MediaType textMediaType = MediaType.get("text/plain; charset=UTF-8");

    @Override
    public final RequestBody convert(T value) {
        return RequestBody.create(String.valueOf(value), textMediaType);
    }
}
