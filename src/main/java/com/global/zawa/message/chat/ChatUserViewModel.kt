/*
 * Reads the arguments bundle afresh on each getter call and creates both requests on first use.
 * loadData starts three independent coroutines and drops their failures. The detail coroutine
 * feeds buildCardAttachment, which also needs a history load. onGiftSendClick updates the coins
 * the same way loadData does. inputTextLiveData drives sendEnabledLiveData through an observer
 * that lives from init until onCleared.
 */
package com.global.zawa.message.chat

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adjust.StatManager
import app.core.base.event.LiveEvent
import com.global.nimlib.attachment.GiftAttachment
import com.global.nimlib.attachment.IMCardAttachment
import com.global.nimlib.attachment.QAAttachment
import com.global.repository.user.data.UserInfo
import com.global.repository.user.request.BaseUserInfoRequest
import com.global.stat.StatEntity
import com.global.zawa.call.gift.GiftData
import com.global.zawa.call.request.CallRequest
import com.global.zawa.message.chat.view.ChatGiftLayout
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch

/**
 * The chat screen's state about the other user: who it is (the "key_bundle" UserInfo and the
 * entry "from" of the arguments), the input text, the gifts and the sending of one, the IM card
 * shown at the top of the history, and the QA answers offered for a received question.
 * userInfoLiveData is the signed-in user, whose coins a sent gift updates.
 */
class ChatUserViewModel(
    private val args: Bundle?,
    private val userInfoLiveData: MutableLiveData<UserInfo>
) : ViewModel(), ChatGiftLayout.OnGiftSendClickListener {

    private val callRequest by lazy { CallRequest() }
    private val userRequest by lazy { BaseUserInfoRequest() }

    val inputTextLiveData = MutableLiveData("")
    val sendEnabledLiveData = MutableLiveData(false)
    val cardVisibleLiveData = LiveEvent<Boolean>()
    val giftListLiveData = MutableLiveData<List<GiftData>>()
    val giftAttachmentLiveData = LiveEvent<GiftAttachment>()
    val loading = LiveEvent<Boolean>()

    /** A message held back for the VIP page, kept until the user returns. */
    private var pendingMessage: IMMessage? = null

    /** The other user as the detail request gives it, for the IM card. */
    private var detail: UserInfo? = null
    /**
     * Gates for buildCardAttachment: historyLoaded turns true on any call with fromHistory, and
     * cardAdded once the card has been returned.
     */
    private var historyLoaded = false
    private var cardAdded = false

    /**
     * Null or empty text disables sending; a single space enables it, since only emptiness is
     * checked.
     */
    private val inputObserver = Observer<String?> { sendEnabledLiveData.value = !it.isNullOrEmpty() }

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        inputTextLiveData.observeForever(inputObserver)
    }

    /**
     * Read from args on every call; a missing bundle or key gives null.
     */
    fun getUserInfo(): UserInfo? = args?.getParcelable("key_bundle")

    /**
     * An empty id means there is no other user, and loadData then skips the detail request.
     */
    fun getSessionId(): String = getUserInfo()?.userId ?: ""

    fun getSource(): String? = args?.getString("from")

    fun setPendingMessage(message: IMMessage?) {
        pendingMessage = message
    }

    /**
     * Logs the click under news_chat, with the signed-in user's level as label and the other
     * user's id as ref.
     */
    fun trackClick(action: String) {
        StatManager.logEvent(
            "news_chat", StatEntity(
                eventValue = action,
                eventLabel = userInfoLiveData.value?.userLevel.toString(),
                eventRef = getSessionId()
            )
        )
    }

    /**
     * The gifts, the signed-in user's coins and the other user's detail (for the IM card).
     */
    fun loadData() {
        viewModelScope.launch {
            try {
                // If the request fails, giftListLiveData keeps its previous value.
                giftListLiveData.value = callRequest.getGiftList()
            } catch (e: Exception) {
            }
        }
        viewModelScope.launch {
            try {
                // The coins are written into the same UserInfo, and setting it back is what
                // notifies the observers. With no signed-in user the balance is dropped.
                val coins = callRequest.requestBalance()
                userInfoLiveData.value?.let {
                    it.goldenCoin = coins
                    userInfoLiveData.value = it
                }
            } catch (e: Exception) {
            }
        }
        val sessionId = getSessionId()
        if (sessionId.isNotEmpty()) {
            viewModelScope.launch {
                try {
                    // detail is stored before the signal fires, so a buildCardAttachment call made
                    // in response finds it.
                    detail = userRequest.getUserInfo(sessionId)
                    cardVisibleLiveData.value = true
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * The IM card of the other user (up to four photos and the tags), once both the whole history
     * is loaded (fromHistory) and the user's detail has come; null until then and after the card
     * was given once.
     */
    fun buildCardAttachment(fromHistory: Boolean): IMCardAttachment? {
        // Example: when history comes first, call(true) returns null because detail is missing,
        // but it records historyLoaded. Once the detail arrives, call(false) returns the card, and
        // every later call returns null.
        if (fromHistory) {
            historyLoaded = true
        }
        val user = detail ?: return null
        if (!historyLoaded || cardAdded) {
            return null
        }
        // A null imageUrls is replaced by a new empty list. With no images but a profile photo,
        // that photo alone is used, and six images give the first four.
        val photos = user.imageUrls ?: mutableListOf()
        if (photos.isEmpty() && user.profilePhoto.isNotEmpty()) {
            photos.add(user.profilePhoto)
        }
        // Set before returning, so each view model hands out the card only once.
        cardAdded = true
        return IMCardAttachment(photos.take(4), user.baseInfo ?: mutableListOf())
    }

    /** The answers offered for a question the other user sent; null for anything else. */
    fun getQaAnswers(message: IMMessage): List<QAAttachment.AnswerData>? {
        val attachment = message.attachment as? QAAttachment ?: return null
        // Outgoing messages and answer-type QA messages give null, so only questions received from
        // the other user offer answers.
        if (message.direct != MsgDirectionEnum.In || attachment.qaType != QAAttachment.TYPE_Q) {
            return null
        }
        return attachment.aData
    }

    /** Presents the gift (gift/present), updates the coins and hands the gift message on. */
    override fun onGiftSendClick(gift: GiftData, from: String) {
        val toUserId = getSessionId()
        // loading turns true before the request and back to false in finally, after both success
        // and failure.
        loading.value = true
        viewModelScope.launch {
            try {
                // sendGift returns the coin balance after the gift, and it is written into the
                // signed-in user as in loadData.
                val coins = callRequest.sendGift(gift.id, toUserId, from)
                userInfoLiveData.value?.let {
                    it.goldenCoin = coins
                    userInfoLiveData.value = it
                }
                // The gift attachment and the click stat follow only a successful present; a
                // failure skips both.
                giftAttachmentLiveData.value = GiftAttachment(gift.name, gift.coverImage, gift.svgaUrl)
                trackClick("gift")
            } catch (e: Exception) {
            } finally {
                loading.value = false
            }
        }
    }

    override fun onCleared() {
        // Detaches the observer added in init, since an observeForever observer is never removed
        // automatically.
        inputTextLiveData.removeObserver(inputObserver)
        super.onCleared()
    }
}
