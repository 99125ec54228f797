/*
 * Wrapper with a final reference to a list of IntroduceApplication values. Equality and hashing
 * defer to the list, so element order and each element's own equals both matter.
 */
package app.model;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class IntroduceApplications {

    @NonNull public final List<IntroduceApplication> introduceApplications;

    public IntroduceApplications(@NonNull List<IntroduceApplication> introduceApplications) {
        // The list reference is stored as given, so changes made through the caller's reference
        // show up here and change hashCode.
        this.introduceApplications = introduceApplications;
    }

    @NonNull
    @Override
    public String toString() {
        return "IntroduceApplications(" +
                "introduceApplications=" + introduceApplications +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntroduceApplications)) {
            return false;
        }

        final IntroduceApplications that = (IntroduceApplications) o;
        return Intrinsics.areEqual(introduceApplications, that.introduceApplications);
    }

    @Override
    public int hashCode() {
        return introduceApplications.hashCode();
    }
}
