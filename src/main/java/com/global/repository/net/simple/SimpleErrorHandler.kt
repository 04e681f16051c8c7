/*
 * Spots an expired session, either code 403 or the message "getToken error" after trimming, and
 * runs a logout sequence: clear the user session, show a toast, wait 2.5 s, then open the splash
 * activity in a fresh task. A shared AtomicBoolean stops errors that arrive together from starting
 * duplicate sequences, and it is reset once the activity has started.
 */
package com.global.repository.net.simple

import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import app.core.AppContextHolder
import app.core.ToastUtils
import i.h.e.user.session.UserSessionHelper
import com.global.net.error.ExceptionHandler
import com.kisskiss.tagged.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


private val tokenErrorFlag = AtomicBoolean(false)
fun getTokenErrorFlag() = tokenErrorFlag

/**
 * Token过期处理
 */
fun handleTokenError(e: ExceptionHandler.ResponseException): Boolean {
    if (e.code == 403 || TextUtils.equals("getToken error", e.message?.trim())) {
        // Only the caller that flips the flag from false to true launches the sequence; callers
        // arriving during it still return true below, so they also treat the error as handled.
        if (tokenErrorFlag.compareAndSet(false, true)) {
            GlobalScope.launch(Dispatchers.Main) {
                UserSessionHelper.clearUserSession() //清除用户信息
                ToastUtils.show(AppContextHolder.context, R.string.user_token_expire) //弹出token过期提示
                delay(2500) //延迟2.5s

                //前往闪屏页
                val intent = Intent()
                intent.component = ComponentName(
                    AppContextHolder.context.packageName,
                    "com.global.zawa.splash.SplashActivity"
                )
                // CLEAR_TASK drops the existing back stack, so the splash screen starts a clean
                // task.
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                AppContextHolder.context.startActivity(intent)
                getTokenErrorFlag().set(false)
            }
        }

        return true
    }
    return false
}
