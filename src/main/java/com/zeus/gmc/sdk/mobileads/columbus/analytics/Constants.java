/*
 * Holds fixed string values that other classes read by name; nothing here computes anything, so
 * editing one value changes every place that uses that constant.
 */
package com.zeus.gmc.sdk.mobileads.columbus.analytics;

public class Constants {
    /**
     * The production and staging config keys differ only by the staging suffix, and they are
     * separate constants, so any caller must pick one of them explicitly.
     */
    public static final String KEY_TRACK_CONFIG_KEY = "systemadsolution_globalnative";
    public static final String KEY_TRACK_CONFIG_KEY_STAGING = "systemadsolution_globalnativestaging";
    public static final String TRACK_API_VERSION = "v1.0";
    public static final String KEY_TRACK_DURATION = "duration";
    public static final String KEY_TRACK_TIME = "t";
    public static final String KEY_TRACK_PLAYTIME = "playtime";
    public static final String KEY_TRACK_AD_EVENT = "e";
    public static final String KEY_TRACK_VERSION = "v";
    public static final String KEY_CLICK_AREA = "aarea";
    public static final String KEY_TRACK_AD_PASSBACK = "ex";
    public static final String KEY_CLIENT_INFO_IS_BASE64 = "isbase64";
    public static final String KEY_IS_PRE_INSTALL = "isPre";
    public static final String KEY_INSTALLER_PACKAGE = "ile";
    public static final String TRACK_PACKAGE = "com.miui.systemAdSolution";
    public static final String KEY_INTENT_DATA_URL = "landingPageUrl";
    public static final String KEY_AD_TAG_ID = "tagId";
    public static final String AD_GLOBAL_NATIVE_CATEGORY = "nativeAd";
}
