/*
 * Drives one chat session screen. IMMessageProvider holds the session's message list, which is
 * shown through a pager, and IMMessageExecutor sends text, audio, media and attachments. The
 * executor reports back through the ChatMessageListener and MessageEventListener callbacks, and
 * each callback follows the same path: it changes the provider's list, republishes the whole list
 * as a fresh PagingData through updateItem, and for sent or received messages emits messageUpdates
 * after a short delay. observeLifecycle must be called for the ON_CREATE and ON_DESTROY handling
 * to start and stop incoming-message observation.
 */
package com.global.nimlib.chat

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.core.base.event.LiveEvent
import app.media.picker.MediaSelectorHelper
import app.chat.MessageHelper
import app.chat.audio.AudioPlayerManager
import app.chat.listener.MessageEventListener
import app.chat.listener.MessageFilter
import app.chat.message.MessageItem
import com.global.nimlib.chat.message.IMMessageDataSource
import com.global.nimlib.chat.message.IMMessageProvider
import com.global.nimlib.chat.send.IMMessageExecutor
import com.global.refresh.adapter.SimplePager
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IMMessageViewModel(
    private val sessionId: String,
    private val sessionType: SessionTypeEnum
) : ViewModel(), LifecycleEventObserver, IMMessageExecutor.ChatMessageListener, MessageEventListener {

    val mediaSelectorHelper: MediaSelectorHelper by lazy {
        MediaSelectorHelper()
    }

    /**
     * 消息提供者
     */
    val messageProvider by lazy {
        IMMessageProvider(sessionId, sessionType, messageSourceEvents, canSend)
    }

    /**
     * 消息发送者
     */
    val messageExecutor by lazy {
        IMMessageExecutor(sessionId, sessionType).apply {
            setChatListener(this@IMMessageViewModel)
        }
    }

    val messageSourceEvents = LiveEvent<IMMessage>()

    /**
     * 消息更新通知
     */
    val messageUpdates = LiveEvent<IMMessage>()

    val canSend = LiveEvent<Boolean>()

    /**
     * 数据是否正在加载
     */
    val loading = AtomicBoolean(false)

    /**
     * 消息分页数据源
     */
    private val messagePager = object : SimplePager<Int, MessageItem>(20, 10, 20) {
        override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, MessageItem> {
            // Each page load builds a new IMMessageDataSource over the same shared provider, so
            // every page reads one message list.
            return IMMessageDataSource(messageProvider).load(params)
        }
    }

    private var resumed: Boolean = false

    val pagedList =
        messagePager.getData(this.viewModelScope).asLiveData(this.viewModelScope.coroutineContext)

    val itemUpdates: MutableLiveData<MessageItem> = MutableLiveData()

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * 发送选中的图片或视频
     */
    fun sendSelectedMedia(list: List<String>?) {
        messageExecutor.sendImages(list)
    }

    fun appendCustomAttachment(attachment: MsgAttachment) {
        // The custom message is only appended to the local list and shown; nothing here sends it.
        // It does nothing unless canSend currently holds true.
        if (canSend.value == true && pagedList is MutableLiveData<PagingData<MessageItem>>) {
            val messages = messageProvider.messages
            val message =
                MessageBuilder.createCustomMessage(
                    sessionId,
                    sessionType,
                    attachment
                )
            messages.add(MessageItem(message))
            val pager: MutableLiveData<PagingData<MessageItem>> = pagedList
            val list = mutableListOf<MessageItem>()
            list.addAll(messageProvider.messages)
            pager.value = PagingData.from(list)
        }
    }

    /**
     * 是否属于有效的会话
     */
    fun isSessionValid(): Boolean {
        // Validity is decided only by MessageHelper.isXiaomishuAccount on this session id; the
        // session type is not checked.
        return MessageHelper.isXiaomishuAccount(sessionId)
    }

    /**
     * 发送内容文本消息
     */
    fun sendText(text: String) {
        messageExecutor.sendText(text)
    }

    /**
     * 发送语音消息
     */
    fun sendAudio(audioFile: File, duration: Long) {
        messageExecutor.sendAudio(audioFile, duration)
    }

    /**
     * 发送附件消息
     */
    fun sendAttachmentMessage(attachment: MsgAttachment?) {
        messageExecutor.sendAttachment(attachment)
    }

    /**
     * 设置消息拦截器
     */
    fun setInterceptListener(interceptListener: MessageFilter) {
        messageExecutor.setInterceptor(interceptListener)
    }

    /**
     * 该消息是否属于当前会话
     */
    fun belongsToSession(message: IMMessage?): Boolean {
        // Both the type and the id must match; TextUtils.equals also treats two null ids as equal.
        return message != null && message.sessionType == sessionType && TextUtils.equals(
            message.sessionId,
            sessionId
        )
    }

    /**
     * 观察宿主的生命周期
     */
    fun observeLifecycle(owner: LifecycleOwner) {
        // A destroyed owner is ignored, so no observer is attached to a dead lifecycle. The owner
        // is kept so that ON_DESTROY can detach this observer.
        if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            owner.lifecycle.addObserver(this)
            this.lifecycleOwner = owner
        }
    }

    /**
     * 打开媒体选择器
     */
    fun pickMedia(fragment: Fragment) {
        // 请求码需与 onMediaPicked 中的一致
        mediaSelectorHelper.openImagePicker(
            fragment,
            1,
            400,
            10485760,
            false
        )
    }

    /**
     * 媒体选择返回结果
     */
    fun onMediaPicked(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code or a cancelled result is ignored.
        if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            val pathList = mediaSelectorHelper.getSelectedPaths(data)
            sendSelectedMedia(pathList)
        }
    }

    /**
     * 音量键调节通话音量流
     */
    fun resetVolumeControlStream(activity: Activity) {
        // After this, the volume keys adjust the voice-call stream instead of the default media
        // stream.
        activity.volumeControlStream = AudioManager.STREAM_VOICE_CALL
    }

    /**
     * A non-null item is posted on its own for a single-row refresh. The whole list is then
     * rebuilt from a copy of the provider's messages and published as a new PagingData, which
     * replaces the paged data.
     */
    fun updateItem(item: MessageItem? = null) {
        if (item != null) {
            itemUpdates.value = item
        }
        if (pagedList is MutableLiveData<PagingData<MessageItem>>) {
            val pager: MutableLiveData<PagingData<MessageItem>> = pagedList
            val list = mutableListOf<MessageItem>()
            list.addAll(messageProvider.messages)
            pager.value = PagingData.from(list)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {//加载并展示新消息
                messageExecutor.observeMessages(true)
            }
            // Stops message observation, clears the session's unread count and detaches from the
            // owner that observeLifecycle stored.
            Lifecycle.Event.ON_DESTROY -> {//销毁
                messageExecutor.observeMessages(false)
                MessageHelper.clearUnreadCount2(sessionId, sessionType)
                lifecycleOwner?.lifecycle?.removeObserver(this)
            }
            Lifecycle.Event.ON_RESUME -> {
                resumed = true
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Audio playback is stopped when the screen pauses, and resumed is cleared so
                // later send notifications use the longer delay.
                AudioPlayerManager.getInstance().stop()
                resumed = false
            }
            else -> {
            }
        }
    }

    override fun updateSendMsg(message: IMMessage) {
        //消息发送后通知处理
        val list = mutableListOf<IMMessage>()
        list.add(message)
        messageProvider.addOlderMessages(list)
        // The list is republished synchronously, before the delayed notification is emitted.
        updateItem()
        viewModelScope.launch {
            // The delay is 100 ms while the screen is resumed and 500 ms otherwise.
            delay(if (resumed) 100 else 500)
            messageUpdates.value = message
        }
    }

    override fun updateReceiveMsg(messages: MutableList<IMMessage>) {
        //接收到新消息后通知处理
        if (messages.isNotEmpty()) {
            // Filters the caller's list in place, removing messages from other sessions; an empty
            // result skips all updates.
            val iterator = messages.iterator()
            while (iterator.hasNext()) {
                if (!belongsToSession(iterator.next())) {
                    iterator.remove()
                }
            }
        }
        if (messages.isNotEmpty()) {
            val first = messages[0]
            messageProvider.addOlderMessages(messages)
            updateItem()
            viewModelScope.launch {
                delay(300)
                // Only the first message from this session is announced, even when several arrive
                // together.
                messageUpdates.value = first
            }
        }
    }

    override fun onResendClick(msgItem: MessageItem) {
        //重新发送：先移除该条数据
        messageProvider.removeItem(msgItem)
        updateItem()
        viewModelScope.launch {
            delay(50)
            messageExecutor.sendMessage2(msgItem.imMessage)
        }
    }

    override fun onAttachmentProgress(uuid: String, current: Long, total: Long) {
        // Progress becomes a whole percentage: 512 of 1024 bytes gives 50. A null result from the
        // provider means no item was updated, so nothing is refreshed.
        val item = messageProvider.updateItemStatus(uuid, (current.toFloat() / total * 100).toInt())
        if (item != null) {
            updateItem(item)
        }
    }

    override fun onMessageStatusChanged(message: IMMessage) {
        if (belongsToSession(message)) {
            // Status changes for other sessions are ignored, and nothing is refreshed when the
            // provider returns null.
            val item = messageProvider.updateItemMessage(message)
            if (item != null) {
                updateItem(item)
            }
        }
    }

}
