// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.utils.error;

public class ErrorBuilder {
    public static Error build(int code) {
        return new Error(code, "error " + code);
    }
}
