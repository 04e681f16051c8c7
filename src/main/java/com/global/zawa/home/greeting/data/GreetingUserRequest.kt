/*
 * Wraps three HomePageInterface calls, each a suspend function that returns only the data part of
 * its response.
 */
package com.global.zawa.home.greeting.data

import com.global.zawa.api.HomePageInterface
import i.h.e.network.ZawaNetworkApi
import com.global.repository.net.simple.SimpleRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * @Desc 打招呼的用户信息
 */
class GreetingUserRequest : SimpleRequest() {

    /**
     * Built on first use from the shared ZawaNetworkApi instance.
     */
    val homePageInterface: HomePageInterface by lazy { ZawaNetworkApi.getInstance().create(HomePageInterface::class.java) }

    /**
     * 获取可以打招呼的用户列表
     */
    suspend fun getGreetingData(isNext: Boolean): GreetingData {
        // Reversed mapping: isNext true sends 0 and false sends 1.
        return homePageInterface.getGreetingData((if (isNext) 0 else 1)).data
    }

    /**
     * 获取一键打招呼自动生成的打招呼消息
     */
    suspend fun getGreetingScript(targetUserId: String?): String {
        return homePageInterface.getGreetingScript(targetUserId).data.script
    }

    /**
     * 发送取消打招呼的消息
     */
    suspend fun sendCancelCallMessage(fromUserId: String?, toUserId: String?): Boolean {
        val json = JSONObject()
        // org.json drops a key when put gets a null value, so a null id leaves its field out of
        // the body entirely.
        json.put("fromUserId", fromUserId)
        json.put("toUserId", toUserId)
        // Example: ids "a" and "b" give the body {"fromUserId":"a","toUserId":"b"}, sent as UTF-8
        // JSON.
        val body = json.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return homePageInterface.sendCancelCallMessage(body).data.valid()
    }
}
