// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.mediation;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Map;

public abstract class CustomBannerEvent extends CustomAdEvent {
    protected String getBannerDesc(Map<String, String> serverExtra) {
        String desc = serverExtra == null ? null : serverExtra.get("description");
        return desc == null ? "BANNER" : desc;
    }

    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
