/*
 * Adapts one ad SDK's interstitial and rewarded-video ads to the mediation layer's
 * CustomAdsAdapter callbacks. Init, load and interstitial or rewarded show requests are posted to
 * the main looper. Init requests that arrive before SDK init finishes are queued by their "pid"
 * value and answered together by onInitSuccess or onInitFailed. Loading creates a new SDK ad
 * object per ad unit, stores it by unit id and attaches a listener that marks the unit ready in
 * mAdUnitReadyStatus and forwards SDK events to the mediation callback. Showing removes the unit's
 * ready flag, so each successful load serves one show, and onDestroy clears the flags and destroys
 * every stored ad.
 */
package com.zeus.gmc.sdk.mobileads.mintmediation.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.InterstitialAd;
import com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.InterstitialAdError;
import com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.InterstitialAdListener;
import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.NativeAdError;
import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.RewardedVideoAd;
import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.RewardedVideoAdListener;
import com.zeus.gmc.sdk.mobileads.mintmediation.mediation.AdapterErrorBuilder;
import com.zeus.gmc.sdk.mobileads.mintmediation.mediation.CustomAdsAdapter;
import com.zeus.gmc.sdk.mobileads.mintmediation.mediation.InterstitialAdCallback;
import com.zeus.gmc.sdk.mobileads.mintmediation.mediation.RewardedVideoCallback;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.MLog;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ColumbusAdapter extends CustomAdsAdapter{

    /**
     * Weak reference to the activity most recently passed to a load or to showRewardedVideo. It is
     * replaced on each of those calls and cleared when an ad errors or a rewarded ad closes, so
     * the adapter never holds the activity strongly.
     */
    private WeakReference<Activity> mRefAct;
    private String TAG = "ColumbusAdapter";

    /**
     * Moves NOT_INIT to INIT_PENDING to INIT_SUCCESS, or back to NOT_INIT when init fails. It is volatile because
     * it is read inside main-thread runnables and written inside the synchronized initSDK.
     */
    private volatile InitState mInitState = InitState.NOT_INIT;

    /**
     * SDK rewarded ads keyed by ad unit id. Each load puts a new object here, replacing any
     * earlier one for that id, and an error or a close removes the entry.
     */
    private ConcurrentMap<String, RewardedVideoAd> mRewardedAds = new ConcurrentHashMap<>();
    /**
     * SDK interstitial ads keyed by ad unit id. Each load puts a new object here, and an ad error
     * removes the entry.
     */
    private ConcurrentMap<String, InterstitialAd> mInterstitialAds = new ConcurrentHashMap<>();
    /**
     * The presence of a key means that unit has a loaded ad; the stored value is only ever true,
     * and only containsKey is read. Interstitial and rewarded units share this one map, so the
     * same id used for both formats would share a single flag.
     */
    private ConcurrentHashMap<String, Boolean> mAdUnitReadyStatus = new ConcurrentHashMap<>();
    /**
     * Rewarded init callbacks waiting for SDK init, keyed by "pid". A second request with the same
     * pid replaces the first, so only the latest callback is notified.
     */
    private ConcurrentMap<String, RewardedVideoCallback> mRvInitCallbacks = new ConcurrentHashMap<>();
    /**
     * Interstitial init callbacks waiting for SDK init, keyed the same way as mRvInitCallbacks and
     * drained by the same onInitSuccess or onInitFailed call.
     */
    private ConcurrentMap<String, InterstitialAdCallback> mIsInitCallbacks = new ConcurrentHashMap<>();


    public enum InitState {
        NOT_INIT,
        INIT_PENDING,
        INIT_SUCCESS
    }

    @Override
    public int getAdNetworkId() {
        return 18;
    }

    /**
     * 获取adapter版本号
     */
    @Override
    public String getAdapterVersion() {
        return "1.3.7.5_3";
    }

    /**
     * 获取渠道sdk版本号
     */
    @Override
    public String getMediationVersion() {
        return "1.3.7.1";
    }

    /**
     * Builds an SDK listener bound to one ad unit and one mediation callback. The callback may be
     * null, so every forward is guarded. onAdLoaded sets the ready flag before reporting success,
     * so an availability check made inside the success callback already returns true.
     */
    private InterstitialAdListener createInterstitialListener(final String adUnitId, final InterstitialAdCallback callback) {
        return new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                MLog.d(TAG, "Interstitial onAdLoaded");
                mAdUnitReadyStatus.put(adUnitId, true);
                if (null != callback) {
                    callback.onInterstitialAdLoadSuccess();
                }
            }

            @Override
            public void onLoggingImpression() {
                MLog.d(TAG, "Interstitial onLoggingImpression");
                if (null!=callback){
                    callback.onInterstitialAdShowSuccess();
                }
            }

            @Override
            public void onAdClosed() {
                MLog.d(TAG, "Interstitial onAdClosed");
                if (null != callback) {
                    callback.onInterstitialAdClosed();
                }
            }

            @Override
            public void onAdClicked() {
                MLog.d(TAG, "Interstitial onAdClicked");
                if (null != callback) {
                    callback.onInterstitialAdClick();
                }
            }

            @Override
            public void onAdError(InterstitialAdError error) {

                MLog.d(TAG, "Interstitial onAdError");
                mInterstitialAds.remove(adUnitId);
                if (mRefAct != null && mRefAct.get() != null) {
                    mRefAct.clear();
                }
                if (callback != null) {
                    String message = "errorCode" + " = " + error.getErrorCode() + ", " + "msg" + " = " + error.getErrorMessage();
                    callback.onInterstitialAdLoadFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,message));
                }

            }
        };
    }

    /**
     * Rewarded counterpart of createInterstitialListener, bound to one ad unit and a callback that
     * may be null.
     */
    private RewardedVideoAdListener createRvCallback(final String adUnitId, final RewardedVideoCallback callback) {
        return new RewardedVideoAdListener() {
            @Override
            public void onAdLoaded() {
                MLog.d(TAG, "RewardedVideo onAdLoaded");
                mAdUnitReadyStatus.put(adUnitId, true);
                if (null != callback) {
                    callback.onRewardedVideoLoadSuccess();
                }
            }

            @Override
            public void onLoggingImpression() {
                MLog.d(TAG, "RewardedVideo onLoggingImpression");
                if (null != callback) {
                    callback.onRewardedVideoAdShowSuccess();
                    callback.onRewardedVideoAdStarted();
                }

            }

            // Removing the stored ad on close means the next load for this unit creates a fresh
            // SDK object. The callback hears closed first and then ended.
            @Override
            public void onAdClosed() {
                MLog.d(TAG, "RewardedVideo onAdClosed");
                mRewardedAds.remove(adUnitId);
                if (mRefAct != null && mRefAct.get() != null) {
                    mRefAct.clear();
                }
                if (null != callback) {
                    callback.onRewardedVideoAdClosed();
                    callback.onRewardedVideoAdEnded();
                }
            }

            @Override
            public void onAdClicked() {
                MLog.d(TAG, "RewardedVideo onAdClicked");
                if (null != callback) {
                    callback.onRewardedVideoAdClicked();
                }

            }

            @Override
            public void onError(NativeAdError adError) {
                MLog.d(TAG, "RewardedVideo onError");
                mRewardedAds.remove(adUnitId);
                if (mRefAct != null && mRefAct.get() != null) {
                    mRefAct.clear();
                }
                if (null!=callback){
                    callback.onRewardedVideoLoadFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,"onRewardedAdFailedToLoad"));
                }
            }

            @Override
            public void onRewardedVideoCompleted() {
                MLog.d(TAG, "onRewardedVideoCompleted");
                if (callback != null) {
                    callback.onRewardedVideoAdRewarded();
                }
            }
        };
    }


    /**
     * Always constructs a new SDK object, even when one is already stored for the key, so the
     * isAdLoaded check in loadInterstitialAd runs on this new instance.
     */
    private InterstitialAd getInterstitialAd(Activity activity, String key) {
        // 1.实例化Activity的上下文
        mRefAct = new WeakReference<>(activity);
        InterstitialAd mInterstitialAd = new InterstitialAd(mRefAct.get(), key);
        mInterstitialAds.put(key, mInterstitialAd);

        return mInterstitialAd;
    }


    /**
     * Creates and stores a new rewarded ad for the key in the same way as getInterstitialAd, built
     * with the activity that was just wrapped.
     */
    private RewardedVideoAd getRewardedAd(Activity activity, String key) {
        // 1.实例化Activity的上下文
        mRefAct = new WeakReference<>(activity);
        if (mRefAct == null) {
            return null;
        }
        RewardedVideoAd mRewardedVideoAd = new RewardedVideoAd((Context) mRefAct.get(), key);
        mRewardedAds.put(key, mRewardedVideoAd);

        return mRewardedVideoAd;
    }


    @Override
    public void initInterstitialAd(final Activity activity, final Map<String, Object> data, final InterstitialAdCallback callback) {
        super.initInterstitialAd(activity, data, callback);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    String error = check(activity);
                    if (TextUtils.isEmpty(error)){
                        switch (mInitState){
                            case NOT_INIT:
                                // The callback is queued only when data carries a "pid" and the
                                // callback is non-null. Without a pid, the caller hears nothing
                                // about this init's outcome.
                                if (data.get("pid")!=null && callback!=null){
                                    mIsInitCallbacks.put((String) data.get("pid"),callback);
                                }
                                // If initialization fails or the app key is empty, waiting callbacks
                                // are told of the failure and the state returns to NOT_INIT, so a
                                // later request starts init again.
                                initSDK(activity);
                                break;
                            case INIT_PENDING:
                                // Init is already running, so the callback only waits in the
                                // queue; onInitSuccess or onInitFailed from that run answers it.
                                if (data.get("pid")!=null && callback!=null){
                                    mIsInitCallbacks.put((String) data.get("pid"),callback);
                                }
                                break;
                            case INIT_SUCCESS:
                                // After a successful init, callers are answered directly and never
                                // queued.
                                if (callback!=null){
                                    callback.onInterstitialAdInitSuccess();
                                }
                                break;
                        }
                    }else {
                        if (callback!=null){
                            callback.onInterstitialAdInitFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,error));
                        }
                    }

                }catch (Exception e){
                    // Any exception thrown while checking or starting init becomes a generic init
                    // failure for this caller only.
                    MLog.e(TAG, "initInterstitialAd had exception, ",e);
                    if (callback!=null){
                        callback.onInterstitialAdInitFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,"Init Failed: Unknown Error"));
                    }
                }
            }
        });
    }

    @Override
    public void initRewardedVideo(final Activity activity, final Map<String, Object> data, final RewardedVideoCallback callback) {
        super.initRewardedVideo(activity, data, callback);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String error = check(activity);
                    if (TextUtils.isEmpty(error)) {
                        switch (mInitState) {
                            case NOT_INIT:
                                if (data.get("pid") != null && callback != null) {
                                    mRvInitCallbacks.put((String) data.get("pid"), callback);
                                }
                                initSDK(activity);
                                break;
                            case INIT_PENDING:
                                if (data.get("pid") != null && callback != null) {
                                    mRvInitCallbacks.put((String) data.get("pid"), callback);
                                }
                                break;
                            case INIT_SUCCESS:
                                if (callback != null) {
                                    callback.onRewardedVideoInitSuccess();
                                }
                                break;
                        }
                    } else {
                        if (callback != null) {
                            callback.onRewardedVideoInitFailed(AdapterErrorBuilder.buildInitError("Interstitial", mAdapterName, error));
                        }
                    }
                } catch (Exception e) {
                    MLog.e(TAG, "initRewardedVideo had exception, ",e);
                    if (callback!=null){
                        callback.onRewardedVideoInitFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,"Init Failed: Unknown Error"));
                    }
                }
            }
        });
    }

    @Override
    public boolean isInterstitialAdAvailable(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return mAdUnitReadyStatus.containsKey(key);
    }

    @Override
    public boolean isRewardedVideoAvailable(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return mAdUnitReadyStatus.containsKey(key);
    }

    @Override
    public void loadInterstitialAd(final Activity activity, final String adUnitId, Map<String, Object> data, final InterstitialAdCallback callback) {
        super.loadInterstitialAd(activity, adUnitId, data, callback);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    String error= check(activity,adUnitId);
                    if (!TextUtils.isEmpty(error)){
                        if (callback!=null){
                            callback.onInterstitialAdLoadFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,error));
                        }
                        return;
                    }
                    InterstitialAd interstitialAd = getInterstitialAd(activity, adUnitId);
                    if (interstitialAd.isAdLoaded()) {
                        mAdUnitReadyStatus.put(adUnitId, true);
                        if (callback!=null){
                            callback.onInterstitialAdLoadSuccess();
                        }
                    } else {
                        interstitialAd.setAdEventListener(createInterstitialListener(adUnitId,callback));
                        interstitialAd.loadAd();
                    }
                }catch (Exception e){
                    MLog.e(TAG, "loadInterstitialAd had exception, ",e);
                    if (callback!=null){
                        callback.onInterstitialAdLoadFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,"InterstitialAd Load Failed: Unknown Error"));
                    }
                }
            }
        });
    }

    @Override
    public void loadRewardedVideo(final Activity activity, final String adUnitId, Map<String, Object> data, final RewardedVideoCallback callback) {
        super.loadRewardedVideo(activity, adUnitId, data, callback);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    String error = check(activity,adUnitId);
                    if (!TextUtils.isEmpty(error)){
                        if (callback!=null){
                            callback.onRewardedVideoLoadFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,error));
                        }
                        return;
                    }
                    RewardedVideoAd rewardedVideoAd = getRewardedAd(activity, adUnitId);
                    MLog.d(TAG, "load RewardedVideoAd, key = " + adUnitId);
                    if (rewardedVideoAd != null) {
                        if (!rewardedVideoAd.isAdLoaded()) {
                            rewardedVideoAd.setAdListener(createRvCallback(adUnitId, callback));
                            rewardedVideoAd.loadAd();
                        } else {
                            mAdUnitReadyStatus.put(adUnitId, true);
                            if (callback != null) {
                                callback.onRewardedVideoLoadSuccess();
                            }
                        }
                    }

                }catch (Exception e){
                    MLog.e(TAG, "loadRewardedVideo had exception, ",e);
                    if (callback!=null){
                        callback.onRewardedVideoLoadFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,"RewardedVideoAd Load Failed: Unknown Error"));
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy(Activity activity) {
        try{
            if(mAdUnitReadyStatus != null) {
                mAdUnitReadyStatus.clear();
            }

            RewardedVideoAd rewardedVideoAd;
            if(mRewardedAds != null) {
                Iterator<Map.Entry<String, RewardedVideoAd>> it = mRewardedAds.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, RewardedVideoAd> entry = it.next();
                    rewardedVideoAd = entry.getValue();
                    if (rewardedVideoAd != null) {
                        rewardedVideoAd.destroy();
                    }
                    it.remove();
                }
            }

            InterstitialAd interstitialAd;
            if(mInterstitialAds != null) {
                Iterator<Map.Entry<String, InterstitialAd>> it = mInterstitialAds.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, InterstitialAd> entry = it.next();
                    interstitialAd = entry.getValue();
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                    }
                    it.remove();
                }
            }

        }catch (Exception e){
            MLog.e(TAG,"onDestroy had Exception: ",e);
        }

    }

    @Override
    public void showInterstitialAd(final Activity activity, final String adUnitId, final InterstitialAdCallback callback) {
        super.showInterstitialAd(activity, adUnitId, callback);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String pid = adUnitId;
                    String error = check(activity,pid);
                    if (!TextUtils.isEmpty(error)){
                        if (callback!=null){
                            callback.onInterstitialAdShowFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,error));
                        }
                        return;
                    }
                    if (!isInterstitialAdAvailable(pid)) {
                        if (callback!=null){
                            callback.onInterstitialAdShowFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,"ad not ready"));
                        }
                        return;
                    }

                    mAdUnitReadyStatus.remove(pid);

                    InterstitialAd interstitialAd = mInterstitialAds.get(pid);
                    if (interstitialAd != null) {
                        interstitialAd.registerViewForInteraction();
                    } else {
                        if (callback!=null){
                            callback.onInterstitialAdShowFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,"ad not ready"));
                        }
                    }
                } catch (Exception e) {
                    MLog.e(TAG, "showInterstitialAd error, exception = " + e);
                    if (callback!=null){
                        callback.onInterstitialAdShowFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,"InterstitialAd Show Failed: Unknown Error"));
                    }
                }

            }
        });
    }

    @Override
    public void showRewardedVideo(final Activity activity, final String adUnitId, final RewardedVideoCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String pid = adUnitId;
                    String error = check(activity,pid);
                    if (!TextUtils.isEmpty(error)){
                        if (callback!=null){
                            callback.onRewardedVideoAdShowFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,error));
                        }
                        return;
                    }
                    RewardedVideoAd rewardedVideoAd = mRewardedAds.get(pid);
                    if (null == rewardedVideoAd || !rewardedVideoAd.isAdLoaded()) {
                        if (callback != null) {
                            callback.onRewardedVideoAdShowFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,"onRewardedVideoAdShowFailed"));
                        }
                        return;
                    }
                    mAdUnitReadyStatus.remove(pid);
                    mRefAct =new WeakReference<>(activity);
                    rewardedVideoAd.show();

                } catch (Exception e) {
                    MLog.e(TAG, "showRewardedVideo had exception, ",e);
                    if (callback!=null){
                        callback.onRewardedVideoAdShowFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,"RewardedVideoAd Show Failed: Unknown Error"));
                    }
                }
            }
        });
    }

    /**
     * Synchronized so that two init paths cannot run SDK init at the same time. The state becomes
     * pending before the app key check, and any failure returns it to NOT_INIT.
     */
    private synchronized void initSDK(Activity activity) {
        mInitState = InitState.INIT_PENDING;
        if (TextUtils.isEmpty(mAppKey)){
            MLog.d(TAG,"appKey is empty, return");
            onInitFailed("appKey is empty");
            return;
        }
        try{
            // Success callbacks run only when the utility returns true. A false result or an
            // exception notifies the waiting callbacks of failure.
            if(ColumbusUtils.initSDK(activity.getApplicationContext(), mAppKey, mUserConsent)){
                onInitSuccess();
            } else {
                onInitFailed("Init Failed");
            }
        }catch (Exception e){
            MLog.e(TAG,"init columbus had exception", e);
            onInitFailed("Init Failed: Unknown Error");
        }
    }

    /**
     * Resets the state to NOT_INIT first, so the next init request starts init again. Then it
     * notifies every queued interstitial callback, followed by every rewarded one, clearing each
     * queue after its loop.
     */
    private void onInitFailed(String msg){
        mInitState = InitState.NOT_INIT;
        for (InterstitialAdCallback isCallback : mIsInitCallbacks.values()) {
            isCallback.onInterstitialAdInitFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,msg));
        }
        mIsInitCallbacks.clear();
        for (RewardedVideoCallback rvCallback : mRvInitCallbacks.values()) {
            rvCallback.onRewardedVideoInitFailed(AdapterErrorBuilder.buildInitError("Interstitial",mAdapterName,msg));
        }
        mRvInitCallbacks.clear();
    }

    /**
     * Sets INIT_SUCCESS before notifying, so init requests that run later are answered directly
     * instead of queued. Each queue is cleared after all its callbacks have been told of success.
     */
    private void onInitSuccess(){
        mInitState = InitState.INIT_SUCCESS;
        Collection<InterstitialAdCallback> isValues = mIsInitCallbacks.values();
        for (InterstitialAdCallback isCallback : isValues) {
            isCallback.onInterstitialAdInitSuccess();
        }
        mIsInitCallbacks.clear();
        Collection<RewardedVideoCallback> rvValues = mRvInitCallbacks.values();
        for (RewardedVideoCallback isCallback : rvValues) {
            isCallback.onRewardedVideoInitSuccess();
        }
        mRvInitCallbacks.clear();
    }
}
