/*
 * Immutable result whose only state is a success flag. Both constructors set that flag to true, so
 * equals, hashCode and toString always see the same value.
 */
package app.model;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InquiryResult {

    public final boolean isSuccess;

    public InquiryResult() {
        this.isSuccess = true;
    }

    // The arguments are not applied; the result is always successful.
    public InquiryResult(boolean isSuccess, int defaultsMask, DefaultConstructorMarker marker) {
        this.isSuccess = true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InquiryResult)) {
            return false;
        }
        InquiryResult that = (InquiryResult) o;
        return isSuccess == that.isSuccess;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 1, because isSuccess is true in each constructor, and any two
        // instances are equal.
        return (isSuccess ? 1 : 0);
    }

    @NonNull
    @Override
    public String toString() {
        return "InquiryResult(isSuccess=" + isSuccess +
                ')';
    }
}
