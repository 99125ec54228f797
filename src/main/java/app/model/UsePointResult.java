/*
 * Immutable wrapper around one int type code, with equality and hash both equal to that code.
 */
package app.model;

import androidx.annotation.NonNull;

public final class UsePointResult {

    /**
     * No range is checked; any int is accepted, and the hash is the value itself.
     */
    public final int type;

    public UsePointResult(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "UsePointResult(" +
                "type=" + type +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UsePointResult)) {
            return false;
        }

        final UsePointResult that = (UsePointResult) o;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        return type;
    }
}
