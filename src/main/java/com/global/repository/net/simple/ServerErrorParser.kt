/*
 * Parses an error body the same way as LaunchServerErrorParser, taking the head code and msg into
 * a ServerException, but returns null without logging on any failure; SimpleRequest passes it to
 * safeCall.
 */
package com.global.repository.net.simple

import com.global.net.error.ExceptionHandler
import com.global.repository.net.dada.ZawaRemoteData
import com.google.gson.Gson

/**
 * 功能：ServerErrorParser
 *
 */

class ServerErrorParser : ExceptionHandler.ErrorBodyParser {
    override fun parse(response: String): ExceptionHandler.ServerException? {
        return try {
            val razRemoteData = Gson().fromJson(response, ZawaRemoteData::class.java)
            return ExceptionHandler.ServerException(
                razRemoteData.head.code,
                razRemoteData.head.msg,
            )
        } catch (e: Exception) {
            null
        }
    }
}
