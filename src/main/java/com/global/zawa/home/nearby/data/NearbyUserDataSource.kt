/*
 * Serves nearby users to Paging 3, keyed by page number starting at 0, using NearbyUserRequest.
 * Each load is timed and logged as "refresh" for key 0 or "loadmore" otherwise, with a success or
 * fail result and, on failure, the error code. On success the onPageLoaded hook receives the list
 * and key before the page is returned. Paging only moves forward: prevKey is always null.
 */
package com.global.zawa.home.nearby.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.adjust.StatManager
import app.net.model.KResult
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity

open class NearbyUserDataSource(private val skipFirstPage: Boolean) :
    PagingSource<Int, UserInfo>() {
    private val request = NearbyUserRequest()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserInfo> {
        // The initial load and any refresh arrive with a null key, which becomes page 0.
        val position = params.key ?: 0
        val requestType = if (position == 0) "refresh" else "loadmore"
        val loadFrom = System.currentTimeMillis()
        return when (val result = request.requestHomeNearby(position, params.loadSize)) {
            is KResult.Success -> {
                reportRequestStat(requestType, System.currentTimeMillis() - loadFrom, "success")
                val data = result.data.userList
                onPageLoaded(data, position)
                // Worked case: key 3 gives 4 regardless of skipFirstPage, and when hasMore is
                // false the next key is null, which stops further appends.
                val nextKey = if (result.data.hasMore) {
                    // With skipFirstPage set, the page after 0 is 2
                    if (position == 0 && skipFirstPage) {
                        position + 2
                    } else {
                        position + 1
                    }
                } else null
                LoadResult.Page(data = data, prevKey = null, nextKey = nextKey)
            }
            else -> {
                // Every non-success result is treated as KResult.Failure.
                val exception = (result as KResult.Failure).exception
                reportRequestStat(
                    requestType,
                    System.currentTimeMillis() - loadFrom,
                    "fail",
                    exception.code.toString()
                )
                // Handing the exception back as an Error lets Paging expose it as a failed load
                // state instead of throwing.
                LoadResult.Error(exception)
            }
        }
    }

    private fun reportRequestStat(
        requestType: String,
        durTime: Long,
        result: String,
        errorCode: String = ""
    ) {
        StatManager.logEvent(
            "anchor_list",
            StatEntity(requestType, "nearby", durTime.toString(), result, errorCode, "")
        )
    }

    /**
     * Empty by default; subclasses can override it to inspect each loaded page together with its
     * key.
     */
    open fun onPageLoaded(userList: List<UserInfo>, position: Int) {

    }

    /**
     * With no refresh key, an invalidation reloads from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, UserInfo>): Int? = null
}
