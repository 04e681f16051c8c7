package com.global.zawa.call.data

/**
 * Whether a video call may start; the caller reads only the code.
 */
data class CheckVideoCallData(val code: Int)
