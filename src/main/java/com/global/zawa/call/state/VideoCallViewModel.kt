/*
 * Holds the state of one video call between the local user and a peer, seeded from a Bundle and
 * constructor values, and exposes one-shot LiveEvent streams plus a MutableLiveData for the screen
 * to observe. Network work goes through one lazily built CallRequest: checking whether a call may
 * be accepted, fetching a token before joining the RTC channel, and reporting that the call
 * connected. The caller flag decides which user id is sent first, so set it before these calls.
 */
package com.global.zawa.call.state

import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.global.repository.net.simple.simpleSafeLaunch
import com.global.repository.user.data.UserInfo
import com.global.zawa.call.VideoCallManager
import com.global.zawa.call.request.CallRequest
import app.core.base.event.LiveEvent
import app.core.AppContextHolder
import app.core.LogUtils
import app.call.network.DialedBusyListener
import java.util.concurrent.atomic.AtomicBoolean

class VideoCallViewModel(
    arguments: Bundle? = null,
    eventInfo: String? = null,
    peerUid: Int? = null
) : ViewModel(), DialedBusyListener {

    var ringtone: Ringtone? = null

    var channelName: String? = ""

    //  收到Channel
    val channelData = LiveEvent<String>()

    val connectedData = LiveEvent<Boolean>()
    val acceptEnabledData = LiveEvent<Boolean>()
    val endCallData = LiveEvent<Boolean>()
    val rejectData = LiveEvent<Boolean>()
    val dialogData = MutableLiveData<Boolean>()
    val ringingData = LiveEvent<Boolean>()
    val acceptResultData = LiveEvent<Int>()

    //  对方挂断通知
    val hangupData = LiveEvent<Boolean>()

    /**
     * compareAndSet lets checkEnableAcceptCall send its request at most once, because nothing
     * shown resets the flag.
     */
    val acceptCheckGuard = AtomicBoolean(false)

    var caller = false          // 本地是否为主叫
    var callerUid = 0           // 主叫的uid
    var calleeUid = 0           // 被叫uid
    var callStatus = 0          // 当前音视频状态
    val peerUserId = eventInfo
    val rtcUid = peerUid

    var toUserInfo: UserInfo? = null

    /**
     * The CallRequest is built on the first getCallRequest call and reused after that.
     */
    private val callRequestLazy = lazy {
        CallRequest()
    }

    /**
     * Without a Bundle the defaults stay: callStatus 0 and channelName "". With a Bundle that has
     * no "channel" key, getString gives null.
     */
    init {
        arguments?.apply {
            callStatus = getInt("call_status", 0)
            toUserInfo = getParcelable("to_user_info")
            channelName = getString("channel")
        }
    }

    fun getCallRequest(): CallRequest {
        return callRequestLazy.value
    }

    /**
     * All four checks must pass, and a callStatus of 0 counts as invalid.
     */
    fun isCallInfoValid(): Boolean {
        val toUserId = toUserInfo?.userId
        return !toUserId.isNullOrEmpty()
                && !channelName.isNullOrEmpty()
                && !peerUserId.isNullOrEmpty()
                && callStatus != 0
    }

    fun checkEnableAcceptCall() {
        if (!acceptCheckGuard.compareAndSet(false, true)) {
            return
        }
        // When caller is true, peerUserId is sent first and toUserInfo's id second. Otherwise the
        // order is swapped.
        simpleSafeLaunch({
            val result = getCallRequest().checkVideoCall(
                if (caller) peerUserId else toUserInfo?.userId,
                if (caller) toUserInfo?.userId else peerUserId,
                channelName
            )
            acceptResultData.setValue(result)
        }, false)
    }

    /**
     * 加入RTC频道
     */
    fun joinRtcChannel() {
        LogUtils.log("rtm", "join rtc $channelName")

        simpleSafeLaunch({
            // A token already on channelData is reused, and only a null or empty value triggers a
            // fetch. A null channelName throws at the !!, and a null rtcUid joins with uid 0.
            var token = channelData.value
            if (TextUtils.isEmpty(token)) {
                token = getCallRequest().getAgoraToken(
                    1,
                    channelName!!,
                    if (caller) peerUserId else toUserInfo?.userId,
                    if (caller) toUserInfo?.userId else peerUserId
                )
            }

            VideoCallManager.getInstance().joinChannel(
                token = token!!,
                channelName = channelName!!,
                uid = rtcUid ?: 0
            )
        })
    }

    fun playRingtone() {
        try {
            // The default ringtone is looked up once and cached, and any exception is swallowed.
            if (ringtone == null) {
                val uri: Uri =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                ringtone = RingtoneManager.getRingtone(AppContextHolder.context, uri)
            }
            ringtone?.play()
        } catch (e: Exception) {
        }
    }

    fun requestCallConnected() {
        // An empty channel or "strategy" returns early, so dialogData is not set in that case.
        if (TextUtils.isEmpty(channelName) || TextUtils.equals(channelName, "strategy")) {
            return
        }
        toUserInfo?.apply {
            val mainUserId = if (caller) peerUserId else userId
            val subUserId = if (caller) userId else peerUserId
            // With caller true, callerUid 5 and calleeUid 9, main is 5 and sub is 9. With caller
            // false, main is 9 and sub is 5.
            val mainAgUid = if (caller) callerUid else calleeUid
            val subAgUid = if (caller) calleeUid else callerUid
            simpleSafeLaunch({
                val result = getCallRequest().callConnected(
                    mainUserId!!,
                    mainAgUid.toString(),
                    subUserId!!,
                    subAgUid.toString(),
                    channelName!!
                )
                LogUtils.log("rtm", "callConnected result = $result")
            }, false)
        }
        // This is set right after the launch, without waiting for the result, and even when
        // toUserInfo is null.
        dialogData.value = true
    }

    fun stopRingtone() {
        try {
            ringtone?.stop()
        } catch (e: Exception) {
        }
    }

    /**
     * A dismissal from the busy listener is shown to observers as a peer hang-up.
     */
    override fun onCallDismissed() {
        hangupData.value = true
    }
}
