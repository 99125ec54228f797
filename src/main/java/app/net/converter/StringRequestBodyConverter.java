package app.net.converter;

import n8.f_2;

import y7.t_2;
import y7.z_2;

public final class StringRequestBodyConverter<T>
implements f_2 {
    /**
     * Holds no state, so one shared instance serves every type.
     */
    public static final StringRequestBodyConverter<Object> instance = new StringRequestBodyConverter<>();
    public static final t_2 textMediaType = t_2.f.a("text/plain; charset=UTF-8");

    @Override
    public final Object e(Object value) {
        // String.valueOf turns null into "null", so a null value is sent as that text.
        return z_2.a.a(String.valueOf(value), textMediaType);
    }
}
