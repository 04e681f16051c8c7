/*
 * Turns any throwable raised by a network call into one ResponseException with a numeric code and
 * a message, always keeping the original throwable as its cause. For an HttpException, an optional
 * ErrorBodyParser may turn the error body into a ServerException, and its code and message are
 * used. Otherwise the HTTP status picks a fixed label. Other throwables map by type to fixed codes
 * from 600 to 605, with 800 for anything else.
 */
package com.global.net.error

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandler {

    /**
     * Maps [e] to a [ResponseException]. For an [HttpException] the error body is first
     * handed to [jsonParse], if one is given.
     * */
    fun toResponseException(e: Throwable, jsonParse: ErrorBodyParser? = null): ResponseException {
        if (e is HttpException) {
            val unknown = "NETWORK ERROR"
            // If there is no parser, no error body, or the parser returns null, control falls
            // through to the status mapping below.
            jsonParse?.let { parser ->
                e.response()?.errorBody()?.string()?.let { parser.parse(it) }?.run {
                    return ResponseException(this.errorCode, this.errorMsg, e)
                }
            }
            // For example, status 404 gives code 404 with "NOT FOUND", and an unlisted status such
            // as 418 keeps code 418 with "NETWORK ERROR".
            val errMsg = when (e.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> "UNAUTHORIZED"
                HttpURLConnection.HTTP_FORBIDDEN -> "FORBIDDEN"
                HttpURLConnection.HTTP_NOT_FOUND -> "NOT FOUND"
                HttpURLConnection.HTTP_CLIENT_TIMEOUT -> "REQUEST TIMEOUT"
                HttpURLConnection.HTTP_INTERNAL_ERROR -> "INTERNAL SERVER ERROR"
                HttpURLConnection.HTTP_BAD_GATEWAY -> "BAD GATEWAY"
                HttpURLConnection.HTTP_UNAVAILABLE -> "SERVICE UNAVAILABLE"
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> "GATEWAY TIMEOUT"
                else -> unknown
            }
            return ResponseException(e.code(), errMsg, e)
        } else {
            //return directly
            return when (e) {
                is ServerException -> {
                    // errorCode stays null when the single-argument constructor was used, so the
                    // resulting code can be null.
                    ResponseException(e.errorCode, e.errorMsg, e)
                }
                is JsonParseException, is JSONException, is ParseException -> {
                    // Gson, org.json and java.text parse failures all share code 600.
                    ResponseException(600, "JSON PARSE ERROR", e)
                }
                is ConnectException -> {
                    ResponseException(601, "CONNECT ERROR", e)
                }
                is SSLHandshakeException -> {
                    ResponseException(602, "CERTIFICATE VALIDATION FAILED", e)
                }
                is SocketTimeoutException -> {
                    ResponseException(603, "CONNECT TIMEOUT", e)
                }
                is UnknownHostException -> {
                    ResponseException(604, "UNKNOWN HOST", e)
                }
                is UnknownServiceException -> {
                    ResponseException(605, "UNKNOWN SERVICE", e)
                }
                else -> {
                    ResponseException(800, "UNKNOWN EXCEPTION", e)
                }
            }
        }
    }

    /**
     * Data class equality uses only errorMsg, because errorCode is declared in the body.
     */
    data class ServerException(
        val errorMsg: String
    ) : IOException() {
        var errorCode: Int? = null

        constructor(code: Int, msg: String) : this(msg) {
            errorCode = code
        }
    }

    class ResponseException(val code: Int?, msg: String?, throwable: Throwable?) : Throwable(msg, throwable)

    interface ErrorBodyParser {
        /**
         * Return null to fall back to the status-based message.
         */
        fun parse(json: String): ServerException?
    }
}
