/*
 * Mutable holder of startup flags and texts: a registration flag, an inspection code, a version-up
 * flag and text, a destination URL, review and reject flags, and a login bonus string. The
 * no-argument constructor delegates to a constructor whose body is empty, so each field keeps its
 * initializer and callers set the public fields afterwards. equals and hashCode walk the eight
 * fields in the same order.
 */
package app.model;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Startup {

    public boolean isRegistered = false;
    /**
     * A plain int; no set of valid codes is checked here.
     */
    public int inspectCd = 0;
    public boolean isVersionUp = false;
    public String versionUpText = "";
    public String destinationUrl = "";
    public boolean isReview = false;
    public boolean isReject = false;
    public String loginBonus = "";

    // The arguments are not applied; every field keeps its initial value.
    public Startup(boolean isRegistered, int inspectCd, boolean isVersionUp, String versionUpText, String destinationUrl, boolean isReview, boolean isReject, String loginBonus, int defaultsMask, DefaultConstructorMarker marker) {
    }

    public Startup() {
        // 255 is 0xFF, whose eight low bits match the eight value parameters. The nulls never
        // reach the fields, so the String fields start as empty strings.
        this(false, 0, false, null, null, false, false, null, 255, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Startup)) {
            return false;
        }
        Startup startup = (Startup) o;
        if (isRegistered != startup.isRegistered) {
            return false;
        }
        if (inspectCd != startup.inspectCd) {
            return false;
        }
        if (isVersionUp != startup.isVersionUp) {
            return false;
        }
        if (!Intrinsics.areEqual(versionUpText, startup.versionUpText)) {
            return false;
        }
        if (!Intrinsics.areEqual(destinationUrl, startup.destinationUrl)) {
            return false;
        }
        if (isReview != startup.isReview) {
            return false;
        }
        if (isReject != startup.isReject) {
            return false;
        }

        // Reached only after every earlier field matched; Intrinsics.areEqual treats two null
        // strings as equal.
        return Intrinsics.areEqual(loginBonus, startup.loginBonus);
    }

    @Override
    public int hashCode() {
        // Seeded with 1 or 0 from isRegistered, e.g. true with inspectCd 2 gives 31 + 2 = 33
        // before the next field. A String field set to null makes this throw.
        int result = (isRegistered ? 1 : 0);
        result = 31 * result + inspectCd;
        result = 31 * result + (isVersionUp ? 1 : 0);
        result = 31 * result + versionUpText.hashCode();
        result = 31 * result + destinationUrl.hashCode();
        result = 31 * result + (isReview ? 1 : 0);
        result = 31 * result + (isReject ? 1 : 0);
        result = 31 * result + loginBonus.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "Startup(isRegistered=" + isRegistered +
                ", inspectCd=" + inspectCd +
                ", isVersionUp=" + isVersionUp +
                ", versionUpText=" + versionUpText +
                ", destinationUrl=" + destinationUrl +
                ", isReview=" + isReview +
                ", isReject=" + isReject +
                ", loginBonus=" + loginBonus +
                ')';
    }
}
