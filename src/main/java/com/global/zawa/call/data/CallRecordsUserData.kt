/*
 * One call record: the other user's info, call time, preformatted duration text, and integer codes
 * for outcome and record type.
 */
package com.global.zawa.call.data

import com.global.repository.user.data.UserInfo

data class CallRecordsUserData(
    /**
     * 信息
     */
    val anchorInfo: UserInfo,
    /**
     * 通话时间
     */
    val callTime: Long,
    /**
     * 通话时长
     */
    val durationStr: String,
    /**
     * 本次通话情况
     */
    val callType: Int,
    /**
     * 本次通话记录类型
     */
    val type: Int
)
