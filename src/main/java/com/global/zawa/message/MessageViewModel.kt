/*
 * Reacts to incoming IM messages while the app is in the foreground. Each message is logged as a
 * stat event, then checked as a video-call message, and shown as an in-app banner only if it is
 * not one. Both handlers run in a Default-dispatcher coroutine in viewModelScope, and the banner
 * work switches to the main thread. A single banner view is inflated once and kept in
 * pushViewBinding. The sender's account is stored in that view's root tag, so tapping the banner
 * opens a chat with that user. A missed call opens the chat screen and then starts a video call
 * through CallNavigator.
 */
package com.global.zawa.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.global.nimlib.attachment.GiftAttachment
import com.global.nimlib.attachment.QAAttachment
import com.global.nimlib.attachment.VideoCallAttachment
import com.global.nimlib.contacts.IMContactsViewModel
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.call.ui.BaseVideoCallActivity
import com.global.zawa.message.chat.ChatActivity
import com.global.zawa.message.data.MessageRequest
import com.global.zawa.payment.PaymentActivity
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.kisskiss.tagged.R
import androidx.lifecycle.MutableLiveData
import app.image.ImageLoader
import app.push.InnerPushData
import app.push.ActivityPushManager
import app.core.AppContextHolder
import app.core.ActivityTracker
import app.chat.MessageHelper
import app.shared.im.model.MsgData
import app.adjust.StatManager
import app.call.CallNavigator
import app.databinding.LayoutImPushBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageViewModel(private var myInfo: MutableLiveData<UserInfo>) : ViewModel(), IMContactsViewModel.MsgReceiveListener {
    /**
     * Created on first access; FollowersLoader calls getFollowers on it.
     */
    val messageRequest by lazy {
        MessageRequest()
    }


    /**
     * When true, handleNotificationMsg shows no banner; the video-call path does not read it.
     */
    var blockNotifications = false
    /**
     * Null until the first banner is shown; after that the same binding is reused for every
     * banner.
     */
    private var pushViewBinding: LayoutImPushBinding? = null

    /**
     * FollowersLoader sets this to at most five users.
     */
    val followers = MutableLiveData<List<UserInfo>>()

    /**
     * Starts at 2 when ShareViewModel.isEligible is true at construction, else 0; nothing in this
     * class changes it later.
     */
    val userLevelState = ObservableField(if (ShareViewModel.isEligible) 2 else 0)

    /**
     * Ignores its argument, so the total count passed by FollowersLoader goes nowhere.
     */
    fun setFollowerCount(value: Int) {
        // no-op
    }

    override fun onMessageReceived(msgData: MsgData) {

        //本地打点
        StatManager.logEvent(
            "news_chat", StatEntity(
                eventValue = "receive_message",
                eventLabel = myInfo.value?.userLevel.toString(),
                eventRef = msgData.account
            )
        )

        // With no top activity there is nowhere to show anything, so the message is only logged.
        val activity = ActivityTracker.instance?.topActivity ?: return

        // In the background, handling stops after logging; the !! relies on the tracker instance
        // still being present after the check above.
        if (ActivityTracker.instance!!.isBackground(false)) return

        // A true result means the message was a call message, which suppresses the text banner.
        viewModelScope.launch(Dispatchers.Default) {
            if (handleVideoCallMsg(activity, msgData)) return@launch
            handleNotificationMsg(activity, msgData)
        }
    }


    suspend fun handleNotificationMsg(activity: Activity, msgData: MsgData) {
        // No banner appears over the chat screen or a call screen, or while blockNotifications is
        // set.
        if (activity is ChatActivity || activity is BaseVideoCallActivity<*> || blockNotifications) return
        withContext(Dispatchers.Main) {
            // The banner view is inflated once and reused, so the click listener looks up the
            // activity on top at click time.
            if (pushViewBinding == null) {
                // Inflated without a parent, using the inflater of whichever activity shows the
                // first banner.
                pushViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity), R.layout.layout_im_push, null, false
                ) as LayoutImPushBinding
                pushViewBinding!!.contentView.setOnClickListener {
                    val current = ActivityTracker.instance?.topActivity ?: return@setOnClickListener
                    // The tag is overwritten by each new banner, so a tap opens the chat for the
                    // most recent sender.
                    val tag = pushViewBinding!!.root.tag
                    if (tag is String) {
                        MessageHelper.clearUnreadCount2(tag, SessionTypeEnum.P2P)
                        val chatIntent = Intent(current, ChatActivity::class.java).apply {
                            putExtra("key_bundle", UserInfo(userId = tag))
                        }
                        current.startActivity(chatIntent)
                    }
                    // This runs even when the tag is not a String, so every tap closes the banner.
                    ActivityPushManager.getInstance().closePush(current)
                }
            }

            pushViewBinding?.let {
                // When eligible, the avatar is not loaded, and the reused view keeps whatever
                // image it last showed.
                if (!ShareViewModel.isEligible) {
                    ImageLoader.load(it.avatarView, msgData.avatar)
                }
                it.tvName.text = msgData.nickname
                // A question shows qContent, an answer shows the first aContent when aData has
                // entries, a gift shows the gift_message string, and every other case falls back
                // to msgData.content.
                it.tvContent.text = when (val attachment = msgData.attachment) {
                    is QAAttachment -> {
                        when (attachment.qaType) {
                            QAAttachment.TYPE_Q -> {
                                attachment.qContent
                            }
                            QAAttachment.TYPE_A -> {
                                if (!attachment.aData.isNullOrEmpty()) {
                                    attachment.aData!![0].aContent
                                } else {
                                    msgData.content
                                }
                            }
                            else -> msgData.content
                        }
                    }

                    is GiftAttachment -> AppContextHolder.context.getString(R.string.gift_message)
                    else -> msgData.content
                }
                // Set before showPush so the click listener can read this sender's account.
                it.root.tag = msgData.account
                ActivityPushManager.getInstance().showPush(activity, InnerPushData(it.root, R.raw.app_mail_push))
            }
        }
    }

    /**
     *
     * @return true - it's a video call msg.
     */
    suspend fun handleVideoCallMsg(activity: Activity, msgData: MsgData): Boolean {
        // If no stored message matches the id, this returns false and a normal banner is shown.
        val msg = MessageHelper.INSTANCE.queryMessageByUuid(msgData.messageId) ?: return false
        val attachment = msg.attachment as? VideoCallAttachment ?: return false
        // Only a missed call leads to opening chat and starting a call; any other status still
        // returns true, so no text banner is shown for call messages.
        if (attachment.callStatus != VideoCallAttachment.STATUS_MISSED) {
            return true
        }
        // Users at level 2 get no chat or call for a missed call.
        if (myInfo.value?.userLevel == 2) {
            return true
        }
        // A call screen is skipped the same way as the payment screen.
        if (activity is PaymentActivity || activity is BaseVideoCallActivity<*>) {
            /// 在支付界面中不弹框
            return true
        }

        // Names from the call attachment take priority, then the message's own fields, then an
        // empty string.
        val toUserInfo = UserInfo(
            userId = msgData.account,
            nickname = attachment.userName ?: msgData.nickname ?: "",
            profilePhoto = attachment.userProfile ?: msgData.avatar ?: ""
        )
        // Any failure to open the chat is swallowed, so the video call below is still started.
        try {
            val chatIntent = Intent(activity, ChatActivity::class.java).apply {
                putExtra(
                    "key_bundle",
                    toUserInfo
                )
                // An open chat is finished and replaced by a new one for the caller; this
                // assignment sets NEW_TASK as the only flag.
                if (activity is ChatActivity) {
                    activity.finish()
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            activity.startActivity(chatIntent)
        } catch (e: Exception) {
        }

        val param = Bundle().apply {
            putParcelable("to_user_info", toUserInfo)
            putString("channel", "strategy")
            putInt(
                "call_status",
                2
            )
        }
        // The call is started with the application context, after the chat screen has been
        // requested.
        CallNavigator.INSTANCE.openVideoCallIn(AppContextHolder.context, param)
        return true
    }
}
