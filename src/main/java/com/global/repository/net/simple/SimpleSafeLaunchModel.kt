/*
 * ViewModel extensions that launch a block on the main dispatcher in viewModelScope and catch its
 * failures. The public overloads only choose the error message: the default network-error toast,
 * none, or a string resource from the caller, and all of them funnel into the private version. A
 * failure is converted by ExceptionHandler with LaunchServerErrorParser, logged, and checked for
 * token expiry, and an expired token suppresses the toast.
 */
package com.global.repository.net.simple

import app.core.AppContextHolder
import app.core.LogUtils
import app.core.ToastUtils
import com.global.net.error.ExceptionHandler
import com.kisskiss.tagged.R
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 功能：接口真实返回数据与UI交互的带有捕获异常的协程
 */

fun ViewModel.simpleSafeLaunch(
    block: suspend CoroutineScope.() -> Unit,
) {
    simpleSafeLaunch(block, true)
}


fun ViewModel.simpleSafeLaunch(
    block: suspend CoroutineScope.() -> Unit,
    showToast: Boolean
) {
    // Passing showToast = false gives null, so errors are only logged and checked for token
    // expiry.
    simpleSafeLaunch(block, if (showToast) R.string.toast_network_error else null)
}

/**
 * Like simpleSafeLaunch, but a failure other than an expired token shows the given message.
 */
fun ViewModel.simpleSafeLaunchWithUI(
    block: suspend CoroutineScope.() -> Unit,
    @StringRes errorRes: Int
) {
    simpleSafeLaunch(block, errorRes)
}

private fun ViewModel.simpleSafeLaunch(
    block: suspend CoroutineScope.() -> Unit,
    @StringRes errorRes: Int?
) {
    this.viewModelScope
        .launch(Dispatchers.Main) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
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

                //token过期错误处理
                if (handleTokenError(errorException)) return@launch

                if (errorRes != null) {
                    ToastUtils.show(AppContextHolder.context, errorRes)
                }
            }
        }
}
