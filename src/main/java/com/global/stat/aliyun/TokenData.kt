/*
 * Parsed token response plus two fields filled after parsing: expireTime by utcToLocal and
 * diffTime by the request that fetched the token.
 */
package com.global.stat.aliyun

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * STS token of the Aliyun log service (log/getToken): where to send the stat logs and the
 * temporary credentials to sign them with.
 */
data class TokenData(
    val endpoint: String,
    val logProject: String,
    val logstore: String,
    val credentials: Credentials
) {
    /**
     * Expiry of the credentials in seconds (0 when unknown), set by utcToLocal.
     */
    var expireTime: Long = 0L

    /**
     * Local clock minus server clock in milliseconds, set by the request that fetched the token.
     */
    var diffTime: Long = 0L

    /**
     * Reads the UTC expiration of the credentials (e.g. "2024-01-01T00:00:00Z") into expireTime.
     */
    fun utcToLocal() {
        // A null expiration returns early and leaves expireTime at its previous value, not 0.
        val expiration = credentials.expiration ?: return
        try {
            // A new formatter is made on each call, so no SimpleDateFormat instance is shared. The
            // quoted Z with the UTC zone reads the text as UTC, and dividing the milliseconds by
            // 1000 truncates, so 90500 ms gives 90.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            expireTime = (format.parse(expiration)?.time ?: 0L) / 1000
        } catch (e: Exception) {
            // A string in any other layout fails to parse and resets expireTime to 0.
            expireTime = 0L
        }
    }

    data class Credentials(
        val accessKeyId: String,
        val accessKeySecret: String,
        val securityToken: String,
        val expiration: String?
    )
}
