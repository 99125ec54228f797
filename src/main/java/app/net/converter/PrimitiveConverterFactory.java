/*
 * Retrofit converter factory that handles String and the eight primitive kinds, boxed or not, as
 * plain-text bodies. Returning null for any other type lets Retrofit ask the next factory.
 * Requests go through the shared StringRequestBodyConverter, and responses read the whole body as
 * a string and parse it with the matching valueOf.
 */
package app.net.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class PrimitiveConverterFactory
extends Converter.Factory {
    @Override
    @Nullable
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Types are compared by identity, so a parameterized type such as a list of strings never
        // matches.
        if (type != String.class && type != Boolean.TYPE && type != Boolean.class && type != Byte.TYPE && type != Byte.class && type != Character.TYPE && type != Character.class && type != Double.TYPE && type != Double.class && type != Float.TYPE && type != Float.class && type != Integer.TYPE && type != Integer.class && type != Long.TYPE && type != Long.class && type != Short.TYPE && type != Short.class) {
            return null;
        }
        return StringRequestBodyConverter.instance;
    }

    @Override
    @Nullable
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArray, Retrofit retrofit) {
        if (type == String.class) {
            return ResponseBody::string;
        }
        if (type != Boolean.class && type != Boolean.TYPE) {
            if (type != Byte.class && type != Byte.TYPE) {
                if (type != Character.class && type != Character.TYPE) {
                    if (type != Double.class && type != Double.TYPE) {
                        if (type != Float.class && type != Float.TYPE) {
                            if (type != Integer.class && type != Integer.TYPE) {
                                if (type != Long.class && type != Long.TYPE) {
                                    if (type != Short.class && type != Short.TYPE) {
                                        return null;
                                    }
                                    return body -> Short.valueOf(body.string());
                                }
                                return body -> Long.valueOf(body.string());
                            }
                            // Integer parsing does not trim, so "42" gives 42 but "42\n" throws
                            // NumberFormatException; Double and Float parsing do trim surrounding
                            // whitespace.
                            return body -> Integer.valueOf(body.string());
                        }
                        return body -> Float.valueOf(body.string());
                    }
                    return body -> Double.valueOf(body.string());
                }
                // Only the first character is kept: "ab" gives 'a', and an empty body throws
                // StringIndexOutOfBoundsException.
                return body -> body.string().charAt(0);
            }
            return body -> Byte.valueOf(body.string());
        }
        // Boolean.valueOf never throws: only "true" in any letter case gives true, so "1" or "yes"
        // gives false.
        return body -> Boolean.valueOf(body.string());
    }
}
