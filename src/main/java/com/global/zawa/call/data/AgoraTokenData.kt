/*
 * Holds the token used for a single video call.
 */
package com.global.zawa.call.data

data class AgoraTokenData(
    /**
     * 本次视频通话的token
     */
    val token: String,
)
