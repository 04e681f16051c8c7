/*
 * One Handler on the main looper, made on the first getInstance call and reused after that, for
 * posting work to the UI thread.
 */
package app.core

import android.os.Handler
import android.os.Looper

/**
 * A Handler on the main looper, shared by all callers.
 */
class MainHandler private constructor() : Handler(Looper.getMainLooper()) {
    companion object {
        private val shared by lazy { MainHandler() }

        @JvmStatic
        fun getInstance(): MainHandler = shared
    }
}
