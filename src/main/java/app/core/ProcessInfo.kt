/*
 * Records the process name once at init and answers from it whether this is the main process;
 * isForeground asks the ActivityManager afresh on each read. init must run before either property
 * is read, since both use the lateinit application.
 */
package app.core

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Name of the current process and whether it is the app's main process (the one named after the
 * package).
 */
object ProcessInfo {
    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    /**
     * Empty until init runs.
     */
    var processName: String = ""
        private set

    val isMainProcess: Boolean
        get() = processName == application.packageName

    /**
     * Whether this process is the one the user currently sees.
     */
    val isForeground: Boolean
        get() {
            val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val pid = Process.myPid()
            // A null process list counts as not foreground; only IMPORTANCE_FOREGROUND matches,
            // not visible or service importance.
            return manager.runningAppProcesses?.any {
                it.pid == pid && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            } ?: false
        }

    fun init(application: Application) {
        this.application = application
        processName = readProcessName(application)
    }

    private fun readProcessName(application: Application): String {
        // API 28 and up gives the name directly. Older versions search the running processes for
        // this pid and fall back to the package name, which makes isMainProcess true.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName()
        }
        val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
            ?: application.packageName
    }
}
