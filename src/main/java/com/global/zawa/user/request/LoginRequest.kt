/*
 * Sends login, alternate login and registration calls and fetches the yx token through one lazily
 * created UserApi. Each suspend method writes its arguments into a JSONObject, serializes it as a
 * UTF-8 JSON request body, awaits the matching UserApi call and returns that response's data or a
 * value taken from it.
 */
package com.global.zawa.user.request

import android.annotation.SuppressLint
import android.text.TextUtils
import i.h.e.network.ZawaNetworkApi
import app.user.api.UserApi
import com.global.net.base.BaseRequest
import com.global.repository.user.data.UserInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@SuppressLint("CheckResult")
class LoginRequest : BaseRequest() {

    /**
     * Built on first use from the ZawaNetworkApi instance, then reused by every request method in
     * this class.
     */
    val userInterface: UserApi by lazy {
        ZawaNetworkApi.getInstance()
            .create(UserApi::class.java)
    }

    suspend fun doLoginRequest(
        userId: String?,
        token: String?,
        type: Int,
        nickName: String?
    ): UserInfo {
        // Null or empty userId, token and nickName are left out of the body, while loginType is
        // always put.
        val json = JSONObject().apply {
            if (!TextUtils.isEmpty(userId))
                put("loginUserId", userId)

            if (!TextUtils.isEmpty(token))
                put("loginToken", token)

            if (!TextUtils.isEmpty(nickName))
                put("nickName", nickName)
            put("loginType", type)

        }.toString()
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return userInterface.login(requestBody).data
    }

    suspend fun doLoginRequest2(
        userId: String?,
        type: Int
    ): UserInfo {
        val json = JSONObject().apply {
            // userId is put here without the emptiness check used in doLoginRequest.
            put("loginUserId", userId)
            put("loginType", type)

        }.toString()
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return userInterface.login2(requestBody).data
    }

    suspend fun doRegister(
        name: String?,
        age: Int,
        gender: Int,
        photo: String?
    ): Boolean {
        val json = JSONObject().apply {
            put("nickName", name)
            put("age", age)
            put("gender", gender)
            if (!TextUtils.isEmpty(photo)) {
                put("profilePhoto", photo)
            }
        }.toString()
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())

        val data = userInterface.register(requestBody).data
        // The Boolean result is whatever valid() reports for the register response's data.
        return data.valid()
    }

    suspend fun getYXToken(): String {
        return userInterface.getYxToken().data.yxToken
    }
}
