package com.global.zawa.call.data

/**
 * The user's gold coin balance.
 */
data class BalanceRemoteData(val goldenCoin: Int)
