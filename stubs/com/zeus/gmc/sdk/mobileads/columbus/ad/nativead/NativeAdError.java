// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.nativead;

public class NativeAdError {
    public static final NativeAdError NO_FILL = new NativeAdError(1001, "no fill");

    private final int code;
    private final String message;

    public NativeAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
