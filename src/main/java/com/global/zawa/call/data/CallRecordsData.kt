/*
 * One page of call records, with missed count, last fetch time and a more-pages flag.
 */
package com.global.zawa.call.data

data class CallRecordsData(
    /**
     * 未读的通话数量
     */
    val missedCallNum: Int,
    /**
     * 上次拉取通话记录的时间
     */
    val lastReadTime: Long,
    /**
     * 列表
     */
    val rtcRecordDTOS: MutableList<CallRecordsUserData>,
    val hasMore: Boolean
)
