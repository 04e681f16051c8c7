/*
 * Wraps the user endpoints in suspend functions that each build a request, make one call through a
 * lazily created service and reduce the response to a Boolean, String or Int. Request bodies are
 * JSONObjects sent as UTF-8 application/json. uploadFile is the only method that makes two calls,
 * and it must fetch the signed target before uploading. The lazy service is the only state the
 * methods share.
 */
package com.global.zawa.user.request

import android.annotation.SuppressLint
import android.text.TextUtils
import i.h.e.network.ZawaNetworkApi
import app.user.api.UserApi
import com.global.repository.user.data.UserInfo
import com.global.repository.user.request.BaseUserInfoRequest
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

@SuppressLint("CheckResult")
class UserInfoRequest : BaseUserInfoRequest() {

    /**
     * The service is created on first access and then reused by every call on this instance.
     */
    val userInterface by lazy { ZawaNetworkApi.getInstance().create(UserApi::class.java) }

    suspend fun saveUserInfo(userInfo: UserInfo): Boolean {
        val json = JSONObject()
        // Empty strings and numbers that are zero or below are left out of the body, so a UserInfo
        // with age 0 sends no age key, and an all-default one sends "{}".
        if (!TextUtils.isEmpty(userInfo.nickname))
            json.put("nickName", userInfo.nickname)
        if (userInfo.age > 0)
            json.put("age", userInfo.age)
        if (userInfo.gender > 0)
            json.put("gender", userInfo.gender)
        if (userInfo.height > 0)
            json.put("height", userInfo.height)
        if (userInfo.weight > 0)
            json.put("weight", userInfo.weight)
        if (!TextUtils.isEmpty(userInfo.bio))
            json.put("bio", userInfo.bio)
        if (!TextUtils.isEmpty(userInfo.profilePhoto))
            json.put("profilePhoto", userInfo.profilePhoto)
        // The result is whatever valid() reports for the response data.
        return userInterface.updateUser(
            RequestBody.create("application/json; charset=utf-8"
                .toMediaTypeOrNull(), json.toString())
        ).data.valid()
    }

    // Fetches a pre-signed upload target, uploads the file there and returns its public URL.
    suspend fun uploadFile(file: File, mediaType: String): String {
        val body = file.asRequestBody(mediaType.toMediaTypeOrNull())
        // Only the first signed entry is used; its signedUrl and realUrl belong together.
        val signedUrls = userInterface.getPreSignedUrls().data[0]
        // The upload's return value is not inspected.
        userInterface.uploadFile(signedUrls.signedUrl, body)
        return signedUrls.realUrl
    }

    suspend fun getFollowStatus(followed_user_id: String): Boolean {
        // Only a status of exactly 1 counts as followed; 0 or any other value gives false.
        return userInterface.isFollowedUser(followed_user_id).data.followedStatus == 1
    }

    suspend fun requestFollow(followed_user_id: String, action_type: Int): Boolean {
        val json = JSONObject()
        json.put("followedUserId", followed_user_id)
        json.put("actionType", action_type)
        return userInterface.followUser(
            RequestBody.create("application/json; charset=utf-8"
                .toMediaTypeOrNull(), json.toString())
        ).data.valid()
    }

    suspend fun uploadMyPhoto(imageUrl: String): Boolean {
        val json = JSONObject()
        // Photos and videos go to the same endpoint, told apart by type 1 or 2.
        json.put("type", 1)
        json.put("imageUrl", imageUrl)
        return userInterface.addImageVideo(
            RequestBody.create("application/json; charset=utf-8"
                .toMediaTypeOrNull(), json.toString())
        ).data.valid()
    }

    suspend fun uploadMyVideo(videoUrl: String, videoCoverUrl: String): Boolean {
        val json = JSONObject()
        json.put("type", 2)
        json.put("videoUrl", videoUrl)
        json.put("videoCoverUrl", videoCoverUrl)
        return userInterface.addImageVideo(
            RequestBody.create("application/json; charset=utf-8"
                .toMediaTypeOrNull(), json.toString())
        ).data.valid()
    }

    suspend fun deleteMyProduct(type: Int, url: String): Boolean {
        val json = JSONObject()
        // The type comes from the caller unchecked and is sent as given.
        json.put("type", type)
        json.put("url", url)
        return userInterface.deleteImageVideo(
            RequestBody.create("application/json; charset=utf-8"
                .toMediaTypeOrNull(), json.toString())
        ).data.valid()
    }

    suspend fun deleteUserInfo(): Boolean {
        return userInterface.deleteUser().data.valid()
    }

    suspend fun reportVipAdRewardTask(): Int {
        // The task id is fixed, and the method returns the coin count from the response.
        return userInterface.completeTask("10001").data.coin
    }
}
