// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.init;

import android.app.Activity;

import com.zeus.gmc.sdk.mobileads.mintmediation.InitCallback;

/** Nothing is fetched: init succeeds at once. */
public class MintInitializer {
    private static volatile boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isInitializing() {
        return false;
    }

    public static void init(Activity activity, String appId, String appKey, InitCallback callback) {
        initialized = true;
        if (callback != null) callback.onSuccess();
    }

    public static void initWithoutKeys(Activity activity, InitCallback callback) {
        init(activity, null, null, callback);
    }
}
