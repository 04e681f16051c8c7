/*
 * Debug-level logging helpers; a null message is logged as the text "null".
 */
package app.core

import android.util.Log

object LogUtils {
    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    @JvmStatic
    fun isDebug(): Boolean = AppContextHolder.isDebug()
}
