/*
 * Gift message with nullable text, gift name, animation and a mutable nickname.
 */
package com.global.zawa.call.data

data class RTMGiftMsg(
    val content: String?,
    var nickName: String?,
    val giftName: String?,
    val giftAnimation: String?,
): RTMMsg()
