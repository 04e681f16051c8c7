package com.global.zawa.call

import android.os.Bundle
import app.call.network.AcceptListener
import app.call.network.DialedBusyListener
import app.call.network.RtmMsgReceiveListener
import app.core.LogUtils
import com.global.repository.user.data.UserInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener
import org.json.JSONObject

/**
 * Call signalling over RTM: the outgoing invitation, the incoming one, and peer messages during a call.
 */
class RtmManager private constructor() {

    private val eventListeners = ArrayList<RtmCallEventListener>()
    private var acceptListener: AcceptListener? = null
    private var dialedBusyListener: DialedBusyListener? = null
    private var rtmMsgReceiveListener: RtmMsgReceiveListener? = null

    private var token: String? = null
    private var userId: String? = null
    private var localInvitation: LocalInvitation? = null
    private var remoteInvitation: RemoteInvitation? = null

    /** An incoming call that arrived while no screen could show it; ActivityTracker opens it on the next resume. */
    var callBundle: Bundle? = null

    fun login(token: String?, userId: String, callback: Runnable?) {
        LogUtils.log("rtm", "login $userId")
        this.token = token
        this.userId = userId
        callback?.run()
    }

    fun startCall(fromUserInfo: UserInfo, toUserInfo: UserInfo, channelName: String) {
        val invitation = LocalInvitation(toUserInfo.userId)
        invitation.channelId = channelName
        val content = JSONObject()
        content.put("channel", channelName)
        content.put("from", fromUserInfo.userId)
        invitation.content = content.toString()
        localInvitation = invitation
    }

    fun acceptCall() {
        val invitation = remoteInvitation
        acceptListener?.onAccepted()
        for (listener in ArrayList(eventListeners)) {
            listener.onRemoteInvitationAccepted(invitation)
        }
    }

    fun refuseIncomingCall() {
        val invitation = remoteInvitation
        remoteInvitation = null
        acceptListener?.onRejected()
        for (listener in ArrayList(eventListeners)) {
            listener.onRemoteInvitationRefused(invitation)
        }
    }

    fun cancelOutgoingCall() {
        val invitation = localInvitation ?: return
        localInvitation = null
        for (listener in ArrayList(eventListeners)) {
            listener.onLocalInvitationCanceled(invitation)
        }
        dialedBusyListener?.onCallDismissed()
    }

    fun resetState() {
        localInvitation = null
        remoteInvitation = null
        acceptListener = null
        dialedBusyListener = null
    }

    fun addEventListener(listener: RtmCallEventListener) {
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener)
        }
    }

    fun removeEventListener(listener: RtmCallEventListener) {
        eventListeners.remove(listener)
    }

    fun setAcceptListener(listener: AcceptListener?) {
        acceptListener = listener
    }

    fun setDialedBusyListener(listener: DialedBusyListener?) {
        dialedBusyListener = listener
    }

    fun setRtmMsgReceiveListener(listener: RtmMsgReceiveListener?) {
        rtmMsgReceiveListener = listener
    }

    fun sendPeerMessage(message: String, peerId: String?) {
        LogUtils.log("rtm", "send to $peerId: $message")
    }

    companion object {
        @JvmStatic
        val instance: RtmManager by lazy { RtmManager() }
    }
}
