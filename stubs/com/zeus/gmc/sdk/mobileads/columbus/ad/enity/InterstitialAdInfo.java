// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.enity;

public class InterstitialAdInfo {
    private long id;
    private String landingPageUrl;
    private String packageName;
    private String dspName;
    private int targetType;
    private String melraFenControl;
    private String ex;
    private int interstitialType;

    public InterstitialAdInfo(int interstitialType) {
        this.interstitialType = interstitialType;
    }

    public long getId() {
        return id;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDspName() {
        return dspName;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getMelraFenControl() {
        return melraFenControl;
    }

    public String getEx() {
        return ex;
    }

    public int getInterstitialType() {
        return interstitialType;
    }
}
