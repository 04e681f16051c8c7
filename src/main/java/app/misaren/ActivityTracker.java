/*
 * A lazily created singleton that receives every activity lifecycle event in the app. Each event
 * goes first to app.core.ActivityTracker and then to the registered ActivityCallbacks, with
 * integer codes 1 to 6 selecting which callback method runs. It also sets the secure window flag,
 * replays a pending video call once a non-splash screen resumes, and updates MessageHelper's
 * chatting state when the started-activity count reaches 1 or 0. foregroundStartTime measures one
 * foreground session, from its first start until the app goes to the background, and the length is
 * logged as a "time" event.
 */
package app.misaren;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import app.call.CallNavigator;
import app.chat.MessageHelper;
import app.core.ActivityCallbacks;
import app.core.AppContextHolder;
import app.core.WindowInsetsUtil;
import app.adjust.StatManager;
import app.main.ad.NativeAdCacheViewModel;

import com.global.repository.ShareViewModel;
import com.global.stat.StatEntity;
import com.global.zawa.call.RtmManager;
import com.global.zawa.uilib.crop.CropImageActivity;
import com.zeus.gmc.sdk.mobileads.mintmediation.MintAds;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Written only through setInstance, and created on demand by Companion.getInstance.
     */
    public static ActivityTracker instance;
    /**
     * Zero means no session is running; it is set on the first start and reset after the
     * background "time" event is logged.
     */
    public long foregroundStartTime;
    /**
     * Read and written only inside synchronized methods of this object, so adding or removing a
     * callback cannot overlap an iteration.
     */
    public final List<ActivityCallbacks> callbacks = new ArrayList<>();

    public static final Companion Companion = new Companion(null);

    public ActivityTracker() {
    }

    public ActivityTracker(DefaultConstructorMarker marker) {
        this();
    }

    public static final ActivityTracker getInstance() {
        return Companion.getInstance();
    }

    public static final void setInstance(ActivityTracker tracker) {
        instance = tracker;
    }

    /**
     * Codes: 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed; any other code
     * does nothing. Only the stopped code uses isBackground.
     */
    public final synchronized void notifyCallbacks(Activity activity, int type, boolean isBackground) {
        for (ActivityCallbacks callback : callbacks) {
            switch (type) {
                case 1:
                    callback.onActivityCreated(activity);
                    break;
                case 2:
                    callback.onActivityStarted(activity);
                    break;
                case 3:
                    callback.onActivityResumed(activity);
                    break;
                case 4:
                    callback.onActivityPaused(activity);
                    break;
                case 5:
                    callback.onActivityStopped(activity, isBackground);
                    break;
                case 6:
                    callback.onActivityDestroyed(activity);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Bit 4 of the mask forces isBackground to false, which is what every caller except
     * onActivityStopped passes.
     */
    public static void dispatchToCallbacks(ActivityTracker tracker, Activity activity, int type, boolean isBackground, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isBackground = false;
        }
        tracker.notifyCallbacks(activity, type, isBackground);
    }

    /**
     * Adding is idempotent, so a callback registered twice still runs once per event; removing one
     * that is absent does nothing.
     */
    public final synchronized void updateCallback(ActivityCallbacks activityCallback, boolean isAdd) {
        Intrinsics.checkNotNullParameter(activityCallback, "callback");
        if (isAdd) {
            if (!this.callbacks.contains(activityCallback)) {
                this.callbacks.add(activityCallback);
            }
        } else {
            this.callbacks.remove(activityCallback);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        if (window != null) {
            // FLAG_SECURE: block screenshots and screen recording
            window.addFlags(8192);
        }
        // Forwarded before the local work, so the shared tracker's state is already updated when
        // the callbacks below run.
        app.core.ActivityTracker.Companion.getInstance().onActivityCreated(activity, bundle);
        // These picker and crop screens are switched to full screen.
        if ((activity instanceof MatisseActivity) || (activity instanceof CropImageActivity)) {
            WindowInsetsUtil.setFullScreen(activity.getWindow(), true);
        }
        dispatchToCallbacks(this, activity, 1, false, 4, null);
        // Logs an "active" event tagged with the activity's simple class name.
        StatManager.INSTANCE.logEvent("active", new StatEntity(null,
                null, activity.getClass().getSimpleName(), null,null,  null, 59, null));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        app.core.ActivityTracker.Companion.getInstance().onActivityDestroyed(activity);
        dispatchToCallbacks(this, activity, 6, false, 4, null);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        app.core.ActivityTracker.Companion.getInstance().onActivityPaused(activity);
        dispatchToCallbacks(this, activity, 4, false, 4, null);
        // The ad SDK is told of pause and resume only while ads are enabled.
        if (NativeAdCacheViewModel.Companion.isAdEnabled()) {
            MintAds.onPause(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        app.core.ActivityTracker.Companion.getInstance().onActivityResumed(activity);
        // A pending call bundle is not opened on the splash screen; it waits until the next
        // non-splash activity resumes.
        if (!TextUtils.equals(activity.getClass().getSimpleName(), "SplashActivity")) {
            RtmManager.Companion companion = RtmManager.Companion;
            Bundle callBundle = companion.getInstance().getCallBundle();
            if (callBundle != null) {
                // A copy is passed and the stored bundle is cleared right after, so each pending
                // call opens only once.
                CallNavigator.INSTANCE.openVideoCallIn(AppContextHolder.INSTANCE.getContext(), new Bundle(callBundle));
                companion.getInstance().setCallBundle(null);
            }
        }
        dispatchToCallbacks(this, activity, 3, false, 4, null);
        if (NativeAdCacheViewModel.Companion.isAdEnabled()) {
            MintAds.onResume(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
        app.core.ActivityTracker.Companion.getInstance().onActivitySaveInstanceState(activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        app.core.ActivityTracker.Companion.getInstance().onActivityStarted(activity);
        // A count of 1 means this is the first visible activity, so the app has just come to the
        // foreground.
        if (app.core.ActivityTracker.Companion.getInstance().getStartedCount() == 1) {
            MessageHelper.INSTANCE.setChattingState(false);
        }
        dispatchToCallbacks(this, activity, 2, false, 4, null);
        // Only the first start of a session sets the time; later starts while still in the
        // foreground keep the original value.
        if (this.foregroundStartTime == 0) {
            this.foregroundStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        app.core.ActivityTracker.Companion.getInstance().onActivityStopped(activity);
        // A count of 0 means no activity is visible; a stopping splash screen does not change the
        // chatting state.
        if (app.core.ActivityTracker.Companion.getInstance().getStartedCount() == 0 && !TextUtils.equals(activity.getClass().getSimpleName(), "SplashActivity")) {
            MessageHelper.INSTANCE.setChattingState(true);
        }
        // Calls notifyCallbacks directly so that the real background state reaches
        // onActivityStopped instead of the forced false.
        notifyCallbacks(activity, 5, app.core.ActivityTracker.Companion.getInstance().isBackground(false));
        if (app.core.ActivityTracker.Companion.getInstance().isBackground(false)) {
            // Logs the session length in milliseconds: a start at 1000 and a stop at 61000 gives
            // "60000", together with the user id.
            StatManager.INSTANCE.logEvent("time", new StatEntity("use", null,
                    null, String.valueOf(System.currentTimeMillis() - this.foregroundStartTime),null, String.valueOf(ShareViewModel.Companion.getUserId()), 22, null));
            this.foregroundStartTime = 0;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The first check runs without locking; the second check under the lock ensures that two
         * racing first calls create only one tracker.
         */
        public final ActivityTracker getInstance() {
            ActivityTracker tracker;
            ActivityTracker activityTracker = ActivityTracker.instance;
            if (activityTracker != null) {
                tracker = activityTracker;
            } else {
                synchronized (this) {
                    ActivityTracker publicInstance = ActivityTracker.instance;
                    tracker = publicInstance;
                    if (publicInstance == null) {
                        ActivityTracker innerInstance = new ActivityTracker(null);
                        ActivityTracker.setInstance(innerInstance);
                        tracker = innerInstance;
                    }
                }
            }
            return tracker;
        }
    }
}
