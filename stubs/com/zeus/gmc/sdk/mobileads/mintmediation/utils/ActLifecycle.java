// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActLifecycle {
    private static final ActLifecycle INSTANCE = new ActLifecycle();
    private WeakReference<Activity> current;

    public static ActLifecycle getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return current == null ? null : current.get();
    }
}
