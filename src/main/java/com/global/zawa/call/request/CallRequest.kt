/*
 * Turns call-related server actions into suspend functions over one lazily created CallApi
 * service: gift list and sending, balance, RTC tokens, call permission checks, channel start and
 * end, call records and live hub rooms. Most methods build a JSON object, encode it as a UTF-8
 * application/json body, send it and return a single field of the response's data. Only
 * getCallRecordsList goes through simpleSafeCall and returns a KResult. The rest return raw values
 * and catch nothing, so any exception from the service reaches the caller.
 */
package com.global.zawa.call.request

import android.annotation.SuppressLint
import com.global.repository.net.simple.SimpleRequest
import com.global.zawa.call.data.CallRecordsData
import com.global.zawa.call.gift.GiftData
import app.call.network.CallApi
import i.h.e.network.ZawaNetworkApi
import app.net.model.KResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@SuppressLint("CheckResult")
class CallRequest : SimpleRequest() {

    /**
     * Built on first use, then reused by every request made through this instance.
     */
    private val callInterface: CallApi by lazy {
        ZawaNetworkApi.getInstance().create(CallApi::class.java)
    }

    suspend fun getGiftList(): List<GiftData> = callInterface.getGiftList().data

    /**
     * Returns the goldenCoin field of the gift response, not the whole response.
     */
    suspend fun sendGift(giftId: Int, toUserId: String, from: String): Int {
        val json = JSONObject().apply {
            put("giftId", giftId)
            put("toUserId", toUserId)
            put("from", from)
        }
        val requestBody = json.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return callInterface.sendGift(requestBody).data.goldenCoin
    }

    suspend fun requestBalance() =
        callInterface.getBalance().data.goldenCoin

    /**
     * Null agoraUid or roomName is sent as an empty string, so all four parameters always reach
     * the service.
     */
    suspend fun getAgoraToken(uid: Int, channelName: String, agoraUid: String? = null, roomName: String? = null) =
        callInterface.getAgoraToken(uid, channelName, (agoraUid ?: ""), (roomName ?: "")).data.token

    /**
     * Any null id or channel name becomes an empty string in the JSON. The result is the code
     * field of the response data.
     */
    suspend fun checkVideoCall(
        callUserId: String?,
        answerUserId: String?,
        channelName: String?
    ) = callInterface.checkVideoCallPermission(JSONObject().apply {
        put("callUserId", callUserId ?: "")
        put("answerUserId", answerUserId ?: "")
        put("channelName", channelName ?: "")
    }.toString().toRequestBody("application/json;charset=utf-8".toMediaType())).data.code

    /**
     * Returns what valid() reports on the response data rather than the data itself.
     */
    suspend fun callConnected(
        callUserId: String,
        callAgoraUid: String,
        answerUserId: String,
        answerAgoraUid: String,
        channelName: String,
    ) = callInterface.createChannel(JSONObject().apply {
        put("callUserId", callUserId)
        put("callAgoraUid", callAgoraUid)
        put("answerUserId", answerUserId)
        put("answerAgoraUid", answerAgoraUid)
        put("channelName", channelName)
    }.toString().toRequestBody("application/json;charset=utf-8".toMediaType())).data.valid()

    suspend fun callDisconnected(
        channelName: String,
        reason: String
    ) = callInterface.destroyChannel(JSONObject().apply {
        put("channelName", channelName)
        put("reason", reason)
    }.toString().toRequestBody("application/json;charset=utf-8".toMediaType())).data.valid()

    /**
     * The service takes page and pageSize first and lastReadTime last, which is the reverse of
     * this method's parameter order.
     */
    suspend fun getCallRecordsList(lastReadTime: Long, page : Int, pageSize : Int) : KResult<CallRecordsData> {
        return simpleSafeCall({
            callInterface.getCallRecords(page, pageSize, lastReadTime)
        })
    }

    /**
     * uid goes into the JSON as a number, while remoteUid and remoteId go in as strings.
     */
    suspend fun createLiveHubCall(
        roomId: String,
        uid: Int,
        remoteUid: String, // 对端用户uid
        remoteId: String,  // 对端用户id
    ): String {
        val json = JSONObject().apply {
            put("roomId", roomId)
            put("remoteUid", remoteUid)
            put("remoteId", remoteId)
            put("uid", uid)
        }
        val requestBody = json.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return callInterface.requestLiveHubToken(requestBody).data.rtcToken
    }

    /**
     * Sends the same keys as createLiveHubCall except remoteId.
     */
    suspend fun destroyLiveHubCall(roomId: String, uid: Int, remoteUid: String): Boolean {
        val json = JSONObject().apply {
            put("roomId", roomId)
            put("remoteUid", remoteUid)
            put("uid", uid)
        }
        val requestBody = json.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return callInterface.closeLiveHub(requestBody).data.valid()
    }
}
