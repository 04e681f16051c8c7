/*
 * Singleton holding the IM login flag. autoLogin starts an SDK login; its callback sets the flag
 * and, on success only, notifies every registered LoginListener. logout clears the flag. The
 * volatile flag and the copy-on-write list let callers read isLoggedIn and change listeners from
 * any thread while the callback iterates.
 */
package com.global.nimlib.login

import app.chat.NimSdkManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * IM (NIM) login state of the app: logs in with the stored IM credentials and tells the
 * registered listeners when the login succeeds.
 */
class IMLoginManager private constructor() {

    interface LoginListener {
        fun onLoggedIn()
    }

    interface OnLoginListener {
        fun onIMLoginSuccess()
    }

    companion object {
        val instance: IMLoginManager by lazy { IMLoginManager() }
    }

    @Volatile
    private var loggedIn = false

    private val listeners = CopyOnWriteArrayList<LoginListener>()

    fun isLoggedIn() = loggedIn

    /**
     * With add true a listener is registered once, and a repeated add is ignored; with false it is
     * removed.
     */
    fun addLoginListener(listener: LoginListener, add: Boolean) {
        if (add) {
            listeners.addIfAbsent(listener)
        } else {
            listeners.remove(listener)
        }
    }

    /**
     * Logs in with the credentials saved at app login ("yx_uid"/"yx_token" in "chat_config");
     * without them nothing happens.
     */
    fun autoLogin() {
        // buildLoginInfo gives null when no credentials are saved, and then the flag keeps its
        // current value.
        val loginInfo = NimSdkManager.instance.buildLoginInfo() ?: return
        NIMClient.getService(AuthService::class.java).login(loginInfo)
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(result: LoginInfo) {
                    loggedIn = true
                    // The loop runs over a snapshot of the list, so a listener that removes itself
                    // here does not disturb it.
                    listeners.forEach { it.onLoggedIn() }
                }

                override fun onFailed(code: Int) {
                    loggedIn = false
                }

                override fun onException(exception: Throwable) {
                    loggedIn = false
                }
            })
    }

    fun logout() {
        // The flag drops before the SDK logout, so isLoggedIn is false as soon as logout is
        // called.
        loggedIn = false
        NIMClient.getService(AuthService::class.java).logout()
    }
}
