package com.global.repository.net.simple

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppContextHolder
import app.core.LogUtils
import app.core.ToastUtils
import com.global.net.error.ExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Like simpleSafeLaunch, but a failure other than an expired token shows the given message.
 */
fun ViewModel.simpleSafeLaunchWithUI(
    block: suspend CoroutineScope.() -> Unit,
    @StringRes errorRes: Int
) {
    viewModelScope.launch(Dispatchers.Main) {
        try {
            block()
        } catch (e: Exception) {
            val errorException = ExceptionHandler.toResponseException(
                e = e,
                jsonParse = LaunchServerErrorParser()
            )
            LogUtils.log(
                "SimpleSafeLaunch",
                "launch error, code = ${errorException.code}, " +
                        "message = ${errorException.message}, ${errorException.cause?.message}"
            )
            if (handleTokenError(errorException)) return@launch
            ToastUtils.show(AppContextHolder.context, errorRes)
        }
    }
}
