/*
 * Text message with nullable content and a mutable sender nickname.
 */
package com.global.zawa.call.data

data class RTMTextMsg(
    val content: String?,
    var nickName: String?,
): RTMMsg()
