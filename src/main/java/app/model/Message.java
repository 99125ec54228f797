/*
 * Immutable, serializable value for one message entry: an id, a received flag, text, a timestamp
 * string, image, video and thumbnail URLs, and a point-error flag. The full constructor stores
 * every argument as given. The no-argument constructor fills zeros, false and empty strings, so
 * every String field starts non-null. equals and hashCode cover all eight fields in the same
 * order, which keeps equal objects at equal hashes.
 */
package app.model;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding or
 * changing fields makes previously serialized instances unreadable.
 */
public final class Message implements Serializable {

    public final int messageId;
    public final boolean isReceive;
    @NonNull public final String message;
    @NonNull public final String messageDateTime;
    @NonNull public final String imageUrl;
    @NonNull public final String videoUrl;
    @NonNull public final String videoThumbnailUrl;
    public final boolean isPointError;

    public Message(int messageId, boolean isReceive, @NonNull String message, @NonNull String messageDateTime, @NonNull String imageUrl, @NonNull String videoUrl, @NonNull String videoThumbnailUrl, boolean isPointError) {
        this.messageId = messageId;
        this.isReceive = isReceive;
        this.message = message;
        this.messageDateTime = messageDateTime;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.videoThumbnailUrl = videoThumbnailUrl;
        this.isPointError = isPointError;
    }

    public Message() {
        // Empty strings rather than nulls keep hashCode from throwing on a default instance.
        this(0, false, "", "", "", "", "", false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Message)) {
            return false;
        }

        final Message that = (Message) o;
        if (messageId != that.messageId) {
            return false;
        }
        if (isReceive != that.isReceive) {
            return false;
        }
        if (!Intrinsics.areEqual(message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(messageDateTime, that.messageDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, that.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoUrl, that.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoThumbnailUrl, that.videoThumbnailUrl)) {
            return false;
        }
        return isPointError == that.isPointError;
    }

    @Override
    public int hashCode() {
        // Starts from messageId itself, e.g. id 7 with isReceive true gives 7*31 + 1 = 218 before
        // the text fields are folded in.
        int result = messageId;
        result = 31 * result + (isReceive ? 1 : 0);
        result = 31 * result + message.hashCode();
        result = 31 * result + messageDateTime.hashCode();
        result = 31 * result + imageUrl.hashCode();
        result = 31 * result + videoUrl.hashCode();
        result = 31 * result + videoThumbnailUrl.hashCode();
        result = 31 * result + (isPointError ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "Message(" +
                "messageId=" + messageId +
                ", isReceive=" + isReceive +
                ", message=" + message +
                ", messageDateTime=" + messageDateTime +
                ", imageUrl=" + imageUrl +
                ", videoUrl=" + videoUrl +
                ", videoThumbnailUrl=" + videoThumbnailUrl +
                ", isPointError=" + isPointError +
                ')';
    }
}
