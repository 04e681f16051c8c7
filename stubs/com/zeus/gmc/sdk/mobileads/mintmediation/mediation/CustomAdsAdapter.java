// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.mediation;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Map;

public abstract class CustomAdsAdapter {
    protected String mAdapterName = getClass().getSimpleName();
    protected String mAppKey;
    protected boolean mUserConsent;

    public abstract int getAdNetworkId();

    public abstract String getAdapterVersion();

    public abstract String getMediationVersion();

    public void initInterstitialAd(Activity activity, Map<String, Object> data, InterstitialAdCallback callback) {
        if (data != null && data.get("AppKey") != null) {
            mAppKey = String.valueOf(data.get("AppKey"));
        }
    }

    public void initRewardedVideo(Activity activity, Map<String, Object> data, RewardedVideoCallback callback) {
        if (data != null && data.get("AppKey") != null) {
            mAppKey = String.valueOf(data.get("AppKey"));
        }
    }

    public boolean isInterstitialAdAvailable(String key) {
        return false;
    }

    public boolean isRewardedVideoAvailable(String key) {
        return false;
    }

    public void loadInterstitialAd(Activity activity, String adUnitId, Map<String, Object> data, InterstitialAdCallback callback) {
    }

    public void loadRewardedVideo(Activity activity, String adUnitId, Map<String, Object> data, RewardedVideoCallback callback) {
    }

    public void showInterstitialAd(Activity activity, String adUnitId, InterstitialAdCallback callback) {
    }

    public void showRewardedVideo(Activity activity, String adUnitId, RewardedVideoCallback callback) {
    }

    public void onDestroy(Activity activity) {
    }

    /** An empty string means the activity can be used. */
    protected String check(Activity activity) {
        if (activity == null) return "activity is null";
        if (activity.isFinishing()) return "activity is finishing";
        return "";
    }

    protected String check(Activity activity, String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) return "instanceKey is empty";
        return check(activity);
    }
}
