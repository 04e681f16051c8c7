/*
 * Adapts Columbus native ads to the mediation native event. loadAd initialises the SDK and
 * requests a NativeAd, and onAdLoaded copies its title, body and call-to-action text into an
 * AdInfo that also carries the ad object. registerNativeView later fills the host layout's media
 * and icon containers and hands the clickable views to the ad. Click, impression and error
 * callbacks are forwarded unless destroy has set isDestroyed, and mNativeAd, the latest request,
 * is the fallback when an AdInfo carries no ad.
 */
package com.zeus.gmc.sdk.mobileads.mintmediation.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zeus.gmc.sdk.mobileads.columbus.ad.MediaView;
import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.AdListener;
import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.NativeAd;
import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.NativeAdError;
import com.zeus.gmc.sdk.mobileads.mintmediation.mediation.AdapterErrorBuilder;
import com.zeus.gmc.sdk.mobileads.mintmediation.mediation.CustomNativeEvent;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.AdInfo;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.NativeAdView;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.MLog;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.imageview.NetworkImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ColumbusNative extends CustomNativeEvent implements AdListener {

    private final String TAG = "ColumbusNative";

    private NativeAd mNativeAd;

    @Override
    public int getMediation() {
        return 18;
    }

    @Override
    public void destroy(Activity activity) {
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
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
        ColumbusUtils.initSDK(activity.getApplicationContext(),
                serverExtra.get("AppKey"), mUserConsent);

        // Each call replaces mNativeAd with a new request that uses the application context and
        // the instance key as its place id.
        mNativeAd = new NativeAd(activity.getApplicationContext(), mInstancesKey);
        mNativeAd.setAdEventListener(this);
        mNativeAd.loadAd();
    }

    @Override
    public void onAdClicked(NativeAd nativeAd) {
        MLog.d(TAG, "onAdClicked");
        if (isDestroyed) {
            return;
        }
        onInsClicked();
    }

    @Override
    public void onAdError(NativeAdError adError) {
        MLog.d(TAG, "onAdError, errorCode = " + adError.getErrorCode());
        if (isDestroyed) {
            return;
        }
        String errorMsg = "load columbus native ad had error, errorCode = "
                + adError.getErrorCode() + ", errorMsg = " + adError.getErrorMessage();
        // The SDK's code and message are joined into one string and reported under the "Native"
        // label.
        onInsError(AdapterErrorBuilder.buildInitError("Native", mAdapterName, errorMsg));
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        MLog.d(TAG, "onAdLoaded");
        if (isDestroyed) {
            return;
        }

        // A new AdInfo is built on each load, and storing the NativeAd as its ad object lets
        // registerNativeView(AdInfo, ...) get the same ad back later.
        mAdInfo = new AdInfo();
        mAdInfo.setType(getMediation());
        mAdInfo.setTitle(nativeAd.getAdTitle());
        mAdInfo.setDesc(nativeAd.getAdBody());
        mAdInfo.setCallToActionText(nativeAd.getAdCallToAction());
        mAdInfo.setAdObject(nativeAd);

        onInsReady(mAdInfo);
    }

    @Override
    public void onLoggingImpression(NativeAd nativeAd) {
        MLog.d(TAG, "onLoggingImpression");
        if (isDestroyed) {
            return;
        }
        onInsShowSuccess();
    }

    @Override
    public void registerNativeView(NativeAdView adView) {
        registerNativeView(mNativeAd, adView);
    }

    @Override
    public void registerNativeView(AdInfo info, NativeAdView adView) {
        // Starts from the last loaded ad and switches to the one in info when present. If that
        // object is not a NativeAd, the cast throws a ClassCastException, which is logged, and the
        // fallback stays in use.
        NativeAd nativeAd = mNativeAd;
        if (info != null && info.getAdObject() != null) {
            try {
                nativeAd = (NativeAd) info.getAdObject();
            } catch (Exception e) {
                MLog.e(TAG, "getAdObject exception", e);
            }
        }
        registerNativeView(nativeAd, adView);
    }

    public void registerNativeView(NativeAd ad, NativeAdView adView) {
        // For example, a registration before any onAdLoaded, or after destroy, finds no ad and
        // does nothing.
        if (ad == null) {
            MLog.d(TAG, "nativeAd is null, return");
            return;
        }

        // Only the views the host layout supplies become clickable. A layout with just a title and
        // a call-to-action view yields a list of those two.
        List<View> clickableViews = new ArrayList<>();
        RelativeLayout mediaViewContainer = null;
        if (adView.getMediaView() != null) {
            mediaViewContainer = adView.getMediaView();
            clickableViews.add(mediaViewContainer);
        }
        RelativeLayout iconViewContainer = null;
        if (adView.getAdIconView() != null) {
            iconViewContainer = adView.getAdIconView();
            clickableViews.add(iconViewContainer);
        }

        if (adView.getTitleView() != null) {
            clickableViews.add(adView.getTitleView());
        }

        if (adView.getDescView() != null) {
            clickableViews.add(adView.getDescView());
        }

        if (adView.getCallToActionView() != null) {
            clickableViews.add(adView.getCallToActionView());
        }

        //添加广告素材处理逻辑
        MediaView mediaView = new MediaView(adView.getContext());
        // The media view fills its container and is bound to the ad. It is built even without a
        // container, but it is attached only when one exists.
        mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mediaView.setNativeAd(ad);
        if (mediaViewContainer != null) {
            // Clearing the container first keeps repeated registrations from stacking media views.
            mediaViewContainer.removeAllViews();
            mediaViewContainer.addView(mediaView);
        }

        //添加广告图标
        if (iconViewContainer != null && !TextUtils.isEmpty(ad.getAdIconUrl())) {
            // Runs only when both an icon container and a non-empty icon URL exist. The icon is
            // stretched with FIT_XY to fill the container.
            iconViewContainer.removeAllViews();
            NetworkImageView iconImv = new NetworkImageView(iconViewContainer.getContext());
            RelativeLayout.LayoutParams assetparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            iconImv.setScaleType(ImageView.ScaleType.FIT_XY);
            iconImv.setLayoutParams(assetparams);
            iconImv.setImageURL(ad.getAdIconUrl());
            iconViewContainer.addView(iconImv);
        }

        // Registration comes last so the ad gets the whole adView together with the collected
        // clickable list.
        ad.registerViewForInteraction(adView, clickableViews);
    }

}
