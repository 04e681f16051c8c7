// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.utils.model;

public class BaseInstance {
    private String appKey;
    private String key;

    public String getAppKey() {
        return appKey;
    }

    public String getKey() {
        return key;
    }
}
