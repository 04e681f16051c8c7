// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zeus.gmc.sdk.mobileads.columbus.ad.enity.ClickAreaInfo;
import com.zeus.gmc.sdk.mobileads.columbus.ad.enity.InterstitialAdInfo;

import java.lang.ref.WeakReference;

/**
 * Nothing is fetched: a load answers with a placeholder web-view interstitial, run through the
 * show task like a served one; registerViewForInteraction shows it.
 */
public class InterstitialAd implements InterstitialAdCallback {
    private static final long TIMEOUT_MILLIS = 10000L;

    private final Context context;
    private final WeakReference<Context> contextRef;
    private final String tagId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Long delay = 0L;
    private InterstitialAdListener listener;
    private InterstitialAdInfo adInfo;
    private InterstitialLoader loader;
    private boolean loaded;
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!loaded) {
                reset(InterstitialAd.this);
                notifyAdError(InterstitialAd.this, InterstitialAdError.TIMEOUT);
            }
        }
    };

    public InterstitialAd(Context context, String tagId) {
        this.context = context;
        this.contextRef = new WeakReference<>(context);
        this.tagId = tagId;
    }

    public void setAdEventListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        adInfo = new InterstitialAdInfo(InterstitialAdConstants.typeWebView);
        handler.post(new InterstitialAdShowTask(this, "showInterstitial", tagId));
    }

    public void registerViewForInteraction() {
        if (loaded && loader != null) {
            loader.onShow();
        }
    }

    public void destroy() {
        reset(this);
        loaded = false;
        listener = null;
    }

    // --- InterstitialAdCallback: what the loader and the screen report
    @Override
    public void onAdLoaded() {
        handler.removeCallbacks(timeoutRunnable);
        loaded = true;
        if (listener != null) listener.onAdLoaded();
    }

    @Override
    public void onAdError(InterstitialAdError error) {
        handler.removeCallbacks(timeoutRunnable);
        notifyAdError(this, error);
    }

    @Override
    public void onLoggingImpression() {
        if (listener != null) listener.onLoggingImpression();
    }

    @Override
    public void onAdClicked() {
        handler.post(new InterstitialAdClickTask(this, "clickInterstitial", tagId, adInfo, new ClickAreaInfo()));
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        loaded = false;
        reset(this);
        if (listener != null) listener.onAdClosed();
    }

    // --- accessors the SDK's tasks use
    public static Context getContext(InterstitialAd ad) {
        return ad.context;
    }

    public static WeakReference<Context> getContextRef(InterstitialAd ad) {
        return ad.contextRef;
    }

    public static String getTagId(InterstitialAd ad) {
        return ad.tagId;
    }

    public static InterstitialAdListener getAdListener(InterstitialAd ad) {
        return ad.listener;
    }

    public static InterstitialAdInfo getAdInfo(InterstitialAd ad) {
        return ad.adInfo;
    }

    public static InterstitialLoader getLoader(InterstitialAd ad) {
        return ad.loader;
    }

    public static void setLoader(InterstitialAd ad, InterstitialLoader loader) {
        ad.loader = loader;
    }

    public static void setLoaded(InterstitialAd ad, boolean loaded) {
        ad.loaded = loaded;
    }

    public static Long getDelay(InterstitialAd ad) {
        return ad.delay;
    }

    public static Handler getHandler(InterstitialAd ad) {
        return ad.handler;
    }

    public static Runnable getTimeoutRunnable(InterstitialAd ad) {
        return ad.timeoutRunnable;
    }

    public static long getTimeoutMillis() {
        return TIMEOUT_MILLIS;
    }

    public static void reset(InterstitialAd ad) {
        ad.handler.removeCallbacks(ad.timeoutRunnable);
        if (ad.loader != null) {
            ad.loader.cancelLoading();
        }
    }

    public static void notifyAdError(InterstitialAd ad, InterstitialAdError error) {
        ad.handler.post(new InterstitialAdErrorTask(ad, "errorInterstitial", ad.tagId, error));
    }

    public static String buildClickEvent(InterstitialAd ad, int clickType) {
        return "CLICK:" + ad.tagId + ":" + clickType;
    }

    public static void trackClick(InterstitialAd ad, String event, ClickAreaInfo clickArea) {
        Log.d("InterstitialAd", "track " + event);
    }
}
