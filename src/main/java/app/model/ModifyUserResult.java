/*
 * Carries a single isSuccess flag as a value object. Equality compares only that flag, and
 * hashCode maps true to 1 and false to 0.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ModifyUserResult {
    public final boolean isSuccess;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ModifyUserResult(isSuccess=");
        return builder.append(this.isSuccess).append(')').toString();
    }

    // Default-argument constructor; the result is always successful.
    public ModifyUserResult(boolean isSuccess, int defaults, DefaultConstructorMarker marker) {
        this.isSuccess = true;
    }

    public ModifyUserResult() {
        // Goes through the default-argument constructor with bit 1 set. That constructor ignores
        // its arguments and stores true, so this one also yields a successful result.
        this(false, 1, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModifyUserResult)) {
            return false;
        }
        if (this.isSuccess != ((ModifyUserResult) obj).isSuccess) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.isSuccess ? 1 : 0;
    }
}
