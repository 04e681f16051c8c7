/*
 * Wraps a single RTC token string, its only field.
 */
package com.global.zawa.call.data

data class LiveHubTokenData(
    /**
     * rtc token
     */
    val rtcToken:String
)
