/*
 * An extension on ViewModel, so the launched coroutine is cancelled with viewModelScope when the
 * view model is cleared.
 */
package com.global.net.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs block in the view model's scope on the main thread; an exception it throws goes to error
 * instead of the crash handler.
 */
fun ViewModel.safeLaunch(
    block: suspend CoroutineScope.() -> Unit,
    error: (Throwable) -> Unit
) {
    viewModelScope.launch(Dispatchers.Main) {
        try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as an error. Only Exception is
            // caught, so an Error still escapes.
            throw e
        } catch (e: Exception) {
            error(e)
        }
    }
}
