// Stand-in for the MintAds mediation SDK entry (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation;

import android.app.Activity;

import com.zeus.gmc.sdk.mobileads.mintmediation.utils.ActLifecycle;

public final class MintAds {
    public enum PRELOAD_AD_TYPE {
        INTERSTITIAL, REWARDED_VIDEO, PROMOTION, NONE
    }

    private static boolean initialized;

    public static boolean isInit() {
        return initialized;
    }

    public static void setGDPRConsent(boolean consent) {
    }

    public static void setDebugEnable(boolean enable) {
    }

    public static void init(Activity activity, String appKey, Object callback, PRELOAD_AD_TYPE... preloadAdTypes) {
        initialized = true;
        ActLifecycle.getInstance().setActivity(activity);
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
        ActLifecycle.getInstance().setActivity(activity);
    }
}
