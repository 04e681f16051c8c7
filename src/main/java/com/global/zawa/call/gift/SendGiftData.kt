/*
 * Wraps a single golden coin count in an immutable data class.
 */
package com.global.zawa.call.gift

data class SendGiftData(val goldenCoin: Int)
