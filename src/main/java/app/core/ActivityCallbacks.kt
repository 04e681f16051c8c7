/*
 * Six hooks, each handed the activity the event concerns. An implementer can watch one event
 * alone, such as destruction, and skip the rest.
 */
package app.core

import android.app.Activity

/**
 * Activity lifecycle events as app.misaren.ActivityTracker dispatches them. Every method does
 * nothing unless overridden.
 */
interface ActivityCallbacks {
    fun onActivityCreated(activity: Activity) {
    }

    fun onActivityStarted(activity: Activity) {
    }

    fun onActivityResumed(activity: Activity) {
    }

    fun onActivityPaused(activity: Activity) {
    }

    /**
     * After an activity stopped; isBackground tells whether the app went to the background.
     */
    fun onActivityStopped(activity: Activity, isBackground: Boolean) {
    }

    fun onActivityDestroyed(activity: Activity) {
    }
}
