/*
 * Runs the client side of one video call. It asks the server for an RTC token, receives the other
 * side's RTM messages, bills the caller each minute against a local coin balance, sends gifts and
 * ends the call. requestBalance loads the balance and starts a Timer whose task subtracts the
 * per-minute charge from coinBalance and posts the result through balanceLiveData.
 * balanceExhausted is set when the balance starts below one charge or drops under zero. Gifts are
 * charged through callRequest, then sent to the peer as an RTM JSON message and added to messages,
 * the same stream that incoming peer messages feed. endCall stops billing, logs the call duration,
 * reports the disconnect and then sets callFinished, with fallbacks on error.
 */
package com.global.zawa.call.state

import android.text.TextUtils
import com.global.net.base.safeLaunch
import com.global.repository.net.simple.simpleSafeLaunch
import com.global.repository.net.simple.simpleSafeLaunchWithUI
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.kisskiss.tagged.R
import com.global.zawa.call.RtmManager
import com.global.zawa.call.data.RTMGiftMsg
import com.global.zawa.call.data.RTMMsg
import com.global.zawa.call.data.RTMTextMsg
import com.global.zawa.call.gift.GiftData
import com.global.zawa.call.gift.OnCallGiftLayout
import com.global.zawa.call.request.CallRequest
import com.google.gson.Gson
import app.core.base.event.LiveEvent
import app.ui.ext.BaseViewModel
import app.core.AppContextHolder
import app.core.LogUtils
import app.core.ToastUtils
import app.call.network.RtmMsgReceiveListener
import app.adjust.StatManager
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

class OnCallViewModel(
    private val channelId: String?,
    private val callUserInfo: UserInfo,
    private val peerInfo: UserInfo?,
    private val rtcToken: LiveEvent<String>
) : BaseViewModel(), RtmMsgReceiveListener, OnCallGiftLayout.OnGiftSendListener {

    private val callRequest: CallRequest by lazy {
        CallRequest()
    }

    /**
     * Zero means billing never started. endCall uses this to choose between a plain finish and a
     * disconnect report, and to compute the logged duration.
     */
    private var callStartTime = 0L
    private var billingTimer: Timer? = null
    private var billingTask: BillingTask? = null

    /**
     * The running local balance, written from the Timer thread and from coroutines. It can go
     * below zero by up to one charge before billing stops.
     */
    private val coinBalance = AtomicInteger(0)

    private val balance = MutableLiveData<Int>()

    val balanceLiveData: MutableLiveData<Int>
        get() = balance

    // 余额耗尽
    private val balanceExhausted = MutableLiveData<Boolean>()

    // 通话结束
    private val callFinished = MutableLiveData(false)

    // rtm消息
    private val messages = LiveEvent<RTMMsg>()

    val callFinishedLiveData: MutableLiveData<Boolean>
        get() = callFinished

    // 礼物列表
    private val giftList = MutableLiveData<List<GiftData>>()

    /**
     * Registration happens during construction, so peer messages reach onMessageReceived from the
     * start of the call.
     */
    init {
        RtmManager.instance.setRtmMsgReceiveListener(this)
    }

    fun createLiveHubCall(toUid: String, toOriginUid: String) {
        simpleSafeLaunch({
            // A null channelId is sent as an empty string and a missing peer id as 0.
            val token = callRequest.createLiveHubCall(channelId ?: "", peerInfo?.id ?: 0, toUid, toOriginUid)
            rtcToken.postValue(token)
        }, showToast = false)
    }

    /**
     * Only the live version calls the server. fromOutCall decides whether this method itself marks
     * the call finished; endCall passes false because it sets callFinished on its own.
     */
    fun destroyLiveHubCall(toUid: String, fromOutCall: Boolean, isLiveVersion: Boolean) {
        if (isLiveVersion) {
            safeLaunch({
                callRequest.destroyLiveHubCall(channelId ?: "", peerInfo?.id ?: 0, toUid)

                // callFinished is posted on success and on error alike, so a failed teardown still
                // ends the call screen.
                if (fromOutCall) {
                    callFinished.postValue(true)
                }

            }, error = {
                if (fromOutCall) {
                    callFinished.postValue(true)
                }
            })

        } else if (fromOutCall) {
            callFinished.postValue(true)
        }
    }

    fun endCall(reason: String, toUid: String, isLiveHub: Boolean) {
        stopTimers(false)
        StatManager.logEvent(
            "video_chat", StatEntity(
                "time",
                if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toString() else "0",
                customValue3 = toUid,
                userSex = peerInfo?.gender.toString()
            )
        )
        LogUtils.log("rtm", "endCall ${reason}")
        // Empty channels and the "strategy" channel skip all server calls and finish at once.
        if (!TextUtils.isEmpty(channelId) && !TextUtils.equals(channelId, "strategy")) {
            safeLaunch({
                // destroyLiveHubCall is not suspending, so its request is not awaited before the
                // checks below.
                destroyLiveHubCall(toUid, false, isLiveHub)
                // A call that was never billed finishes without a disconnect report. If any
                // request fails, the error branch stores the local coinBalance, floored at 0,
                // instead of the server balance.
                if (callStartTime <= 0) {
                    callFinished.postValue(true)
                    return@safeLaunch
                }
                // channelId is non-null here because the isEmpty check above excludes null.
                val result = callRequest.callDisconnected(channelId!!, reason)

                LogUtils.log("rtm", "requestCallDisconnected result = ${result}")
                val balance = callRequest.requestBalance()
                LogUtils.log("rtm", "endCall balance = ${balance}")
                peerInfo?.goldenCoin = balance.toInt()
                callFinished.postValue(true)
            }, error = {
                peerInfo?.goldenCoin = if (coinBalance.get() < 0) 0 else coinBalance.get()
                callFinished.value = true
            })
        } else {
            callFinished.postValue(true)
        }

    }

    fun getBalanceExhaustedLiveData(): MutableLiveData<Boolean> {
        return balanceExhausted
    }

    /**
     * Cancels the task and timer and clears both references, ignoring any exception. Passing true
     * also tells observers that the balance ran out.
     */
    private fun stopTimers(isBalanceExaust: Boolean) {
        try {
            billingTask?.cancel()
            billingTask = null
            billingTimer?.cancel()
            billingTimer = null
        } catch (e: Exception) {

        }

        if (isBalanceExaust) {
            balanceExhausted.postValue(true)
        }
    }

    fun getGiftList() {
        // A cached list is posted again so observers get it without a new request.
        giftList.value?.let {
            giftList.postValue(it)
            return
        }
        safeLaunch({
            giftList.postValue(callRequest.getGiftList())
            StatManager.logEvent(
                "video_chat",
                StatEntity(
                    "video_gift_show",
                    customValue3 = callUserInfo.userId
                )
            )
        }, error = { e ->
            ToastUtils.show(AppContextHolder.context, R.string.call_gift_load_error)
        })
    }

    fun requestBalance() {
        // peerInfo must be non-null here. Billing applies only when userType is at most 1 and the
        // call has a positive charge. Otherwise only the start time is recorded.
        val userType = peerInfo?.userType!!
        if (userType <= 1 && callUserInfo.charge > 0) {
            safeLaunch({
                val balance = callRequest.requestBalance()
                coinBalance.set(balance.toInt())
                balanceLiveData.postValue(coinBalance.get())
                LogUtils.log("rtm", "requestBalance balance = ${coinBalance.get()},charge = ${callUserInfo.charge}")
                // startBilling also runs after a failed fetch, when coinBalance keeps its earlier
                // value (0 at first). With a charge of 60 this triggers exhaustion at once.
                startBilling()
            }, error = {
                startBilling()
            })
        } else {
            callStartTime = System.currentTimeMillis()
        }
    }

    fun getMessageLiveData(): LiveEvent<RTMMsg> {
        return messages
    }

    fun getGiftListLiveData(): MutableLiveData<List<GiftData>> {
        return giftList
    }

    /**
     * For TYPE_TEXT the giftId argument is passed as the message's first constructor value.
     * Unknown types send nothing.
     */
    fun sendRtmMessage(type: Int, giftId: String? = "", giftName: String? = "", giftUrl: String? = "") {
        val msg = when (type) {
            RTMMsg.TYPE_TEXT -> {
                RTMTextMsg(giftId, peerInfo?.nickname)
            }

            RTMMsg.TYPE_GIFT -> {
                RTMGiftMsg(giftId, peerInfo?.nickname, giftName, giftUrl)
            }

            else -> null
        }
        msg?.let {
            val jsonObject = JSONObject()
            jsonObject.put("type", type)
            // data is a JSON string nested inside the outer object, which is the form
            // onMessageReceived reads back with optString.
            jsonObject.put("data", Gson().toJson(it))
            RtmManager.instance.sendPeerMessage(jsonObject.toString(), callUserInfo.userId)
            // isFromMe is set only after serialization, so its true value is not part of the sent
            // JSON.
            it.isFromMe = true
            messages.postValue(it)
        }
    }

    // 按分钟扣费的定时任务
    private inner class BillingTask(val coinsPerMinute: Int) : TimerTask() {

        /**
         * Each run subtracts one charge, for example balance 100 with charge 60 leaves 40 at once
         * and -20 a minute later, which stops billing.
         */
        override fun run() {
            coinBalance.set(coinBalance.get() - coinsPerMinute)
            balanceLiveData.postValue(coinBalance.get())
            LogUtils.log("rtm", "pay coin balance = ${coinBalance.get()}")
            if (coinBalance.get() < 0) {// 余额耗尽
                stopTimers(true)
            }
        }
    }

    private fun startBilling() {
        // The start time is recorded even when billing is refused, so endCall still reports a
        // disconnect.
        callStartTime = System.currentTimeMillis()
        if (coinBalance.get() < callUserInfo.charge) {// 余额不足
            stopTimers(true)
            return
        }
        billingTask?.cancel()
        billingTask = null
        billingTask = BillingTask(callUserInfo.charge)
        billingTimer = Timer()
        // A delay of 0 takes the first minute's charge immediately, then once every 60,000 ms.
        billingTimer!!.scheduleAtFixedRate(billingTask, 0, 60 * 1000)
    }

    override fun onMessageReceived(message: String?, senderId: String?) {
        if (message.isNullOrEmpty() || senderId.isNullOrEmpty()) return
        // Only messages from the call partner's userId are accepted. Others are dropped silently.
        if (!TextUtils.equals(senderId, callUserInfo.userId)) return
        var jsonObject: JSONObject? = null
        try {
            // Malformed JSON leaves jsonObject null, so the message is ignored.
            jsonObject = JSONObject(message)
        } catch (e: Exception) {

        }
        jsonObject?.let {
            val data = it.optString("data")
            if (TextUtils.isEmpty(data)) return
            // A missing type reads as 0 through optInt and falls to the empty else branch, like
            // any unknown type.
            when (it.optInt("type")) {
                RTMMsg.TYPE_TEXT -> {
                    try {
                        val rtmTextMsg = Gson().fromJson(data, RTMTextMsg::class.java)
                        messages.postValue(rtmTextMsg)
                    } catch (e: Exception) {

                    }
                }

                RTMMsg.TYPE_GIFT -> {
                    try {
                        val rtmGiftMsg = Gson().fromJson(data, RTMGiftMsg::class.java)
                        messages.postValue(rtmGiftMsg)
                    } catch (e: Exception) {

                    }
                }

                else -> {

                }
            }
        }
    }

    override fun onGiftSendClick(chatGift: GiftData) {
        StatManager.logEvent(
            "video_chat",
            StatEntity("video_gift_send",
                customValue1 = chatGift.id.toString(),
                customValue3 = callUserInfo.userId)
        )
        // The check uses the local balance, which may lag the server. The server decides the
        // actual charge.
        if (coinBalance.get() >= chatGift.goldenCoinCount) {
            simpleSafeLaunchWithUI({
                // The balance returned by the server replaces the local value, correcting any
                // drift from per-minute billing.
                val balance = callRequest.sendGift(chatGift.id, callUserInfo.userId, "VIDEO_CHAT")
                loading.postValue(false)
                balanceLiveData.postValue(balance)
                coinBalance.set(balance)
                // The peer is told about the gift only after the server call succeeds.
                sendRtmMessage(RTMMsg.TYPE_GIFT, giftName = chatGift.name, giftUrl = chatGift.svgaUrl)
                StatManager.logEvent(
                    "video_chat",
                    StatEntity("video_gift_success",
                        customValue1 = chatGift.id.toString(),
                        customValue3 = callUserInfo.userId)
                )
            }, R.string.toast_gift_fail)
        } else {
            ToastUtils.show(AppContextHolder.context, R.string.toast_balance_low)
        }
    }

}
