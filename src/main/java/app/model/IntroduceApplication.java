/*
 * Immutable value holding a package name, a message and an application URL. It is compared and
 * hashed over all three strings in declaration order.
 */
package app.model;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class IntroduceApplication {

    @NonNull public final String packageName;
    @NonNull public final String message;
    @NonNull public final String applicationUrl;

    public IntroduceApplication(@NonNull String packageName, @NonNull String message, @NonNull String applicationUrl) {
        this.packageName = packageName;
        this.message = message;
        this.applicationUrl = applicationUrl;
    }

    @NonNull
    @Override
    public String toString() {
        return "IntroduceApplication(" +
                "packageName=" + packageName +
                ", message=" + message +
                ", applicationUrl=" + applicationUrl +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntroduceApplication)) {
            return false;
        }

        final IntroduceApplication that = (IntroduceApplication) o;
        // Fields are compared in the same order they are hashed, and checking stops at the first
        // difference. Intrinsics.areEqual returns true when both sides are null and otherwise
        // calls equals.
        if (!Intrinsics.areEqual(packageName, that.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, that.message)) {
            return false;
        }
        return Intrinsics.areEqual(applicationUrl, that.applicationUrl);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold with int overflow wrapping, e.g. string hashes 1, 2 and 3
        // give (1*31 + 2)*31 + 3 = 1026.
        int result = packageName.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + applicationUrl.hashCode();
        return result;
    }
}
