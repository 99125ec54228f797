/*
 * Holds one row of a message-thread list: the partner's id, sex code, age, nickname, distance,
 * address and image URL, plus the latest message text, its time stamp and favorite, received and
 * unread flags. Every field is set once in the constructor except isUnread, which callers may flip
 * in place. equals, hashCode and toString all read the same fourteen fields, so two threads are
 * equal only when every one of them matches.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageThread implements java.io.Serializable {
    public final int messageId;
    public final int messageType;
    public final int userId;
    public final int sexCd;
    public final int age;
    public final String nickname;
    public final String distance;
    public final String address;
    public final String imageUrl;
    public final String message;
    public final String messageDateTime;
    public final boolean isFavorite;
    public final boolean isReceived;
    /**
     * The only field that is not final, yet equals and hashCode both read it. Marking a thread
     * read changes its hash, so an instance should not be changed while it is a key in a
     * hash-based set or map.
     */
    public boolean isUnread;

    @Override
    public final String toString() {
        // The fields are printed in declaration order as name=value pairs, for example
        // "MessageThread(messageId=1, messageType=0, ...)".
        StringBuilder builder = new StringBuilder("MessageThread(messageId=");
        builder.append(this.messageId);
        builder.append(", messageType=");
        builder.append(this.messageType);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", sexCd=");
        builder.append(this.sexCd);
        builder.append(", age=");
        builder.append(this.age);
        builder.append(", nickname=");
        builder.append(this.nickname);
        builder.append(", distance=");
        builder.append(this.distance);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", messageDateTime=");
        builder.append(this.messageDateTime);
        builder.append(", isFavorite=");
        builder.append(this.isFavorite);
        builder.append(", isReceived=");
        builder.append(this.isReceived);
        builder.append(", isUnread=");
        return builder.append(this.isUnread).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // The int fields are folded first in declaration order with multiplier 31. Then nickname,
        // distance, address and imageUrl are folded in that same order.
        int hash = ((((((((((((this.messageId * 31) + this.messageType) * 31) + this.userId) * 31) + this.sexCd) * 31) + this.age) * 31 + this.nickname.hashCode()) * 31 + this.distance.hashCode()) * 31 + this.address.hashCode()) * 31 + this.imageUrl.hashCode()) * 31;
        // message and messageDateTime continue the same fold. Each boolean then adds 1 for true
        // and 0 for false, and every step but the last is multiplied by 31, with int overflow
        // simply wrapping. For example, with stringsHash S, favorite true, received false and
        // unread true, the result is ((S+1)*31+0)*31+1 = 961S+962.
        int stringsHash = ((hash + this.message.hashCode()) * 31 + this.messageDateTime.hashCode()) * 31;
        int withFavorite = (stringsHash + (this.isFavorite ? 1 : 0)) * 31;
        int withReceived = (withFavorite + (this.isReceived ? 1 : 0)) * 31;
        return withReceived + (this.isUnread ? 1 : 0);
    }

    public MessageThread(int messageId, int messageType, int userId, int sexCd, int age, String nickname, String distance, String address, String imageUrl, String message, String messageDateTime, boolean isFavorite, boolean isReceived, boolean isUnread) {
        // Each String is checked before any field is assigned. A null throws an exception that
        // names the parameter, so no partly filled instance is ever built.
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(distance, "distance");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(messageDateTime, "messageDateTime");
        this.messageId = messageId;
        this.messageType = messageType;
        this.userId = userId;
        this.sexCd = sexCd;
        this.age = age;
        this.nickname = nickname;
        this.distance = distance;
        this.address = address;
        this.imageUrl = imageUrl;
        this.message = message;
        this.messageDateTime = messageDateTime;
        this.isFavorite = isFavorite;
        this.isReceived = isReceived;
        this.isUnread = isUnread;
    }

    // Default-argument constructor; the passed values are ignored and defaults are used.
    public MessageThread(int messageId, int messageType, int userId, int sexCd, int age, String nickname, String distance, String address, String imageUrl, String message, String messageDateTime, boolean isFavorite, boolean isReceived, boolean isUnread, int defaults, DefaultConstructorMarker marker) {
        // Because everything is delegated to zeros, empty strings and false, an instance built
        // this way equals one from the no-argument constructor.
        this(0, 0, 0, 0, 0, "", "", "", "", "", "", false, false, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageThread)) {
            return false;
        }
        MessageThread messageThread = (MessageThread) obj;
        // Ints and booleans are compared with !=, and strings with Intrinsics.areEqual, which is a
        // null-safe equals. The first mismatch stops the chain and returns false.
        if (this.messageId != messageThread.messageId || this.messageType != messageThread.messageType || this.userId != messageThread.userId || this.sexCd != messageThread.sexCd || this.age != messageThread.age || !Intrinsics.areEqual(this.nickname, messageThread.nickname) || !Intrinsics.areEqual(this.distance, messageThread.distance) || !Intrinsics.areEqual(this.address, messageThread.address) || !Intrinsics.areEqual(this.imageUrl, messageThread.imageUrl) || !Intrinsics.areEqual(this.message, messageThread.message) || !Intrinsics.areEqual(this.messageDateTime, messageThread.messageDateTime) || this.isFavorite != messageThread.isFavorite || this.isReceived != messageThread.isReceived || this.isUnread != messageThread.isUnread) {
            return false;
        }
        return true;
    }

    public MessageThread() {
        // Every instance made here has the same field values, so all of them are equal and share
        // one hash.
        this(0, 0, 0, 0, 0, "", "", "", "", "", "", false, false, false);
    }
}
