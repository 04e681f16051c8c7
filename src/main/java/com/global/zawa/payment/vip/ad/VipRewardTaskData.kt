/*
 * Wraps one immutable Int coin value in a data class with generated equality and copy.
 */
package com.global.zawa.payment.vip.ad

data class VipRewardTaskData(val coin: Int)
