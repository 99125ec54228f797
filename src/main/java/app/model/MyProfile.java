/*
 * Holds one editable profile entry: a fixed profileType plus an int value, a string value and the
 * text shown for it. intValue can be changed by direct field access, and the two strings through
 * setters that reject null. equals, hashCode and toString read all four fields, so an edited entry
 * stops equaling a copy taken before the edit.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class MyProfile implements Serializable {
    public final int profileType;
    public int intValue;
    public String stringValue;
    public String displayContent;

    @Override
    public final int hashCode() {
        // profileType and intValue are folded with 31 before stringValue is added. The hash of
        // displayContent is added last, without a multiplier.
        return this.displayContent.hashCode() + (((this.profileType * 31) + this.intValue) * 31 + this.stringValue.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MyProfile(profileType=");
        builder.append(this.profileType);
        builder.append(", intValue=");
        builder.append(this.intValue);
        builder.append(", stringValue=");
        builder.append(this.stringValue);
        builder.append(", displayContent=");
        builder.append(this.displayContent);
        builder.append(')');
        return builder.toString();
    }

    // Bits 2, 4 and 8 of defaults replace intValue, stringValue and displayContent with their defaults.
    public MyProfile(int profileType, int intValue, String stringValue, String displayContent, int defaults) {
        // The flags are applied before the null checks. A caller can therefore pass null for any
        // string it marks as defaulted and the default is stored instead. defaults 14 (2|4|8)
        // resets all three fields and keeps only profileType from the arguments.
        if ((defaults & 2) != 0) {
            intValue = 0;
        }
        if ((defaults & 4) != 0) {
            stringValue = "";
        }
        if ((defaults & 8) != 0) {
            displayContent = "";
        }
        Intrinsics.checkNotNullParameter(stringValue, "stringValue");
        Intrinsics.checkNotNullParameter(displayContent, "displayContent");
        this.profileType = profileType;
        this.intValue = intValue;
        this.stringValue = stringValue;
        this.displayContent = displayContent;
    }

    public final void setDisplayContent(String displayContent) {
        // Rejecting null here, as the constructor does, keeps displayContent non-null, so hashCode
        // and equals can call its methods directly.
        Intrinsics.checkNotNullParameter(displayContent, "<set-?>");
        this.displayContent = displayContent;
    }

    public final void setStringValue(String stringValue) {
        // Same rule as setDisplayContent: a null stringValue throws, and the old value stays in
        // place.
        Intrinsics.checkNotNullParameter(stringValue, "<set-?>");
        this.stringValue = stringValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyProfile)) {
            return false;
        }
        MyProfile myProfile = (MyProfile) obj;
        if (this.profileType != myProfile.profileType || this.intValue != myProfile.intValue || !Intrinsics.areEqual(this.stringValue, myProfile.stringValue) || !Intrinsics.areEqual(this.displayContent, myProfile.displayContent)) {
            return false;
        }
        return true;
    }
}
