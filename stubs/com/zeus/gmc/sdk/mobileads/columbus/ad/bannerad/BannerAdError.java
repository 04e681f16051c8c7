// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.bannerad;

public class BannerAdError {
    private final int code;
    private final String message;

    public BannerAdError(int code, String message) {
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
