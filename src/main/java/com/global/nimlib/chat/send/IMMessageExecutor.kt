/*
 * Sends IM messages for one fixed session through the NIM MsgService and passes SDK events on to a
 * single ChatMessageListener. Every send method builds an IMMessage for the same sessionId and
 * sessionType, then goes through sendIMMessage. That method lets the MessageFilter drop the
 * message, sets the push text, hands the message to the SDK with a SendCallback and then notifies
 * the listener. Incoming messages, status changes and attachment progress reach the listener
 * through three observer fields, which observeMessages registers or unregisters together.
 */
package com.global.nimlib.chat.send

import android.text.TextUtils
import app.core.AppContextHolder
import app.core.MediaResultParser
import app.chat.listener.MessageFilter
import com.kisskiss.tagged.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.AttachmentProgress
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.File

class IMMessageExecutor(
    private val sessionId: String,
    private val sessionType: SessionTypeEnum
) {

    /**
     * Null until setChatListener is called; every callback uses a safe call, so events that arrive
     * before then are dropped.
     */
    private var chatListener: ChatMessageListener? = null
    /**
     * When null, no outgoing message is filtered.
     */
    private var interceptor: MessageFilter? = null

    interface ChatMessageListener {
        fun updateReceiveMsg(messages: MutableList<IMMessage>)
        fun onAttachmentProgress(uuid: String, transferred: Long, total: Long)
        fun onMessageStatusChanged(message: IMMessage)
        fun updateSendMsg(message: IMMessage)
    }

    /**
     * The observers are kept as fields so that the same instances are passed when registering and
     * when unregistering.
     */
    private val messagesObserver: Observer<MutableList<IMMessage>> = object : Observer<MutableList<IMMessage>> {
        override fun onEvent(messages: MutableList<IMMessage>) {
            chatListener?.updateReceiveMsg(messages)
        }
    }

    private val progressObserver: Observer<AttachmentProgress> = object : Observer<AttachmentProgress> {
        override fun onEvent(progress: AttachmentProgress) {
            chatListener?.onAttachmentProgress(progress.uuid, progress.transferred, progress.total)
        }
    }

    private val statusObserver: Observer<IMMessage> = object : Observer<IMMessage> {
        override fun onEvent(message: IMMessage) {
            chatListener?.onMessageStatusChanged(message)
        }
    }

    /**
     * Passing true subscribes all three observers and passing false removes all three, so calls
     * should come in matching pairs.
     */
    fun observeMessages(register: Boolean) {
        val service = NIMClient.getService(MsgServiceObserve::class.java)
        service.observeReceiveMessage(messagesObserver, register)
        service.observeMsgStatus(statusObserver, register)
        service.observeAttachmentProgress(progressObserver, register)
    }

    /**
     * Passes resend = true, so the SDK treats this as sending an existing message again rather
     * than a new one.
     */
    fun sendMessage2(message: IMMessage) {
        // 设置为发送中状态
        message.status = MsgStatusEnum.sending
        sendIMMessage(message, true)
    }

    /**
     * The attachment may be null and is handed to createCustomMessage unchanged.
     */
    fun sendAttachment(attachment: MsgAttachment?) {
        val imMessage = MessageBuilder.createCustomMessage(sessionId, sessionType, attachment)
        sendIMMessage(imMessage, false)
    }

    private fun sendIMMessage(imMessage: IMMessage, resend: Boolean) {
        // A matching message returns before any SDK call and before the listener is told, so a
        // filtered message is neither sent nor shown.
        if (interceptor?.matches(imMessage) == true) {
            return
        }
        imMessage.pushContent = AppContextHolder.context.getString(R.string.new_message)
        NIMClient.getService(MsgService::class.java)
            .sendMessage(imMessage, resend)
            .setCallback(SendCallback(imMessage))
        // Runs right after the message is handed to the SDK and before SendCallback reports a
        // result, so the listener sees the message in its current status.
        chatListener?.updateSendMsg(imMessage)
    }

    fun sendImages(paths: List<String>?) {
        // A null or empty list does nothing; otherwise each path becomes its own image message,
        // sent in list order.
        if (paths.isNullOrEmpty()) {
            return
        }
        paths.forEach { path ->
            val file = File(path)
            val message = MessageBuilder.createImageMessage(sessionId, sessionType, file, file.name)
            val attachment = message.attachment as ImageAttachment
            // Stores the caller's path on the ImageAttachment that createImageMessage produced.
            attachment.path = path
            // Tags the message content as "gif" only when MediaResultParser reports the extension
            // as exactly "gif".
            if (TextUtils.equals("gif", MediaResultParser.getFileExtension(path))) {
                message.content = "gif"
            }
            // Writes the new message's status to the local store before it is sent.
            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(message)
            sendIMMessage(message, false)
        }
    }

    fun sendAudio(audioFile: File, duration: Long) {
        val attachment = MessageBuilder.createAudioMessage(sessionId, sessionType, audioFile, duration)
        sendIMMessage(attachment, false)
    }

    fun sendText(text: String) {
        val textMessage = MessageBuilder.createTextMessage(sessionId, sessionType, text)
        sendIMMessage(textMessage, false)
    }

    fun setChatListener(listener: ChatMessageListener) {
        chatListener = listener
    }

    fun setInterceptor(listener: MessageFilter) {
        interceptor = listener
    }
}
