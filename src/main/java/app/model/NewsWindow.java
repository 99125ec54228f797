/*
 * Immutable wrapper around a single isShow flag. Equality compares only the flag, and hashCode
 * maps true to 1 and false to 0, so there are just two distinct values.
 */
package app.model;


public final class NewsWindow {
    public final boolean isShow;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NewsWindow(isShow=");
        return builder.append(this.isShow).append(')').toString();
    }

    public NewsWindow(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsWindow)) {
            return false;
        }
        if (this.isShow != ((NewsWindow) obj).isShow) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.isShow ? 1 : 0;
    }
}
