// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad;

import android.content.Context;

public class AdGlobalSdk {
    private static boolean gdprConsent;
    private static Context appContext;

    public static void setGDPRConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void initialize(Context context, String appId, String appKey) {
        appContext = context.getApplicationContext();
    }
}
