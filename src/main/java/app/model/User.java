/*
 * Mutable, serializable user record with identity, profile text and numbers, favorite, unlimited
 * and report flags, and location data. The masked constructor chooses, per field, either the
 * passed value or a default according to bits in defaultsMask, and some fields never come from
 * arguments at all. The no-argument constructor sets every bit. equals and hashCode cover all 23
 * fields in one order and compare doubles by bit pattern, so the two agree.
 */
package app.model;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the id comes from the class shape and changes whenever
 * fields change.
 */
public final class User implements Serializable {

    public int userId;
    public int sexCd;
    public String nickname;
    public int age;
    public String address;
    public String imageUrl;
    /**
     * Replaced only through setThumbnailUrl or direct assignment; hashCode dereferences it without
     * a null check.
     */
    @NonNull public String thumbnailUrl;
    public String videoUrl;
    public String selfIntroduction;
    public int height;
    public int profileParam1;
    public int profileParam2;
    public int profileParam3;
    public int profileParam4;
    public boolean isFavorite;
    public boolean isUnlimited;
    public boolean isReport;
    /**
     * latitude, longitude and distance start at 0.0 from every constructor, and callers assign
     * them afterwards.
     */
    public double latitude;
    public double longitude;
    public double distance;
    /**
     * Kept separately from distance; nothing here derives one from the other.
     */
    public String distanceText;
    public boolean isOpenLocation;
    public String visitDateTime;

    // Each set bit of defaultsMask replaces the matching value with its default.
    public User(int userId, int sexCd, String nickname, int age, String address, String thumbnailUrl, String selfIntroduction, String distanceText, String visitDateTime, int defaultsMask) {
        // Bit k of defaultsMask belongs to the k-th field in declaration order: 0x1 userId, 0x2
        // sexCd, 0x4 nickname, and so on up to 0x400000 for visitDateTime. For example, mask 0x5
        // replaces userId and nickname with 0 and "" but keeps the passed sexCd.
        this.userId = (defaultsMask & 0x1) != 0 ? 0 : userId;
        this.sexCd = (defaultsMask & 0x2) != 0 ? 0 : sexCd;
        this.nickname = (defaultsMask & 0x4) != 0 ? "" : nickname;
        this.age = (defaultsMask & 0x8) != 0 ? 0 : age;
        this.address = (defaultsMask & 0x10) != 0 ? "" : address;
        // imageUrl and videoUrl never take an argument: masked they become "", and unmasked they
        // stay null.
        this.imageUrl = (defaultsMask & 0x20) != 0 ? "" : null;
        this.thumbnailUrl = (defaultsMask & 0x40) != 0 ? "" : thumbnailUrl;
        this.videoUrl = (defaultsMask & 0x80) != 0 ? "" : null;
        this.selfIntroduction = (defaultsMask & 0x100) != 0 ? "" : selfIntroduction;
        // height and the four profile params become -1 when masked and 0 otherwise, never an
        // argument value.
        this.height = (defaultsMask & 0x200) != 0 ? -1 : 0;
        this.profileParam1 = (defaultsMask & 0x400) != 0 ? -1 : 0;
        this.profileParam2 = (defaultsMask & 0x800) != 0 ? -1 : 0;
        this.profileParam3 = (defaultsMask & 0x1000) != 0 ? -1 : 0;
        this.profileParam4 = (defaultsMask & 0x2000) != 0 ? -1 : 0;
        // Bits 0x4000 to 0x80000 and 0x200000 are never read, so these seven fields get fixed
        // false or 0.0 regardless of the mask.
        this.isFavorite = false;
        this.isUnlimited = false;
        this.isReport = false;
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.distance = 0.0;
        this.distanceText = (defaultsMask & 0x100000) != 0 ? "" : distanceText;
        this.isOpenLocation = false;
        this.visitDateTime = (defaultsMask & 0x400000) != 0 ? "" : visitDateTime;
    }

    public User() {
        // 8388607 is 0x7FFFFF, with all 23 low bits set. The result therefore has empty strings,
        // zeros and false, with -1 for height and the four profile params.
        this(0, 0, null, 0, null, null, null, null, null, 8388607);
    }

    @NonNull
    @Override
    public String toString() {
        return "User(" +
                "userId=" + userId +
                ", sexCd=" + sexCd +
                ", nickname=" + nickname +
                ", age=" + age +
                ", address=" + address +
                ", imageUrl=" + imageUrl +
                ", thumbnailUrl=" + thumbnailUrl +
                ", videoUrl=" + videoUrl +
                ", selfIntroduction=" + selfIntroduction +
                ", height=" + height +
                ", profileParam1=" + profileParam1 +
                ", profileParam2=" + profileParam2 +
                ", profileParam3=" + profileParam3 +
                ", profileParam4=" + profileParam4 +
                ", isFavorite=" + isFavorite +
                ", isUnlimited=" + isUnlimited +
                ", isReport=" + isReport +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", distance=" + distance +
                ", distanceText=" + distanceText +
                ", isOpenLocation=" + isOpenLocation +
                ", visitDateTime=" + visitDateTime +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }

        final User that = (User) o;
        // Fields are compared in declaration order, and checking stops at the first difference.
        if (userId != that.userId) {
            return false;
        }
        if (sexCd != that.sexCd) {
            return false;
        }
        if (!Intrinsics.areEqual(nickname, that.nickname)) {
            return false;
        }
        if (age != that.age) {
            return false;
        }
        if (!Intrinsics.areEqual(address, that.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, that.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(thumbnailUrl, that.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoUrl, that.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(selfIntroduction, that.selfIntroduction)) {
            return false;
        }
        if (height != that.height) {
            return false;
        }
        if (profileParam1 != that.profileParam1) {
            return false;
        }
        if (profileParam2 != that.profileParam2) {
            return false;
        }
        if (profileParam3 != that.profileParam3) {
            return false;
        }
        if (profileParam4 != that.profileParam4) {
            return false;
        }
        if (isFavorite != that.isFavorite) {
            return false;
        }
        if (isUnlimited != that.isUnlimited) {
            return false;
        }
        if (isReport != that.isReport) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // doubleToLongBits hashing below.
        if (Double.compare(latitude, that.latitude) != 0) {
            return false;
        }
        if (Double.compare(longitude, that.longitude) != 0) {
            return false;
        }
        if (Double.compare(distance, that.distance) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(distanceText, that.distanceText)) {
            return false;
        }
        if (isOpenLocation != that.isOpenLocation) {
            return false;
        }
        return Intrinsics.areEqual(visitDateTime, that.visitDateTime);
    }

    @Override
    public int hashCode() {
        // Needs every String field non-null but imageUrl and videoUrl, which are null unless masked.
        int result = userId;
        result = 31 * result + sexCd;
        result = 31 * result + nickname.hashCode();
        result = 31 * result + age;
        result = 31 * result + address.hashCode();
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + thumbnailUrl.hashCode();
        result = 31 * result + (videoUrl != null ? videoUrl.hashCode() : 0);
        result = 31 * result + selfIntroduction.hashCode();
        result = 31 * result + height;
        result = 31 * result + profileParam1;
        result = 31 * result + profileParam2;
        result = 31 * result + profileParam3;
        result = 31 * result + profileParam4;
        result = 31 * result + (isFavorite ? 1 : 0);
        result = 31 * result + (isUnlimited ? 1 : 0);
        result = 31 * result + (isReport ? 1 : 0);
        long temp;
        temp = Double.doubleToLongBits(latitude);
        // Folds the 64-bit pattern into 32 bits by XORing its high and low halves, so 0.0, whose
        // bits are all zero, adds nothing beyond the multiply.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(distance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + distanceText.hashCode();
        result = 31 * result + (isOpenLocation ? 1 : 0);
        result = 31 * result + visitDateTime.hashCode();
        return result;
    }

    public void setThumbnailUrl(@NonNull String value) {
        this.thumbnailUrl = value;
    }
}
