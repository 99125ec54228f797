/*
 * Immutable wrapper around one int message id, with equality and hash both taken straight from
 * that id.
 */
package app.model;

import androidx.annotation.NonNull;

public final class MessageId {

    public final int messageId;

    public MessageId(int messageId) {
        this.messageId = messageId;
    }

    @NonNull
    @Override
    public String toString() {
        return "MessageId(" +
                "messageId=" + messageId +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageId)) {
            return false;
        }

        final MessageId that = (MessageId) o;
        return messageId == that.messageId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so distinct ids never collide, e.g. id 42 hashes to 42.
        return messageId;
    }
}
