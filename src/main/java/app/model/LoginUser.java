/*
 * Mutable holder for a user's profile text, numeric profile values, point and coin counts, coupon
 * data and notification and matching flags, with each field starting as an empty string, zero or
 * false from its initializer. The no-argument constructor delegates to the long constructor, whose
 * empty body leaves those initializers in place, and callers then assign the public fields
 * directly. equals compares all 23 fields in declaration order, and hashCode folds the same fields
 * in the same order. The two stay consistent as long as no String field is set to null.
 */
package app.model;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginUser {

    /**
     * Public and non-final, so any code may reassign it, including to null. equals tolerates null,
     * but hashCode does not.
     */
    public String nickname = "";
    public int sexCd = 0;
    public String address = "";
    /**
     * Kept as a plain string; no date parsing or format check happens in this class.
     */
    public String birthday = "";
    public String mailAddress = "";
    public String password = "";
    public String selfIntroduction = "";
    public int height = 0;
    public int profileParam1 = 0;
    public int profileParam2 = 0;
    public int profileParam3 = 0;
    public int profileParam4 = 0;
    public String imageUrl = "";
    public String videoUrl = "";
    /**
     * These three counts are stored independently; nothing here keeps pointAndCoin in step with
     * point and coin.
     */
    public int pointAndCoin = 0;
    public int point = 0;
    public int coin = 0;
    public String couponName = "";
    /**
     * Also a plain string with no date parsing or validation here.
     */
    public String couponExpireDatetime = "";
    public boolean isRejectMailNotification = false;
    public boolean isAvailableDailyMatching = false;
    public String defaultImageUrl = "";
    public int registCd = 0;

    // The arguments are not applied; every field keeps its initial value.
    public LoginUser(String nickname, int sexCd, String address, String birthday, String mailAddress, String password, String selfIntroduction, int height, int profileParam1, int profileParam2, int profileParam3, int profileParam4, String imageUrl, String videoUrl, int pointAndCoin, int point, int coin, String couponName, String couponExpireDatetime, boolean isRejectMailNotification, boolean isAvailableDailyMatching, String defaultImageUrl, int registCd, int defaultsMask, DefaultConstructorMarker marker) {
    }

    public LoginUser() {
        // 8388607 is 0x7FFFFF, which has the low 23 bits set, matching the 23 value parameters.
        // The nulls and mask never reach the fields, so a new LoginUser holds empty strings, zeros
        // and false rather than nulls.
        this(null, 0, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, 0, 0, 0, null, null, false, false, null, 0, 8388607, null);
    }

    @NonNull
    @Override
    public String toString() {
        // Lists all 23 fields in declaration order, password included, so the output holds every
        // stored value.
        return "LoginUser(" +
                "nickname=" + nickname +
                ", sexCd=" + sexCd +
                ", address=" + address +
                ", birthday=" + birthday +
                ", mailAddress=" + mailAddress +
                ", password=" + password +
                ", selfIntroduction=" + selfIntroduction +
                ", height=" + height +
                ", profileParam1=" + profileParam1 +
                ", profileParam2=" + profileParam2 +
                ", profileParam3=" + profileParam3 +
                ", profileParam4=" + profileParam4 +
                ", imageUrl=" + imageUrl +
                ", videoUrl=" + videoUrl +
                ", pointAndCoin=" + pointAndCoin +
                ", point=" + point +
                ", coin=" + coin +
                ", couponName=" + couponName +
                ", couponExpireDatetime=" + couponExpireDatetime +
                ", isRejectMailNotification=" + isRejectMailNotification +
                ", isAvailableDailyMatching=" + isAvailableDailyMatching +
                ", defaultImageUrl=" + defaultImageUrl +
                ", registCd=" + registCd +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginUser)) {
            return false;
        }

        final LoginUser loginUser = (LoginUser) o;
        // String fields go through Intrinsics.areEqual, so two nulls count as equal. Ints and
        // booleans are compared directly with !=.
        if (!Intrinsics.areEqual(nickname, loginUser.nickname)) {
            return false;
        }
        if (sexCd != loginUser.sexCd) {
            return false;
        }
        if (!Intrinsics.areEqual(address, loginUser.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(birthday, loginUser.birthday)) {
            return false;
        }
        if (!Intrinsics.areEqual(mailAddress, loginUser.mailAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, loginUser.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(selfIntroduction, loginUser.selfIntroduction)) {
            return false;
        }
        if (height != loginUser.height) {
            return false;
        }
        if (profileParam1 != loginUser.profileParam1) {
            return false;
        }
        if (profileParam2 != loginUser.profileParam2) {
            return false;
        }
        if (profileParam3 != loginUser.profileParam3) {
            return false;
        }
        if (profileParam4 != loginUser.profileParam4) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, loginUser.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoUrl, loginUser.videoUrl)) {
            return false;
        }
        if (pointAndCoin != loginUser.pointAndCoin) {
            return false;
        }
        if (point != loginUser.point) {
            return false;
        }
        if (coin != loginUser.coin) {
            return false;
        }
        if (!Intrinsics.areEqual(couponName, loginUser.couponName)) {
            return false;
        }
        if (!Intrinsics.areEqual(couponExpireDatetime, loginUser.couponExpireDatetime)) {
            return false;
        }
        if (isRejectMailNotification != loginUser.isRejectMailNotification) {
            return false;
        }
        if (isAvailableDailyMatching != loginUser.isAvailableDailyMatching) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultImageUrl, loginUser.defaultImageUrl)) {
            return false;
        }
        return registCd == loginUser.registCd;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if any String field has been set to null, because each
        // String is hashed without a null check. Ints are added directly.
        int result = nickname.hashCode();
        result = 31 * result + sexCd;
        result = 31 * result + address.hashCode();
        result = 31 * result + birthday.hashCode();
        result = 31 * result + mailAddress.hashCode();
        result = 31 * result + password.hashCode();
        result = 31 * result + selfIntroduction.hashCode();
        result = 31 * result + height;
        result = 31 * result + profileParam1;
        result = 31 * result + profileParam2;
        result = 31 * result + profileParam3;
        result = 31 * result + profileParam4;
        result = 31 * result + imageUrl.hashCode();
        result = 31 * result + videoUrl.hashCode();
        result = 31 * result + pointAndCoin;
        result = 31 * result + point;
        result = 31 * result + coin;
        result = 31 * result + couponName.hashCode();
        result = 31 * result + couponExpireDatetime.hashCode();
        // true contributes 1 and false 0, e.g. a running value of 10 becomes 311 or 310.
        result = 31 * result + (isRejectMailNotification ? 1 : 0);
        result = 31 * result + (isAvailableDailyMatching ? 1 : 0);
        result = 31 * result + defaultImageUrl.hashCode();
        // Int arithmetic wraps on overflow, so the result can be negative; only consistency with
        // equals matters.
        result = 31 * result + registCd;
        return result;
    }
}
