/*
 * Builds a ServerException from the head code and msg of a ZawaRemoteData error body, and logs and
 * returns null when parsing fails.
 */
package com.global.repository.net.simple

import app.core.LogUtils
import com.global.net.error.ExceptionHandler
import com.global.repository.net.dada.ZawaRemoteData
import com.google.gson.Gson

class LaunchServerErrorParser : ExceptionHandler.ErrorBodyParser {
    override fun parse(response: String): ExceptionHandler.ServerException? {
        return try {
            // An empty body, or one without head, gives a null that fails on .head, and the catch
            // below turns that into null too.
            val remoteData = Gson().fromJson(response, ZawaRemoteData::class.java)
            return ExceptionHandler.ServerException(
                remoteData.head.code,
                remoteData.head.msg,
            )
        } catch (e: Exception) {
            LogUtils.log("simpleSafeLaunch", e.message)
            null
        }
    }
}
