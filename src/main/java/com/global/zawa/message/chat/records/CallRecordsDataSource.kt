package com.global.zawa.message.chat.records

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.net.model.KResult
import com.global.zawa.call.data.CallRecordsUserData
import com.global.zawa.call.request.CallRequest

open class CallRecordsDataSource() : PagingSource<Int, CallRecordsUserData>() {

    lateinit var callRequest: CallRequest

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CallRecordsUserData> {
        // A null key means the first load, which starts at item offset 0.
        val offset = params.key ?: 0
        // The key is an item offset, so a larger first load still maps to the right page.
        val nextPage = offset / params.loadSize
        val result = callRequest.getCallRecordsList(0L, page = nextPage, pageSize = params.loadSize)
        return when (result) {
            is KResult.Success -> {
                LoadResult.Page(
                    result.data.rtcRecordDTOS,
                    prevKey = null,
                    nextKey = if (result.data.hasMore) offset + params.loadSize else null
                )
            }

            else -> {
                // Any result other than Success is cast to Error, so a third KResult subtype would
                // throw here.
                LoadResult.Error((result as KResult.Failure).exception)
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CallRecordsUserData>): Int? = null
}
