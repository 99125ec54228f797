/*
 * Immutable wrapper around one message string, with value equality and a hash taken from that
 * string alone.
 */
package app.model;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class Inspection {

    @NonNull public final String message;

    public Inspection(@NonNull String message) {
        this.message = message;
    }

    @NonNull
    @Override
    public String toString() {
        return "Inspection(" +
                "message=" + message +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Inspection)) {
            return false;
        }

        final Inspection that = (Inspection) o;
        return Intrinsics.areEqual(message, that.message);
    }

    @Override
    public int hashCode() {
        // Relies on message being non-null; @NonNull is only an annotation and performs no runtime
        // check.
        return message.hashCode();
    }
}
