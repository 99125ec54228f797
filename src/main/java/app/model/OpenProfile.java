/*
 * Describes one profile item with a type code, a title and an isOpen flag, plus a separate checked
 * flag that starts equal to isOpen. equals, hashCode and toString read only type, title and
 * isOpen. Two items that differ only in checked are therefore equal and print the same.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class OpenProfile implements Serializable {
    public final int type;
    public final String title;
    public boolean isOpen;
    /** Whether the item is chosen on the visibility screen; it starts as isOpen. */
    public boolean checked;

    @Override
    public final int hashCode() {
        // Example: type 2, title "a" (hash 97) and isOpen true give (2*31+97)*31+1 = 4930.
        int hash = (this.type * 31 + this.title.hashCode()) * 31;
        return hash + (this.isOpen ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OpenProfile(type=");
        builder.append(this.type);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", isOpen=");
        return builder.append(this.isOpen).append(')').toString();
    }

    public OpenProfile(int type, String title, boolean isOpen) {
        this.type = type;
        this.title = title;
        this.isOpen = isOpen;
        // checked is copied only once, here. After construction, changing isOpen does not update
        // checked, and changing checked does not update isOpen.
        this.checked = isOpen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenProfile)) {
            return false;
        }
        OpenProfile openProfile = (OpenProfile) obj;
        if (this.type != openProfile.type || !Intrinsics.areEqual(this.title, openProfile.title) || this.isOpen != openProfile.isOpen) {
            return false;
        }
        return true;
    }
}
