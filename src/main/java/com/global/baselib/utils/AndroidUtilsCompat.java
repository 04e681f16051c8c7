/*
 * Static checks used before touching UI. The activity checks combine isFinishing and isDestroyed,
 * and the context checks unwrap ContextWrapper chains to find an activity. isAppInForeground reads
 * the running processes from ActivityManager.
 */
package com.global.baselib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

/**
 * Null-safe checks on activities and contexts before UI work.
 */
public final class AndroidUtilsCompat {

    private AndroidUtilsCompat() {
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // The activity must be non-null here; isActivityInvalid adds the null check.
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * A null activity counts as invalid.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || isActivityDestroyed(activity);
    }

    /**
     * True when the context is (or wraps) an activity that is finishing or destroyed.
     */
    public static boolean isContextDestroyed(Context context) {
        Context c = context;
        // For example, a ContextThemeWrapper around an activity unwraps once to reach the
        // activity. A base context that is not a ContextWrapper, or a null context, ends the walk
        // with false.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return isActivityDestroyed((Activity) c);
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return false;
    }

    public static boolean isContextInvalid(Context context) {
        return context == null || isContextDestroyed(context);
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named after the package is checked, and it counts as foreground
            // only at IMPORTANCE_FOREGROUND.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
