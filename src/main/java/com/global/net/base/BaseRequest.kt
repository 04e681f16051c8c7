/*
 * safeCall is the shared wrapper that turns a suspend call into a KResult, so callers branch on
 * Success or Failure instead of catching.
 */
package com.global.net.base

import app.net.model.KResult
import kotlin.coroutines.cancellation.CancellationException
import com.global.net.error.ExceptionHandler

/**
 * Base of the repository request classes.
 */
open class BaseRequest {

    /**
     * Runs one call and wraps its data as Success; any failure is mapped by ExceptionHandler
     * (reading an HTTP error body with errorBodyParser when given), handed to onError and
     * returned as Failure.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> safeCall(
        block: suspend () -> BaseRemoteData<T>,
        onError: ((ExceptionHandler.ResponseException) -> Unit)? = null,
        errorBodyParser: ExceptionHandler.ErrorBodyParser? = null
    ): KResult<T> = try {
        // Only data is kept; the rest of the BaseRemoteData envelope is dropped.
        KResult.Success(block().data)
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled coroutine stops instead of reporting a Failure and calling
        // onError.
        throw e
    } catch (e: Throwable) {
        val exception = ExceptionHandler.toResponseException(e, errorBodyParser)
        onError?.invoke(exception)
        KResult.Failure(exception) as KResult<T>
    }
}
