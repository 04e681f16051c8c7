/*
 * Tracks the app's activities and foreground state through activity lifecycle callbacks. Each
 * created BaseActivity is appended to a list held in the companion and removed when destroyed, so
 * the last entry is the most recently created one still alive. A started-activity counter decides
 * when the app has gone to the background, and isBackground can confirm that against the system's
 * top task.
 */
package app.core

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.global.baselib.ui.BaseActivity
import java.util.LinkedList

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    var startedCount = 0
        private set
    private var inBackground = false

    fun addActivity(baseActivity: BaseActivity?) {
        activities.add(baseActivity)
    }

    val topActivity: BaseActivity?
        get() {
            val size = activities.size
            // Yields the most recently created live BaseActivity, or null when none is tracked.
            return if (size > 0) activities[size - 1] else null
        }

    fun isOtherAppOnTop(): Boolean {
        val activityManager = AppContextHolder.context.getSystemService("activity") as ActivityManager
        val runningTasks = try {
            activityManager.getRunningTasks(1)
        } catch (e: SecurityException) {
            null
        }
        // Missing task information, including a SecurityException from the query, is treated as
        // another app being on top.
        if (runningTasks == null || runningTasks.isEmpty()) {
            return true
        }
        val packageName = runningTasks[0]?.topActivity?.packageName
        if (!TextUtils.equals(AppContextHolder.context.packageName, packageName)) {
            return true
        }
        return false
    }

    fun isBackground(checkTopTask: Boolean): Boolean {
        var result = inBackground
        // The task check runs only when the counter already says background; a foreground result
        // from the counter is returned as is.
        if (checkTopTask && inBackground) {
            result = isOtherAppOnTop()
        }
        return result
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is BaseActivity) {
            addActivity(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is BaseActivity) {
            activities.remove(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        inBackground = false
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        inBackground = false
        startedCount--
        if (startedCount == 0) {
            // When the last started activity to stop is one whose class is named SplashActivity,
            // the app is not marked as background.
            if (TextUtils.equals(activity.javaClass.simpleName, "SplashActivity")) {
                return
            }
            inBackground = true
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    companion object Companion {
        var instance: ActivityTracker? = null
            get() {
                if (field == null) {
                    // Double-checked lazy creation under the companion's lock.
                    synchronized(this@Companion) { if (field == null) field = ActivityTracker() }
                }
                return field
            }
            private set

        private var activities: MutableList<BaseActivity?> = LinkedList()
    }
}
