/*
 * Adapts the Columbus banner view to the mediation banner event. loadAd initialises the SDK, then
 * either reloads the existing view or builds one sized from server settings. The view's callbacks
 * are forwarded as ready, click, impression and error events. An isDestroyed flag, set by destroy
 * or when the ad closes, silences the forwarding callbacks.
 */
package com.zeus.gmc.sdk.mobileads.mintmediation.adapters;

import android.app.Activity;
import android.content.Context;

import com.zeus.gmc.sdk.mobileads.columbus.ad.bannerad.AdSize;
import com.zeus.gmc.sdk.mobileads.columbus.ad.bannerad.BannerAdError;
import com.zeus.gmc.sdk.mobileads.columbus.ad.bannerad.BannerAdListener;
import com.zeus.gmc.sdk.mobileads.columbus.ad.bannerad.BannerAdView;
import com.zeus.gmc.sdk.mobileads.mintmediation.mediation.AdapterErrorBuilder;
import com.zeus.gmc.sdk.mobileads.mintmediation.mediation.CustomBannerEvent;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.MLog;

import java.util.Map;

public class ColumbusBanner extends CustomBannerEvent implements BannerAdListener {

    private String TAG = "ColumbusBanner";
    private BannerAdView mBannerView;

    @Override
    public int getMediation() {
        return 18;
    }

    @Override
    public void destroy(Activity activity) {
        MLog.d(TAG, "destroy");
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
        isDestroyed = true;
    }

    @Override
    public void loadAd(Activity activity, Map<String, String> serverExtra) throws Throwable {
        super.loadAd(activity, serverExtra);
        MLog.d(TAG, "invoke loadAd");

        if (!check(activity, serverExtra)) {
            return;
        }

        // Initialisation comes before any view is built, and the AppKey value is split as "id#key"
        // by ColumbusUtils. Its boolean result is not checked, so loading goes on either way.
        ColumbusUtils.initSDK(activity.getApplicationContext(),
                serverExtra.get("AppKey"), mUserConsent);

        // A repeat loadAd reuses the view with its earlier size, so new size settings in
        // serverExtra apply only after destroy or onAdClosed has cleared the view.
        if (mBannerView != null) {
            MLog.d(TAG, "mBannerView is not null, loadAd");
            mBannerView.loadAd();
            return;
        }

        AdSize adSize = getAdSize(activity, serverExtra);

        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }

        mBannerView = new BannerAdView(activity);
        mBannerView.setPlaceId(mInstancesKey);
        mBannerView.setAdSize(adSize);
        mBannerView.setDirectAccess(true);
        // Registering this adapter as listener routes the view's events into the onAd methods
        // below.
        mBannerView.setAdEventListener(this);
        mBannerView.loadAd();

    }

    /**
     * For example, "SMART" gives LEADERBOARD on a large screen and BANNER otherwise, and an
     * unknown value such as "CUSTOM" falls back to BANNER.
     */
    private AdSize getAdSize(Context context, Map<String, String> serverExtra) {

        switch (getBannerDesc(serverExtra)) {
            case "LEADERBOARD":
                return AdSize.LEADERBOARD;
            case "RECTANGLE":
                return AdSize.MEDIUM_RECTANGLE;
            case "SMART":
                if (CustomBannerEvent.isLargeScreen(context)) {
                    return AdSize.LEADERBOARD;
                } else {
                    return AdSize.BANNER;
                }
            default:
                return AdSize.BANNER;
        }
    }


    @Override
    public void onAdClicked() {
        MLog.d(TAG, "onAdClicked");
        if (!isDestroyed) {
            onInsClicked();
        }
    }

    @Override
    public void onAdClosed() {
        MLog.d(TAG, "onAdClosed");
        // After the ad closes, the view is released and later callbacks are dropped, so the next
        // loadAd builds a fresh view.
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
        isDestroyed = true;
    }

    @Override
    public void onAdError(BannerAdError adError) {
        String errorMsg = "Columbus banner onAdError, errorCode = " + adError.getErrorCode()
                + ", errorMsg = " + adError.getErrorMessage();
        MLog.d(TAG, errorMsg);
        if (!isDestroyed) {
            onInsError(AdapterErrorBuilder.buildInitError("Banner", mAdapterName, errorMsg));
        }
    }

    @Override
    public void onAdLoaded(int w, int h) {
        MLog.d(TAG, "onAdLoaded, width = " + w + ", height = " + h);
        if (!isDestroyed) {
            // The loaded view itself goes to the mediation layer; w and h are only logged.
            onInsReady(mBannerView);
        }

    }

    @Override
    public void onLoggingImpression() {
        MLog.d(TAG, "onLoggingImpression");
        if (!isDestroyed) {
            onInsShowSuccess();
        }
    }
}
