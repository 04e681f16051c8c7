/*
 * Shows a sliding push banner inside the foreground activity and keeps one SlideBannerView per
 * activity in a map. showPush creates the banner the first time an activity gets a push and reuses
 * it later, and closePush hides it. As an ActivityCallbacks listener, it hides the banner when a
 * BaseActivity stops, and hides and drops it when that activity is destroyed. One shared instance
 * comes from Companion.getInstance, and clear() empties the map and discards that instance.
 */
package app.push;

import android.app.Activity;
import android.util.ArrayMap;

import app.core.ActivityCallbacks;
import app.core.ActivityTracker;
import com.global.baselib.ui.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityPushManager implements ActivityCallbacks {
    /**
     * Keyed by activity instance; each value is the banner created for that activity.
     */
    public final ArrayMap<Activity, SlideBannerView> activities;

    public final void clear() {
        this.activities.clear();
        // With the singleton dropped, the next getInstance call creates a new manager with an
        // empty map.
        instance = null;
    }

    public final void showPush(Activity activity, InnerPushData pushData) {
        Intrinsics.checkNotNullParameter(pushData, "pushData");
        // Nothing is shown while ActivityTracker reports the app in the background, and a null
        // activity is ignored.
        if (ActivityTracker.Companion.getInstance().isBackground(false)) {
            return;
        } else {
            if (activity != null) {
                SlideBannerView pushView = (SlideBannerView) null;
                // The first push for an activity creates and stores its banner; later pushes reuse
                // the same view.
                if (!this.activities.containsKey(activity)) {
                    pushView = new SlideBannerView(activity);
                    this.activities.put(activity, pushView);
                } else {
                    pushView = this.activities.get(activity);
                }

                if (pushView != null) {
                    pushView.show(pushData);
                }
            }
        }
    }

    public final void closePush(Activity activity) {
        // Uses the same background and null guards as showPush. An activity that never had a push
        // has no banner, so nothing happens.
        if (ActivityTracker.Companion.getInstance().isBackground(false)) {
            return;
        } else {
            if (activity != null) {
                SlideBannerView pushView = this.activities.get(activity);
                if (pushView != null) {
                    pushView.hide();
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity, boolean isForeground) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only BaseActivity entries are handled here. The entry stays in the map, so the banner
        // can be reused when the activity starts again.
        if (activity instanceof BaseActivity && this.activities.containsKey(activity)) {
            SlideBannerView pushView = this.activities.get(activity);
            if (pushView != null) {
                pushView.hide();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The created, paused, resumed and started callbacks defer to the interface's default
        // implementations.
        ActivityCallbacks.DefaultImpls.onActivityCreated(this, activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof BaseActivity && this.activities.containsKey(activity)) {
            SlideBannerView pushView = this.activities.get(activity);
            if (pushView != null) {
                pushView.hide();
            }
            // Removing the entry after hiding releases the destroyed activity and its banner from
            // the map.
            this.activities.remove(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCallbacks.DefaultImpls.onActivityPaused(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCallbacks.DefaultImpls.onActivityResumed(this, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCallbacks.DefaultImpls.onActivityStarted(this, activity);
    }

    public ActivityPushManager() {
        super();
        this.activities = new ArrayMap();
    }

    public ActivityPushManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public final ActivityPushManager getInstance() {
            // Double-checked: the second read inside the lock stops two threads from each building
            // an instance.
            ActivityPushManager manager = ActivityPushManager.instance;
            if (manager == null) {
                Class lock = ActivityPushManager.class;
                synchronized (lock) {
                    manager = ActivityPushManager.instance;
                    if (manager == null) {
                        manager = new ActivityPushManager((DefaultConstructorMarker) null);
                        ActivityPushManager.setInstance(manager);
                    }
                }
            }

            return manager;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static ActivityPushManager instance;

    public static ActivityPushManager getInstance() {
        return Companion.getInstance();
    }

    public static void setInstance(ActivityPushManager ActivityPushManager) {
        instance = ActivityPushManager;
    }

    public static final ActivityPushManager.Companion Companion = new ActivityPushManager.Companion((DefaultConstructorMarker)null);
}
