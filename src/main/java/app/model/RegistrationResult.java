/*
 * Carries a single isSuccess flag as a value object. Equality and hashing depend only on that
 * flag, and hashCode maps true to 1 and false to 0.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegistrationResult {
    public final boolean isSuccess;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RegistrationResult(isSuccess=");
        return builder.append(this.isSuccess).append(')').toString();
    }

    // Default-argument constructor; the result is always successful.
    public RegistrationResult(boolean isSuccess, int defaults, DefaultConstructorMarker marker) {
        this.isSuccess = true;
    }

    public RegistrationResult() {
        // This constructor also stores true, like the one above, so no shown constructor yields
        // false. All instances are therefore equal and hash to 1.
        this.isSuccess = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegistrationResult)) {
            return false;
        }
        if (this.isSuccess != ((RegistrationResult) obj).isSuccess) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.isSuccess ? 1 : 0;
    }
}
