// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

public class InterstitialAdError {
    public static final InterstitialAdError NO_FILL = new InterstitialAdError(1001, "no fill");
    public static final InterstitialAdError TIMEOUT = new InterstitialAdError(1002, "load timeout");
    public static final InterstitialAdError UNSUPPORTED_TYPE = new InterstitialAdError(1003, "unsupported type");

    private final int code;
    private final String message;

    public InterstitialAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
