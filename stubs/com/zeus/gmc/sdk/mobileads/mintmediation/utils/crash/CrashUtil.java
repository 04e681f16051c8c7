// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.utils.crash;

import android.util.Log;

public class CrashUtil {
    private static final CrashUtil INSTANCE = new CrashUtil();

    public static CrashUtil getSingleton() {
        return INSTANCE;
    }

    public void saveException(Throwable e) {
        Log.w("CrashUtil", "saved exception", e);
    }
}
