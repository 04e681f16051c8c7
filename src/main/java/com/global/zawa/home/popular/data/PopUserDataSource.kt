/*
 * Loads pages of popular users for Paging. Each load asks PopUserRequest for one page, logs how
 * long the request took and whether it succeeded, and passes the list to an overridable hook. It
 * then returns a page or an error. Keys are page indexes starting at 0, and only forward keys are
 * produced.
 */
package com.global.zawa.home.popular.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.net.model.KResult
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import app.adjust.StatManager

open class PopUserDataSource(
    private val doubleFirstPage: Boolean
) : PagingSource<Int, UserInfo>() {

    private val request = PopUserRequest()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserInfo> {
        // A null key marks the first load, so it becomes page 0 and is logged as a refresh.
        val current = params.key ?: 0
        val actionName = if (current == 0) "refresh" else "loadmore"
        val startTime = System.currentTimeMillis()
        return when (val response = request.requestHomeFeeds(current, params.loadSize)) {
            is KResult.Success -> {
                reportRequestStat(actionName, System.currentTimeMillis() - startTime, "success")
                val data = response.data.userList
                onUserListLoaded(data, current)
                // With doubleFirstPage the page after the first one is skipped
                val nextPage = if (!response.data.hasMore) {
                    null
                } else if (current == 0 && doubleFirstPage) {
                    // Example: with doubleFirstPage set, page 0 gives nextKey 2, so the next load
                    // asks for page 2.
                    current + 1 + 1
                } else {
                    current + 1
                }
                LoadResult.Page(data, prevKey = null, nextKey = nextPage)
            }
            else -> {
                // Any non-success result is cast to KResult.Failure; another result type would throw
                // here.
                val exception = (response as KResult.Failure).exception
                reportRequestStat(actionName, System.currentTimeMillis() - startTime, "fail", exception.code.toString())
                LoadResult.Error(exception)
            }
        }
    }

    private fun reportRequestStat(
        method: String,
        maxTime: Long,
        result: String,
        errorCode: String = ""
    ) {
        val entity = StatEntity(method, "home", "$maxTime", result, errorCode, "")
        StatManager.logEvent("anchor_list", entity)
    }

    /**
     * Gets each successful page's list and its page index before that page is returned, and does
     * nothing unless overridden.
     */
    open fun onUserListLoaded(userList: MutableList<UserInfo>, page: Int) {

    }

    /**
     * No key is offered, so a refresh is not tied to the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, UserInfo>): Int? = null
}
