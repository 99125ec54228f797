/*
 * Wraps a list of Message objects as one value. toString, equals and hashCode all delegate to the
 * list, so by the List contract two wrappers are equal when their lists hold equal elements in the
 * same order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class Messages {
    public final List<Message> messages;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Messages(messages=");
        builder.append(this.messages);
        builder.append(')');
        return builder.toString();
    }

    public Messages(List<Message> messages) {
        // The reference is stored as given. Later changes to that list show through this wrapper
        // and also change its hash.
        this.messages = messages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Messages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messages, ((Messages) obj).messages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.messages.hashCode();
    }
}
