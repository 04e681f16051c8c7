package com.global.nimlib.chat.message

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.chat.message.MessageItem

/**
 * IM消息分页数据源类，用于加载聊天消息的分页数据。
 *
 * @param messageProvider 消息提供者，用于加载消息数据。
 */
internal class IMMessageDataSource(private val messageProvider: IMMessageProvider) :
    PagingSource<Int, MessageItem>() {

    /**
     * 从消息提供者加载指定页的消息数据。
     *
     * @param params PagingSource 的 LoadParams，包含加载参数，如页码和加载大小。
     * @return LoadResult<Int, MessageItem> 包含加载的消息数据或错误信息。
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageItem> {
        // 获取当前页码，如果未指定则为0
        val page = params.key ?: 0

        // 尝试从消息提供者加载数据
        return try {
            // 调用消息提供者加载数据
            val msgPage = messageProvider.loadPage(params.loadSize)

            // 构造并返回分页结果
            LoadResult.Page(
                // 当前页的数据
                data = msgPage.items,
                // 上一页的 key，如果是第一页则为 null
                prevKey = if (page == 0) null else page - 1,
                // 下一页的 key，如果是最后一页则为 null
                nextKey = if (msgPage.isLastPage) null else page + 1
            )
        } catch (e: Exception) {
            // 构造并返回其他异常信息
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MessageItem>): Int? = null
}
