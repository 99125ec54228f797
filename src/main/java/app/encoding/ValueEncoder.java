/*
 * Declares how an encoder writes an object, int or long value under a field descriptor. Each call
 * returns a ValueEncoder so calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoder {
    ValueEncoder encodeObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

    ValueEncoder encodeInt(FieldDescriptor fieldDescriptor, int v) throws IOException;

    ValueEncoder encodeLong(FieldDescriptor fieldDescriptor, long j) throws IOException;
}
