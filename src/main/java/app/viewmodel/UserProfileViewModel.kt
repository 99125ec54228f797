/*
 * Sends the user's profile to the server as multipart form requests and reports progress and
 * outcome through stateEvent. Each submit method first refuses to start while the last posted
 * state is Loading, then posts Loading and makes the call on the IO dispatcher inside
 * viewModelScope. A thrown exception becomes a network-error Failure, while a returned body goes
 * to a parser that splits it into tokens and decides the result from the first one. The one-time
 * key and registration flags are kept in app preferences through sharedPrefs, and small helpers
 * map visibility flags and read stored settings.
 */
package app.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.mivalix.R
import app.api.ApiClient
import app.model.ErrorInfo
import app.model.ModifyUserResult
import app.model.Result
import app.util.AppHelper
import app.util.LiveDataEvent
import java.io.File
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * プロフィール管理ビューモデル
 * @param application アプリケーションコンテキスト
 */
class UserProfileViewModel @Throws(
    KeyManagementException::class,
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    NoSuchProviderException::class
) constructor(@JvmField val application: Application) : AndroidViewModel(application) {
    /**
     * Obtained once per view model; its service supplies both registration endpoints used below.
     */
    val profileRepository = ApiClient.holder.getInstance()
    @JvmField
    val stateLiveData = MutableLiveData<Result>()

    /** Takes over the account with this e-mail and password. */
    suspend fun signIn(email: String, password: String) = MyUserSucceedCoroutine(this, email, password).succeed()

    /**
     * Carries every state the submit methods post, and its current value also works as the busy
     * guard: a Loading value blocks new submissions until a Success or Failure replaces it.
     */
    val stateEvent = LiveDataEvent<Result>()
    /**
     * All reads and writes pass application as the context; the keys used here are ONETIME_KEY,
     * USER_REGIST_CD and OPEN_PROFILE_MASTER.
     */
    val sharedPrefs: AppHelper = AppHelper()

    /**
     * プロフィール新規登録
     * @param nickName ニックネーム
     * @param address 都道府県
     * @param birthday 誕生日
     * @param selfIntroduction 自己紹介
     * @param tall 身長
     * @param sizeBust バストサイズ
     * @param sizeWaist ウェストサイズ
     * @param imageFilePath 写真ファイルパス
     * @param videoFilePath 動画ファイルパス
     */
    fun registerAllProfile(
        nickName: String,
        address: String,
        birthday: String,
        selfIntroduction: String,
        tall: Int,
        sizeBust: Int,
        sizeWaist: Int,
        imageFilePath: String,
        videoFilePath: String
    ) {
        // Ignores the call while an earlier submission is still Loading, so a double tap sends one
        // request.
        if(stateEvent.value == Result.Loading.instance) return
        stateEvent.postValue(Result.Loading.instance)

        // 画像ファイル設定
        var picture: MultipartBody.Part? = null
        // A blank path leaves picture null, and the null part is passed on to the service as is.
        if(imageFilePath.isNotBlank()) {
            val pictureFile: File? = File(imageFilePath)
            // Uri.encode percent-encodes the file name for the form-data header, so "a b.jpg" is
            // sent as "a%20b.jpg".
            val fileDecode = Uri.encode(pictureFile!!.name)
            // The body reads the file when the request is written, which happens later on the IO
            // dispatcher, so the file must still exist then; a read error ends in onFailure.
            val fileBody1 = pictureFile.asRequestBody("image/*".toMediaTypeOrNull())
            // "picture" is the form field name the server receives.
            picture = MultipartBody.Part.createFormData("picture", fileDecode, fileBody1)
        }

        // 動画ファイル設定
        var movie: MultipartBody.Part? = null
        // Same handling as the picture, with the form field "movie" and a video media type.
        if(videoFilePath.isNotBlank()) {
            val movieFile: File? = File(videoFilePath)
            val fileDecode = Uri.encode(movieFile!!.name)
            val fileBody1 = movieFile.asRequestBody("video/*".toMediaTypeOrNull())
            movie = MultipartBody.Part.createFormData("movie", fileDecode, fileBody1)
        }

        // プロフィール新規登録
        viewModelScope.launch {
            // The preference read and the network call both run off the main thread, which is why
            // results are published with postValue.
            withContext(Dispatchers.IO) {
                // Any exception from building or sending the request is caught here and turned
                // into the network-error Failure below.
                runCatching {
                    // The key is read fresh for each request and sent as the first text part.
                    val oneTimeKey = sharedPrefs.getString(application, "ONETIME_KEY")
                    // Arguments are positional, so their order must match the service method.
                    // Country is fixed to "JP", two fields to "0.0", the cup field to "0", and two
                    // parts are sent as null.
                    profileRepository.service.registAllProfile(
                        oneTimeKey.toRequestBody("text/plain".toMediaTypeOrNull()),
                        nickName.toRequestBody("text/plain".toMediaTypeOrNull()),
                        address.toRequestBody("text/plain".toMediaTypeOrNull()),
                        "JP".toRequestBody("text/plain".toMediaTypeOrNull()),                    // 国名設定
                        birthday.toRequestBody("text/plain".toMediaTypeOrNull()),
                        "0.0".toRequestBody("text/plain".toMediaTypeOrNull()),
                        "0.0".toRequestBody("text/plain".toMediaTypeOrNull()),
                        selfIntroduction.toRequestBody("text/plain".toMediaTypeOrNull()),
                        null,
                        tall.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                        sizeBust.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                        sizeWaist.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                        ("0").toRequestBody("text/plain".toMediaTypeOrNull()),                   // カップ数設定
                        null,
                        picture,
                        movie
                    )
                }.onSuccess { profileSuccess ->
                    // プロフィール新規登録レスポンス処理
                    handleRegisterResponse(profileSuccess.body())
                }
                // 異常終了
                .onFailure { e ->
                    Log.e("${UserProfileViewModel::class.java.simpleName} registerAllProfie", "onFailure ${e.message}")
                    // Every exception gets the same error_network text; only the log line keeps
                    // its message.
                    stateEvent.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_network), false)))
                }
            }
        }
    }

    /**
     * プロフィール新規登録レスポンス処理
     * @param registerResponse プロフィール新規登録レスポンス
     */
    private fun handleRegisterResponse(registerResponse: String?) {
        // コールバックを取得
        val response = mutableListOf<String>()
        // A null or empty body leaves the token list empty, which falls through to the
        // error_common branch.
        if (!registerResponse.isNullOrEmpty()) {
            // Worked example: "SUCCESS||ok\n" has no tab, so it stays one line and splits into
            // "SUCCESS", "ok" and a trailing "". Only the first token decides the result, and in
            // the FAILED case the second token, index DEFAULT_VALUE + 1 = 1, becomes the error
            // message.
            val lines = registerResponse.split("\t")
            for (line in lines) {
                val columns = line.split("||", "\n")
                // Tokens from all tab-separated lines are flattened into one list, keeping empty
                // tokens.
                columns.forEach { item ->
                    response.add(item)
                }
            }
        }
        // データ取得判定
        if (response.isNotEmpty() && response[0] == "SUCCESS") {
            // プロフィール登録済みの場合
            sharedPrefs.putInt(application, "USER_REGIST_CD", 2)
            // プロフィール登録完了通知（正常）
            stateEvent.postValue(Result.Success(ModifyUserResult()))
        } else if (response.isNotEmpty() && response[0] == "FAILED") {
            // プロフィール登録完了通知（エラー）
            stateEvent.postValue(Result.Failure(ErrorInfo(response[DEFAULT_VALUE.inc()], false)))
        } else {
            // データなし
            stateEvent.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_common), false)))
        }
    }

    /**
     * 詳細プロフィール登録
     * @param nickName ニックネーム
     * @param tall 身長
     * @param sizeBust バストサイズ
     * @param sizeWaist ウェストサイズ
     * @param sizeHip ヒップサイズ
     * @param sizeCup カップ数
     * @param picture 写真ファイル
     * @param movie 動画ファイル
     */
    fun registerDetailedProfile(
        nickName: String,
        tall: Int,
        sizeBust: Int,
        sizeWaist: Int,
        sizeHip: Int,
        sizeCup: Int,
        picture: MultipartBody.Part?,
        movie: MultipartBody.Part?
    ) {
        // Same Loading guard as the full registration.
        if(stateEvent.value == Result.Loading.instance) return
        stateEvent.postValue(Result.Loading.instance)

        // 詳細プロフィール登録
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    val oneTimeKey = sharedPrefs.getString(application, "ONETIME_KEY")
                    // Unlike the full registration, there is no fixed filler field here, and the
                    // picture and movie parts come ready-made from the caller, either of them
                    // possibly null.
                    profileRepository.service.registProfile(
                        oneTimeKey.toRequestBody("text/plain".toMediaTypeOrNull()),
                        nickName.toRequestBody("text/plain".toMediaTypeOrNull()),
                        tall.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                        sizeBust.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                        sizeWaist.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                        sizeHip.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                        sizeCup.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                        picture,
                        movie
                    )
                }.onSuccess { detailedSuccess ->
                    // 詳細プロフィール登録レスポンス処理
                    handleDetailedRegisterResponse(detailedSuccess.body())
                }
                // 異常終了
                .onFailure { e ->
                    Log.e("${UserProfileViewModel::class.java.simpleName} registerDetailedProfile", "onFailure ${e.message}")
                    // Same error mapping as the full registration.
                    stateEvent.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_network), false)))
                }
            }
        }
    }

    /**
     * 詳細プロフィール登録レスポンス処理
     * @param registerResponse 詳細プロフィール登録レスポンス
     */
    private fun handleDetailedRegisterResponse(registerResponse: String?) {
        // コールバックを取得
        val response = mutableListOf<String>()
        // The parsing matches handleRegisterResponse, but on SUCCESS this method does not write
        // USER_REGIST_CD.
        if (!registerResponse.isNullOrEmpty()) {
            val lines = registerResponse.split("\t")
            for (line in lines) {
                val columns = line.split("||", "\n")
                columns.forEach { item ->
                    response.add(item)
                }
            }
        }
        // データ取得判定
        if (response.isNotEmpty() && response[0] == "SUCCESS") {
            // プロフィール登録完了通知（正常）
            stateEvent.postValue(Result.Success(ModifyUserResult()))
        } else if (response.isNotEmpty() && response[0] == "FAILED") {
            // プロフィール登録完了通知（エラー）
            stateEvent.postValue(Result.Failure(ErrorInfo(response[DEFAULT_VALUE.inc()], false)))
        } else {
            // データなし
            stateEvent.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_common), false)))
        }
    }

    /**
     * 利用する項目のみフラグ値を返す（選択時 0、未選択時 1、利用しない場合 null）
     */
    fun openProfileFlag(isUse: Boolean, isChecked: Boolean): Int? = toItemFlag(isUse, isChecked)

    /**
     * Mapping: (true, true) gives 0, (true, false) gives 1, and isUse false gives null whatever
     * isChecked is.
     */
    private fun toItemFlag(isUse: Boolean, isChecked: Boolean): Int? {
        return if (isUse) (if (!isChecked) 1 else 0) else null
    }

    /**
     * プロフィール編集
     * @param isGooglePlay GooglePlayビルド判定
     * @param isPicture 画像ファイル選択判定
     * @param isMovie 動画ファイル選択判定
     * @param isLastName 姓利用判定
     * @param isFirstName 名利用判定
     * @param isFirstNameKana 名前(カナ)利用判定
     * @param isAge 年齢利用判定
     * @param isAddress 都道府県利用判定
     * @param isTall 身長利用判定
     * @param isSelfIntroduction 自己紹介利用判定
     * @param openFlag 公開フラグ
     */
    @JvmOverloads
    fun updateDetailedProfile(
        isGooglePlay: Boolean,
        isPicture: Boolean = true, // 画像ファイル選択判定
        isMovie: Boolean = true, // 動画ファイル選択判定
        isLastName: Boolean = true,
        isFirstName: Boolean = true,
        isFirstNameKana: Boolean = true,
        isAge: Boolean = true,
        isAddress: Boolean = true,
        isTall: Boolean = true,
        isSelfIntroduction: Boolean = true,
        openFlag: Int = DEFAULT_VALUE                  // 公開フラグ
    ) {
        // After this Loading, the method itself posts nothing more, so any later state has to come
        // from registerOpenProfile.
        if(stateEvent.value == Result.Loading.instance) return
        stateEvent.postValue(Result.Loading.instance)

        // 新しい公開フラグ
        val newOpenFlag: Int
        // Google Play builds always use 2 and ignore openFlag.
        if(isGooglePlay) {
            newOpenFlag = 2
        }
        else{
            // Otherwise only openFlag 1 maps to 2, and any other value, including the default 0,
            // maps to 0.
            newOpenFlag = if (openFlag == 1) {
                2 // flag の値が 1 の場合、2 を newOpenFlag に設定
            } else {
                0 // flag の値が 1 以外の場合、0 を newOpenFlag に設定
            }
        }

        // The second argument is true exactly when newOpenFlag is 2, which is always the case on
        // Google Play builds. The booleans are positional and are passed in a different order from
        // this method's parameters, so any change here must follow registerOpenProfile's parameter
        // order.
        viewModelScope.launch {
            // The flags arrive in the open-profile list's order: nickname, address, age, the three
            // profile parameters, picture and video; the last one stands for the hobbies item.
            registerOpenProfile(newOpenFlag, newOpenFlag == 2, isPicture, isMovie, isLastName, isSelfIntroduction,
                isFirstName, isFirstNameKana, isAge, isAddress, isTall)
        }
    }

    /**
     * プロフィール公開フラグ取得
     * @return 公開フラグ（Int）
     */
    fun getOpenProfileMasterFlag(): Int {
        // プロフィール公開フラグ取得
        return sharedPrefs.getInt(application, "OPEN_PROFILE_MASTER")
    }

    /**
     * プロフィール未設定判定
     * @return Boolean
     */
    fun isSettingDisabled(item: String): Boolean {
        // プロフィール未設定判定
        return sharedPrefs.getInt(application, item) == DEFAULT_VALUE
    }

    /**
     * DEFAULT_VALUE is the stored value that isSettingDisabled treats as unset. It is also the
     * default openFlag and, through inc(), the index 1 of the FAILED message.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
