/*
 * Holds fixed string and int values for interstitial ads: four action names under one
 * package-style prefix, several key names, and the two numeric ad types.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

/**
 * InterstitialAd Constants
 *
 */
public class InterstitialAdConstants {

    /**
     * The private constructor stops instances from being made; every member is static.
     */
    private InterstitialAdConstants() { }
    public static final String actionFail = "com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.fail";
    public static final String actionShow = "com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.show";
    public static final String actionDismiss = "com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.dismiss";
    public static final String actionClick = "com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.click";
    /**
     * Key names use mixed styles (camelCase, hyphens, an underscore), so each must be copied
     * exactly as written.
     */
    public static final String broadcastIdentifierKey = "broadcastIdentifier";
    public static final String htmlResponseBodyKey = "html-response-body";
    public static final String clickthroughUrlKey = "clickthrough-url";
    public static final String creativeOrientationKey = "creative-orientation";
    public static final String hadCloseButtonKey = "had-close-button";
    public static final String clickUrlKey = "click_url";

    // adType
    public static final int typeWebView = 1;
    /**
     * The show task compares getInterstitialType() against 1 and 2; any other value is handled as
     * unsupported.
     */
    public static final int typeVastVideo = 2;
}
