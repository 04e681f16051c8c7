/*
 * Singleton that holds the call signalling state. login hands the callEvents relay and a
 * peer-message lambda to RtmStandIn. startCall and the incoming callback record the current local
 * or remote invitation, and accept, refuse and cancel use up that record. Each RTM event goes to
 * every registered RtmCallEventListener, and some also go to the single AcceptListener or
 * DialedBusyListener set by a call screen. Screen bundles share the keys to_user_info, channel and
 * call_status, where 1 opens the outgoing screen and 2 the incoming one.
 */
package com.global.zawa.call

import android.content.Intent
import android.os.Bundle
import app.call.CallNavigator
import app.call.network.AcceptListener
import app.call.network.DialedBusyListener
import app.call.network.RtmMsgReceiveListener
import app.core.ActivityTracker
import app.core.AppContextHolder
import app.core.LogUtils
import com.global.baselib.utils.AndroidUtilsCompat
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.zawa.notification.NotificationService
import com.google.gson.Gson
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmStandIn

/**
 * Call signalling over RTM: the outgoing invitation, the incoming one, and peer messages during a call.
 * An invitation carries the caller's user info as JSON in its content and the channel as its channel id.
 */
class RtmManager private constructor() {

    /**
     * Each dispatch iterates a copy of this list, so a listener can add or remove listeners from
     * inside its own callback.
     */
    private val eventListeners = ArrayList<RtmCallEventListener>()
    private var acceptListener: AcceptListener? = null
    private var dialedBusyListener: DialedBusyListener? = null
    private var rtmMsgReceiveListener: RtmMsgReceiveListener? = null

    private var token: String? = null
    private var userId: String? = null
    /**
     * The outgoing invitation still awaiting an answer. Accept, refuse and cancelOutgoingCall
     * clear it.
     */
    private var localInvitation: LocalInvitation? = null
    /**
     * The incoming invitation not yet answered. acceptCall, refuseIncomingCall, a cancel by the
     * caller and resetState clear it.
     */
    private var remoteInvitation: RemoteInvitation? = null

    /** An incoming call that arrived while no screen could show it; ActivityTracker opens it on the next resume. */
    var callBundle: Bundle? = null

    /** Relays the RTM events of this client to the call screens' listeners. */
    private val callEvents = object : RtmCallEventListener {
        override fun onLocalInvitationAccepted(localInvitation: LocalInvitation?, response: String?) {
            // Cleared before the listeners run, so a listener that calls cancelOutgoingCall finds
            // nothing left to cancel.
            this@RtmManager.localInvitation = null
            for (listener in ArrayList(eventListeners)) listener.onLocalInvitationAccepted(localInvitation, response)
        }

        override fun onLocalInvitationCanceled(localInvitation: LocalInvitation?) {
            for (listener in ArrayList(eventListeners)) listener.onLocalInvitationCanceled(localInvitation)
            // The dismissal is reported after the event listeners. localInvitation is not touched
            // here because cancelOutgoingCall clears it before cancelling.
            dialedBusyListener?.onCallDismissed()
        }

        override fun onLocalInvitationFailure(localInvitation: LocalInvitation?, errorCode: Int) {
            // A failure leaves localInvitation set until resetState or the next startCall replaces
            // it.
            for (listener in ArrayList(eventListeners)) listener.onLocalInvitationFailure(localInvitation, errorCode)
        }

        override fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitation?) {
            for (listener in ArrayList(eventListeners)) listener.onLocalInvitationReceivedByPeer(localInvitation)
        }

        override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, response: String?) {
            this@RtmManager.localInvitation = null
            for (listener in ArrayList(eventListeners)) listener.onLocalInvitationRefused(localInvitation, response)
        }

        override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation?) {
            // This follows this client's own accept, so acceptCall has already cleared
            // remoteInvitation. The accept listener hears of it before the event listeners.
            acceptListener?.onAccepted()
            for (listener in ArrayList(eventListeners)) listener.onRemoteInvitationAccepted(remoteInvitation)
        }

        override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {
            // The caller's cancel also drops callBundle, so a call stored for the next resume is
            // not opened after it has ended.
            this@RtmManager.remoteInvitation = null
            callBundle = null
            for (listener in ArrayList(eventListeners)) listener.onRemoteInvitationCanceled(remoteInvitation)
        }

        override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation?, errorCode: Int) {
            for (listener in ArrayList(eventListeners)) listener.onRemoteInvitationFailure(remoteInvitation, errorCode)
        }

        override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation?) {
            // A null invitation is ignored and no state changes.
            remoteInvitation ?: return
            this@RtmManager.remoteInvitation = remoteInvitation
            // Content that isn't valid JSON, or that parses to null, falls back to a UserInfo with
            // only the caller id, so the screen always gets a caller.
            val caller = try {
                Gson().fromJson(remoteInvitation.content, UserInfo::class.java)
            } catch (e: Exception) {
                null
            } ?: UserInfo(userId = remoteInvitation.callerId)
            val bundle = Bundle()
            bundle.putParcelable("to_user_info", caller)
            bundle.putString("channel", remoteInvitation.channelId)
            bundle.putInt("call_status", 2)
            // In the foreground the incoming screen opens now; otherwise ActivityTracker opens it on the next resume.
            if ((ActivityTracker.instance?.startedCount ?: 0) > 0) {
                CallNavigator.INSTANCE.openVideoCallIn(AppContextHolder.context, bundle)
            } else {
                // Only the latest unseen call is kept; a newer invitation overwrites it.
                callBundle = bundle
            }
            // Out of the foreground the notification service (run for userType 6) rings with the caller's name and photo.
            if (!AndroidUtilsCompat.isAppInForeground(AppContextHolder.context) && ShareViewModel.userType == 6) {
                AppContextHolder.context.startService(Intent(AppContextHolder.context, NotificationService::class.java)
                    .putExtra("name", caller.nickname).putExtra("image", caller.profilePhoto))
            }
            // The event listeners hear of the invitation only after the screen was opened or
            // stored and the notification started.
            for (listener in ArrayList(eventListeners)) listener.onRemoteInvitationReceived(remoteInvitation)
        }

        override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {
            // This follows this client's own refusal. The accept listener's onRejected runs before
            // the event listeners.
            acceptListener?.onRejected()
            for (listener in ArrayList(eventListeners)) listener.onRemoteInvitationRefused(remoteInvitation)
        }
    }

    /**
     * Stores the ids and logs in with the relay and a lambda. The lambda reads
     * rtmMsgReceiveListener when each message arrives, so a listener set later still gets
     * messages.
     */
    fun login(token: String?, userId: String, callback: Runnable?) {
        LogUtils.log("rtm", "login $userId")
        this.token = token
        this.userId = userId
        RtmStandIn.login(userId, callEvents) { text, peerId -> rtmMsgReceiveListener?.onMessageReceived(text, peerId) }
        // The callback runs right after RtmStandIn.login returns, on the calling thread.
        callback?.run()
    }

    /** Sends the invitation and opens the calling screen for it. */
    fun startCall(fromUserInfo: UserInfo, toUserInfo: UserInfo, channelName: String) {
        // Addressed to the callee's user id, with the caller's own UserInfo as JSON, which the
        // receiving side parses in onRemoteInvitationReceived.
        val invitation = LocalInvitation(toUserInfo.userId)
        invitation.channelId = channelName
        invitation.content = Gson().toJson(fromUserInfo)
        // Stored before sending, so a cancel issued right away can find it. Any earlier outgoing
        // invitation is replaced.
        localInvitation = invitation
        RtmStandIn.sendLocalInvitation(invitation)
        val bundle = Bundle()
        bundle.putParcelable("to_user_info", toUserInfo)
        bundle.putString("channel", channelName)
        bundle.putInt("call_status", 1)
        // The calling screen opens at once, without waiting for the peer to receive the
        // invitation.
        CallNavigator.INSTANCE.openVideoCallOut(AppContextHolder.context, bundle)
    }

    /** A call that came without an invitation (the scripted "strategy" call) is answered locally. */
    fun acceptCall() {
        // The invitation is taken and cleared first, so it is answered at most once through this
        // manager.
        val invitation = remoteInvitation
        remoteInvitation = null
        if (invitation == null) {
            acceptListener?.onAccepted()
        } else {
            RtmStandIn.acceptRemoteInvitation(invitation)
        }
    }

    fun refuseIncomingCall() {
        // Same pattern as acceptCall. With nothing pending, the accept listener's onRejected
        // stands in for the refusal.
        val invitation = remoteInvitation
        remoteInvitation = null
        if (invitation == null) {
            acceptListener?.onRejected()
        } else {
            RtmStandIn.refuseRemoteInvitation(invitation)
        }
    }

    fun cancelOutgoingCall() {
        // Does nothing when no outgoing invitation is pending, for example after it was accepted
        // or refused.
        val invitation = localInvitation ?: return
        localInvitation = null
        RtmStandIn.cancelLocalInvitation(invitation)
    }

    /**
     * The event listeners, the message listener and callBundle are left as they are.
     */
    fun resetState() {
        localInvitation = null
        remoteInvitation = null
        acceptListener = null
        dialedBusyListener = null
    }

    fun addEventListener(listener: RtmCallEventListener) {
        // Adding the same listener twice keeps one entry, so it receives each event once.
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
        // The message text is logged before sending, and peerId is passed on as is, even when
        // null.
        LogUtils.log("rtm", "send to $peerId: $message")
        RtmStandIn.sendMessageToPeer(peerId, message)
    }

    companion object {
        @JvmStatic
        val instance: RtmManager by lazy { RtmManager() }
    }
}
