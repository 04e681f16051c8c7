// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.utils;

import android.util.Log;

public class MLog {
    private static volatile boolean debugOn;

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setDebugOff() {
        debugOn = false;
    }

    public static void d(String tag, String msg) {
        if (debugOn) Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (debugOn) Log.d(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        if (debugOn) Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
