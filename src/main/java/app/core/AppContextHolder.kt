/*
 * A process-wide holder: init stores the application and a name, and the other members read them
 * back.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Holds the application context for code that has no context of its own. Set once by
 * BaseApplication.attachBaseContext.
 */
object AppContextHolder {
    /**
     * Reading this before init throws UninitializedPropertyAccessException, and only init can set
     * it.
     */
    lateinit var context: Context
        private set

    /**
     * The name given at init (the app name); the notification channel and the capture directory
     * are named after it.
     */
    var channelName: String = ""
        private set

    val directory: String
        get() = channelName

    fun init(application: Application, name: String) {
        context = application
        channelName = name
    }

    fun isDebug(): Boolean {
        // True for a build marked debuggable, as read from the application's flags.
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
