// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

import org.json.JSONObject;

public class InterstitialAdResponse {
    public final JSONObject body;

    private InterstitialAdResponse(JSONObject body) {
        this.body = body;
    }

    /** Null for empty or malformed content. */
    public static InterstitialAdResponse parse(String content) {
        if (content == null || content.isEmpty()) return null;
        try {
            return new InterstitialAdResponse(new JSONObject(content));
        } catch (Exception e) {
            return null;
        }
    }
}
