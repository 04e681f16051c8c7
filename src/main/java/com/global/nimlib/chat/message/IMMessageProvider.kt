package com.global.nimlib.chat.message

import android.text.TextUtils

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

import app.core.base.event.LiveEvent
import app.chat.message.MessageItem
import app.core.chat.data.model.MessagePage

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * IM消息提供者类，负责处理与聊天消息相关的加载和处理逻辑。
 *
 * @param sessionId 当前聊天会话的ID
 * @param sessionType 当前聊天会话的类型
 * @param firstLocalMessageObserver LiveEvent 对象，用于观察并处理首条本地消息
 * @param noMoreDataObserver LiveEvent 对象，用于处理加载完所有消息的情况
 */
class IMMessageProvider(
    private val sessionId: String,
    private val sessionType: SessionTypeEnum,
    private val firstLocalMessageObserver: LiveEvent<IMMessage>,
    private val noMoreDataObserver: LiveEvent<Boolean>
) {

    /**
     * 用于标记是否正在拉取历史消息
     */
    private var pullingHistory = false

    /**
     * 标记当前是否正在加载消息
     */
    @Volatile
    private var loading = false

    /**
     * 标记每次查询的消息数量限制
     */
    private var pageSize = 0

    /**
     * 存储挂起的续体，用于异步处理数据加载结果
     */
    private var pendingContinuation: Continuation<MessagePage>? = null

    /**
     * 用于保存最后一个时间锚消息
     */
    private var lastAnchorMessage: IMMessage? = null

    /**
     * 懒加载回调对象，用于处理消息加载的结果
     */
    private val lazyCallback: Lazy<MessageHistoryCallback> = lazy { MessageHistoryCallback() }

    /**
     * 获取回调对象实例
     */
    private val callback: MessageHistoryCallback get() = lazyCallback.value

    /**
     * 标记是否为首次加载消息
     */
    private var firstLoad = true

    /**
     * 存储当前聊天会话的消息项列表
     */
    val messages = mutableListOf<MessageItem>()

    /**
     * 获取消息列表的最后一条消息，若列表为空则创建一个空消息。
     *
     * @return IMMessage 最后一条消息或新创建的空消息
     */
    val anchorMessage: IMMessage
        get() = if (messages.isEmpty()) {
            // With no messages loaded yet, the query starts from an empty message with time 0.
            MessageBuilder.createEmptyMessage(sessionId, sessionType, 0)
        } else {
            // The last item in the list is the oldest loaded, so the next older page is queried
            // from it.
            messages[messages.size - 1].imMessage
        }

    /**
     * 将 IMMessage 列表转换为 MessageItem 列表
     *
     * @param items 原始的消息列表
     * @param fromQuery 是否来自查询（用于某些特殊处理)
     * @return 处理后的 MessageItem 列表
     */
    private fun wrapItems(items: List<IMMessage?>, fromQuery: Boolean): List<MessageItem> {
        return mutableListOf<MessageItem>().apply {
            items.forEach { item ->
                item?.let {
                    add(MessageItem(it, false, fromQuery, 0, false, 0))
                }
            }
        }
    }

    /**
     * 检查 IMMessage 是否为通知消息
     *
     * @param message 待检查的消息
     * @return 如果是通知消息则返回 true，否则返回 false
     */
    private fun isNotification(message: IMMessage): Boolean {
        return message.msgType == MsgTypeEnum.notification
    }

    /**
     * 查询旧消息列表，如果需要加载更多消息
     */
    private fun queryOlderMessages() {
        NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(
                anchorMessage, QueryDirectionEnum.QUERY_OLD, pageSize, false
            )
            .setCallback(callback)
    }

    /**
     * 从服务器拉取历史消息
     */
    private fun pullHistoryMessages() {
        pullingHistory = true
        NIMClient.getService(MsgService::class.java)
            .pullMessageHistory(anchorMessage, pageSize, true)
            .setCallback(callback)
    }

    /**
     * 异步加载消息页
     *
     * @param pageSize 一页消息的数量
     * @return MessagePage 包含消息列表及加载状态
     */
    suspend fun loadPage(pageSize: Int): MessagePage = suspendCoroutine<MessagePage> { cont ->
        pendingContinuation = cont
        this.pageSize = pageSize
        // pullingHistory is set to true once a local query returns a short page and is never
        // cleared here. This check therefore sends every later load to the server.
        if (pullingHistory) {
            pullHistoryMessages()
        } else {
            queryOlderMessages()
        }
    }

    /**
     * 处理加载到的消息，并通知等待中的加载及观察者
     *
     * @param msgs 新的消息列表
     */
    fun onMessagesReceived(msgs: List<IMMessage>) {
        val isEmpty = msgs.isEmpty()
        var items: List<MessageItem>? = null
        if (!isEmpty) {
            items = wrapItems(msgs, fromQuery = false)
            markTimeItems(items, isRemote = true, updateAnchor = firstLoad)
            messages.addAll(items)
            if (firstLoad) {
                firstLocalMessageObserver.postValue(msgs[0])
            }
        }

        // firstLoad is cleared even when the page is empty, so addOlderMessages starts taking
        // messages after any first result.
        firstLoad = false

        // A server page shorter than the requested size means no more data. For example, 15 messages
        // returned against a pageSize of 20 is the last page. A short local page switches to the server.
        val isLastPage = msgs.size < pageSize && pullingHistory
        if (msgs.size < pageSize) pullingHistory = true
        NIMSDK.getTeamService().refreshTeamMessageReceipt(msgs)

        // The continuation is not cleared after it resumes, so a second result arriving for it
        // would resume it again.
        pendingContinuation?.let {
            it.resume(
                MessagePage(
                    items ?: mutableListOf(), isLastPage
                )
            )
        }

        if (isLastPage) {
            noMoreDataObserver.postValue(true)
        }
    }


    /**
     * 移除指定的消息项
     *
     * @param item 要移除的消息项
     */
    fun removeItem(item: MessageItem) {
        val uuid = item.imMessage.uuid
        findItemByUuid(uuid)?.let {
            messages.remove(it)
        }
    }

    /**
     * 判断是否需要在消息项上方显示时间标记
     *
     * @param message 当前消息
     * @param anchor 上一条消息
     * @return 是否需要显示时间标记
     */
    private fun needsTimeDivider(message: IMMessage, anchor: IMMessage?): Boolean {
        if (isNotification(message)) {
            return false
        }

        var display = true

        anchor?.let {
            // anchor is the older divider message here, so interval is anchor time minus this
            // message's time. Messages with the same time move the stored anchor and still show a
            // divider, because display stays true.
            val interval = it.time - message.time

            if (interval == 0L) {
                lastAnchorMessage = message
            } else {
                // A divider is shown when the gap is at least 5 minutes (300000ms). A negative
                // interval never passes this check.
                display = interval >= 5 * 60 * 1000L // 间隔5分钟显示时间
            }
        }

        return display
    }

    /**
     * 更新指定消息项的状态
     *
     * @param uuid 消息项唯一标识符
     * @param messageStatus 新的消息状态
     * @return 更新后的消息项，如果未找到则返回 null
     */
    fun updateItemStatus(uuid: String, messageStatus: Int): MessageItem? {
        val item = findItemByUuid(uuid)
        item?.updateStatus(messageStatus)
        return item
    }

    /**
     * 更新指定消息项的内容
     *
     * @param message 新的消息内容
     * @return 更新后的消息项，如果未找到则返回 null
     */
    fun updateItemMessage(message: IMMessage): MessageItem? {
        val uuid = message.uuid
        val item = findItemByUuid(uuid)
        item?.updateMessage(message)
        return item
    }

    /**
     * 添加消息项到消息列表头部
     *
     * @param olderMessages 要添加的消息列表
     */
    fun addOlderMessages(olderMessages: List<IMMessage>) {
        // Older messages are dropped until the first page has been received, so the list and the
        // time anchor are set up first.
        if (firstLoad) {
            return
        }
        val items = wrapItems(olderMessages, true)
        markTimeItems(items, isRemote = false, updateAnchor = true)
        // Older messages are put at the head of the list, unlike remote pages, which are appended.
        messages.addAll(0, items)
    }

    // 标记需要显示时间的消息项
    private fun markTimeItems(
        items: List<MessageItem>, isRemote: Boolean, updateAnchor: Boolean
    ) {
        // Remote pages start with no anchor, so their first non-notification message always shows
        // a time. Local inserts continue from the stored lastAnchorMessage.
        var anchor: IMMessage? = if (isRemote) null else lastAnchorMessage
        for (item in items) {
            if (needsTimeDivider(item.imMessage, anchor)) {
                anchor = item.imMessage
                item.showTime = true
            }
        }
        // When updateAnchor is false the anchor from the loop is thrown away. needsTimeDivider can
        // still have changed lastAnchorMessage for messages with the same time.
        if (updateAnchor) {
            lastAnchorMessage = anchor
        }
    }

    /**
     * 根据给定的 UUID 查找消息项
     *
     * @param uuid 消息的唯一标识符
     * @return 找到的消息项，如果未找到则返回 null
     */
    private fun findItemByUuid(uuid: String?): MessageItem? {
        for (messageItem in messages) {
            if (TextUtils.equals(messageItem.imMessage.uuid, uuid)) {
                return messageItem
            }
        }
        return null
    }

    /**
     * 内部类，用于处理消息查询结果的回调
     */
    inner class MessageHistoryCallback : RequestCallbackWrapper<List<IMMessage>>() {
        override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
            loading = false

            // A failure code, an exception, or a null result fails the pending load. A missing
            // exception is replaced by a generic one, so PagingSource gets a LoadResult.Error.
            // A failed server pull ends the list instead, as the local messages have all loaded.
            if (code != ResponseCode.RES_SUCCESS.toInt() || exception != null || result == null) {
                if (pullingHistory) {
                    onMessagesReceived(emptyList())
                    return
                }
                pendingContinuation?.let {
                    it.resumeWithException(exception ?: Exception("load data error"))
                }
                return
            }

            onMessagesReceived(result)
        }
    }
}
