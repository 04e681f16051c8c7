/*
 * Initialises the Columbus SDK once per process, recording success in a static volatile flag. A
 * failed attempt leaves the flag false, so the next call tries again.
 */
package com.zeus.gmc.sdk.mobileads.mintmediation.adapters;

import android.content.Context;

import com.zeus.gmc.sdk.mobileads.columbus.ad.AdGlobalSdk;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.MLog;

public class ColumbusUtils {
    private static final String TAG = "ColumbusUtils";
    private static volatile boolean mIsSdkInitialized = false;

    public static boolean initSDK(Context context, String appKeys, boolean userConsent) {
        if (mIsSdkInitialized) {
            return true;
        }
        try {
            //appKey: id#key
            String[] appKeyArray = appKeys.split("#");
            String appId = appKeyArray[0];
            String appKey = appKeyArray[1];
            AdGlobalSdk.setGDPRConsent(userConsent);
            AdGlobalSdk.initialize(context, appId, appKey);
            mIsSdkInitialized = true;
            return true;
        } catch (Exception e) {
            MLog.e(TAG, "initSDK had exception", e);
            return false;
        }
    }
}
