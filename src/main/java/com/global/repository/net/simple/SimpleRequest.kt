/*
 * Request base that sends calls through BaseRequest.safeCall with ServerErrorParser for error
 * bodies and returns a KResult.
 */
package com.global.repository.net.simple

import app.core.LogUtils
import app.net.model.KResult
import com.global.net.base.BaseRemoteData
import com.global.net.base.BaseRequest
import com.global.net.error.ExceptionHandler

open class SimpleRequest : BaseRequest() {
    private val tag: String = SimpleRequest::class.java.simpleName

    /**
     * The default onError logs code, message and cause, then lets handleTokenError start the
     * logout flow; passing a custom onError replaces both.
     */
    suspend fun <T> simpleSafeCall(
        block: suspend () -> BaseRemoteData<T>,
        onError: (ExceptionHandler.ResponseException) -> Unit = { e ->
            LogUtils.log(tag, "request error, ${e.code} , ${e.message}, ${e.cause?.message}")
            handleTokenError(e)
        }
    ): KResult<T> {
        return super.safeCall(
            block = block,
            onError = onError,
            errorBodyParser = ServerErrorParser()
        )
    }
}
