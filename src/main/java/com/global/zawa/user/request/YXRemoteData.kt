package com.global.zawa.user.request

/**
 * The IM (yx) token answered by yx/token.
 */
data class YXRemoteData(
    val yxToken: String = "",
)
