/*
 * Declares the app's HTTP endpoints for Retrofit, which turns each method into a request against
 * the base URL set in ApiClient. Plain @GET methods put every argument in the query string,
 * @FormUrlEncoded methods send @Field values as a form body, and @Multipart methods send named
 * RequestBody parts plus unnamed file parts. Each method takes a Continuation last, so Retrofit
 * runs it as a suspend call that yields a Response<String>. A non-2xx status still returns a
 * Response, while an I/O failure resumes the caller with an exception. Null String or Integer
 * arguments are left out of the request; int arguments are always sent.
 */
package app.api;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Relative paths such as this one resolve under the base URL, and query values are URL-encoded
     * in declaration order.
     */
    @GET("favorites/remove")
    Object removeFavorite(@Query("id") String id, @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    @GET("articles/checkInformations")
    Object checkInformations(@Query("id") String id, Continuation<? super Response<String>> continuation);

    /**
     * Sends the same id, message_id and type triple as deleteMessages; getMessage adds only an
     * offset to it.
     */
    @GET("messages/getMessageUserId")
    Object getMessageUserId(@Query("id") String id, @Query("message_id") int messageId, @Query("type") int type, Continuation<? super Response<String>> continuation);

    /**
     * Has no arguments besides the continuation, so the request carries only the path and the
     * User-Agent header added by the OkHttp client.
     */
    @GET("homes/isReject")
    Object isReject(Continuation<? super Response<String>> continuation);

    @GET("users/getLoginUserData")
    Object getLoginUserData(@Query("id") String id, @Query("open_flag") int openFlag, Continuation<? super Response<String>> continuation);

    /**
     * Every filter here is a String except gold and order, so a caller drops a filter by passing
     * null. For example, word=null leaves word out of the query, while gold is sent even when it
     * is 0.
     */
    @GET("users/search")
    Object searchUsers(@Query("id") String id, @Query("gold") int gold, @Query("order") int order, @Query("sex") String sex, @Query("min_age") String minAge, @Query("max_age") String maxAge, @Query("round") String round, @Query("min_height") String minHeight, @Query("max_height") String maxHeight, @Query("prof1") String prof1, @Query("prof2") String prof2, @Query("prof3") String prof3, @Query("prof4") String prof4, @Query("attachment") String attachment, @Query("word") String word, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("search_latitude") String searchLatitude, @Query("search_longitude") String searchLongitude, Continuation<? super Response<String>> continuation);

    @GET("homes/android")
    Object getAndroidHome(@Query("version") String version, @Query("app_cd") String appCd, Continuation<? super Response<String>> continuation);

    /**
     * Shares its path with getActionPointForUser, which adds target_user_id, so the same endpoint
     * receives requests both with and without that parameter.
     */
    @GET("points/getActionPoint")
    Object getActionPoint(@Query("id") String id, @Query("type") int type, Continuation<? super Response<String>> continuation);

    /**
     * Fields go in an application/x-www-form-urlencoded body rather than the URL. sex and age are
     * ints and always present, while a null String field such as invitation_code is omitted.
     */
    @FormUrlEncoded
    @POST("users/registAll")
    Object registAll(@Field("id") String id, @Field("sex") int sex, @Field("identification_id") String identificationId, @Field("nick_name") String nickName, @Field("age") int age, @Field("address") String address, @Field("country") String country, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("invitation_code") String invitationCode, @Field("os_version") String osVersion, Continuation<? super Response<String>> continuation);

    @GET("users/registNotification")
    Object registNotification(@Query("id") String id, @Query("notification_id") String notificationId, Continuation<? super Response<String>> continuation);

    @GET("favorites/regist")
    Object registFavorite(@Query("id") String id, @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    @GET("users/userBlock")
    Object blockUser(@Query("id") String id, @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    /**
     * All four values travel in the query string, and because gold and target_user_id are ints,
     * the caller must always supply a number for each.
     */
    @GET("points/usePoint")
    Object usePoint(@Query("id") String id, @Query("type") int type, @Query("gold") int gold, @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    @GET("users/getUserData")
    Object getUserData(@Query("id") String id, @Query("target_user_id") int targetUserId, @Query("type") int type, Continuation<? super Response<String>> continuation);

    /**
     * Carries no user id, only device and app identification values in the query; any of these
     * Strings that is null is omitted.
     */
    @GET("users/activate")
    Object activateUser(@Query("language") String language, @Query("country") String country, @Query("os_type") int osType, @Query("os_version") String osVersion, @Query("app_cd") String appCd, @Query("identification_id") String identificationId, @Query("user_agent") String userAgent, @Query("android_advertising_id") String androidAdvertisingId, Continuation<? super Response<String>> continuation);

    @GET("articles/unAuthGetArticle")
    Object getUnauthArticle(@Query("language") String language, @Query("type") int type, Continuation<? super Response<String>> continuation);

    @GET("users/sendWarning")
    Object sendWarning(@Query("id") String id, @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    @Multipart
    @POST("users/registProfile")
    Object registProfile(@Part("id") RequestBody id, @Part("self_introduction") RequestBody selfIntroduction, @Part("height") RequestBody height, @Part("prof1") RequestBody prof1, @Part("prof2") RequestBody prof2, @Part("prof3") RequestBody prof3, @Part("prof4") RequestBody prof4, @Part MultipartBody.Part firstPart, @Part MultipartBody.Part secondPart, Continuation<? super Response<String>> continuation);

    @GET("settlements/getProductIds")
    Object getProductIds(@Query("id") String id, Continuation<? super Response<String>> continuation);

    @GET("visitLogs/getVisitLogs")
    Object getVisitLogs(@Query("id") String id, Continuation<? super Response<String>> continuation);

    @GET("settlements/getInformalPaymentUrl")
    Object getInformalPaymentUrl(@Query("id") String id, Continuation<? super Response<String>> continuation);

    /**
     * Form body of ten String fields and no user id; a field passed as null is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("users/init")
    Object initUser(@Field("onetime_password") String onetimePassword, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("language") String language, @Field("identification_id") String identificationId,
                    @Field("version") String version, @Field("user_agent") String userAgent, @Field("os_version") String osVersion,
                    @Field("app_cd") String appCd, @Field("android_advertising_id") String androidAdvertisingId, Continuation<? super Response<String>> continuation);

    /**
     * Sends the same fields as registProfile plus nick_name, address, country, birth_day,
     * coordinates and an avatar part. Because every named part is a RequestBody, numeric values
     * must already be converted to RequestBody before the call.
     */
    @Multipart
    @POST("users/registAllProfile")
    Object registAllProfile(@Part("id") RequestBody id, @Part("nick_name") RequestBody nickName, @Part("address") RequestBody address,
                            @Part("country") RequestBody country, @Part("birth_day") RequestBody birthDay, @Part("latitude") RequestBody latitude,
                            @Part("longitude") RequestBody longitude, @Part("self_introduction") RequestBody selfIntroduction,
                            @Part("height") RequestBody height, @Part("prof1") RequestBody prof1, @Part("prof2") RequestBody prof2,
                            @Part("prof3") RequestBody prof3, @Part("prof4") RequestBody prof4,
                            @Part("avatar") RequestBody avatar, @Part MultipartBody.Part firstPart, @Part MultipartBody.Part secondPart, Continuation<? super Response<String>> continuation);

    /**
     * Example: getMessage("abc", 5, 1, 20, k) requests
     * messages/getMessage?id=abc&message_id=5&type=1&offset=20.
     */
    @GET("messages/getMessage")
    Object getMessage(@Query("id") String id, @Query("message_id") int messageId, @Query("type") int type, @Query("offset") int offset, Continuation<? super Response<String>> continuation);

    @GET("inspects/inspectOtherTransition")
    Object inspectOtherTransition(@Query("os_type") int osType, Continuation<? super Response<String>> continuation);

    /**
     * original_json and signature are posted as form fields, URL-encoded exactly as passed.
     */
    @FormUrlEncoded
    @POST("settlements/androidConsumable")
    Object consumeAndroidPurchase(@Field("id") String id, @Field("original_json") String originalJson, @Field("signature") String signature, Continuation<? super Response<String>> continuation);

    @GET("campaigns/getCampaignBanner")
    Object getCampaignBanner(@Query("id") String id, Continuation<? super Response<String>> continuation);

    @GET("users/checkVersion")
    Object checkVersion(Continuation<? super Response<String>> continuation);

    @GET("favorites/getFavorites")
    Object getFavorites(@Query("id") String id, Continuation<? super Response<String>> continuation);

    @GET("messages/getAllMessages")
    Object getAllMessages(@Query("id") String id, @Query("reload") int reload, Continuation<? super Response<String>> continuation);

    /**
     * Mixes six text parts with two file parts; a null part argument is not added to the multipart
     * body.
     */
    @Multipart
    @POST("messages/sendMessage")
    Object sendMessage(@Part("id") RequestBody id, @Part("user_id") RequestBody userId, @Part("type") RequestBody type, @Part("gold") RequestBody gold, @Part("message") RequestBody message, @Part("board_id") RequestBody boardId, @Part MultipartBody.Part firstPart, @Part MultipartBody.Part secondPart, Continuation<? super Response<String>> continuation);

    @GET("inspects/inspectNothing")
    Object inspectNothing(@Query("type") int type, Continuation<? super Response<String>> continuation);

    @GET("inspects/inspectSelfTransition")
    Object inspectSelfTransition(@Query("os_type") int osType, @Query("identification_id") String identificationId, @Query("app_cd") String appCd, Continuation<? super Response<String>> continuation);

    /**
     * mail_address and password travel in the form body, not the URL.
     */
    @FormUrlEncoded
    @POST("users/registMailAddress")
    Object registMailAddress(@Field("id") String id, @Field("mail_address") String mailAddress, @Field("password") String password, Continuation<? super Response<String>> continuation);

    /**
     * content is placed in the query string and URL-encoded by Retrofit.
     */
    @GET("inquiries/sendInquiry")
    Object sendInquiry(@Query("id") String id, @Query("content") String content, Continuation<? super Response<String>> continuation);

    @GET("messages/getMessageId")
    Object getMessageId(@Query("id") String id, @Query("user_id") int userId, Continuation<? super Response<String>> continuation);

    /**
     * The only method keyed by prefecture_cd instead of a user id.
     */
    @GET("cities/getCities")
    Object getCities(@Query("prefecture_cd") int prefectureCd, Continuation<? super Response<String>> continuation);

    @GET("inspects/inspectStartUp")
    Object inspectStartUp(@Query("identification_id") String identificationId, @Query("os_type") int osType, @Query("app_cd") String appCd, @Query("user_agent") String userAgent, @Query("android_advertising_id") String androidAdvertisingId, Continuation<? super Response<String>> continuation);

    /**
     * Called by ApiClient.fetchActionPoint; the same path as getActionPoint with target_user_id
     * added.
     */
    @GET("points/getActionPoint")
    Object getActionPointForUser(@Query("id") String id, @Query("type") int type, @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    @GET("secessions/execute")
    Object executeSecession(@Query("id") String id, @Query("reason") int reason, Continuation<? super Response<String>> continuation);

    @GET("messages/getSeparateUnreadCount")
    Object getUnreadCount(@Query("id") String id, Continuation<? super Response<String>> continuation);

    @GET("messages/deleteMessages")
    Object deleteMessages(@Query("id") String id, @Query("message_id") int messageId, @Query("type") int type, Continuation<? super Response<String>> continuation);

    /**
     * Sends only mail_address and password as form fields, with no user id.
     */
    @FormUrlEncoded
    @POST("users/preLoginSucceed")
    Object preLoginSucceed(@Field("mail_address") String mailAddress, @Field("password") String password, Continuation<? super Response<String>> continuation);

    @GET("users/sendFreeUser")
    Object sendFreeUser(@Query("id") String id, @Query("gold") int gold, @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    /**
     * The per-field values here are Integer rather than int, so each of nick_name through movie is
     * omitted when null. profile_open_cd is an int and always sent. For example, passing age=1
     * with the other Integers null sends only id, profile_open_cd and age.
     */
    @GET("users/registProfileOpenCds")
    Object registProfileOpenCds(@Query("id") String id, @Query("profile_open_cd") int profileOpenCd, @Query("nick_name") Integer nickName, @Query("area") Integer area, @Query("age") Integer age, @Query("height") Integer height, @Query("prof1") Integer prof1, @Query("prof2") Integer prof2, @Query("prof3") Integer prof3, @Query("prof4") Integer prof4, @Query("picture") Integer picture, @Query("movie") Integer movie, Continuation<? super Response<String>> continuation);

    @GET("inspects/inspectImageList")
    Object inspectImageList(Continuation<? super Response<String>> continuation);

    /**
     * user and offset are ints and always sent; latitude and longitude are omitted when null.
     */
    @GET("users/provisionalSearch")
    Object provisionalSearch(@Query("id") String id, @Query("user") int user, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("offset") int offset, Continuation<? super Response<String>> continuation);

    /**
     * Sends uid along with device identification values; null Strings are omitted.
     */
    @GET("inspects/inspectInit")
    Object inspectInit(@Query("uid") String uid, @Query("identification_id") String identificationId, @Query("os_type") int osType, @Query("app_cd") String appCd, @Query("user_agent") String userAgent, @Query("android_advertising_id") String androidAdvertisingId, Continuation<? super Response<String>> continuation);

    @GET("secessions/getOptions")
    Object getSecessionOptions(@Query("id") String id, Continuation<? super Response<String>> continuation);

    @GET("articles/getHelpContents")
    Object getHelpContents(@Query("id") String id, Continuation<? super Response<String>> continuation);

    /**
     * Form body with id, mail_address and password; preLoginSucceed sends the same credentials
     * without an id.
     */
    @FormUrlEncoded
    @POST("users/succeed")
    Object succeedUser(@Field("id") String id, @Field("mail_address") String mailAddress, @Field("password") String password, Continuation<? super Response<String>> continuation);
}
