// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.common;

public class SdkConfig {
    public static String APP_KEY;
    public static String APP_SECRET;
}
