/*
 * Runs the SDK's initialization through a single shared instance and decides what to do when it
 * fails. init stores the app id, key and callback in fields so that later attempts reuse them.
 * Every attempt goes through startSdkInit, which calls MintInitializer only when it is neither
 * initialized nor initializing. Failure codes lead to a timed retry, a wait for connectivity
 * driven by a registered broadcast receiver, or a final error on the stored callback. Success,
 * final failure and a missing activity all clear the shared retry counter, delay and pending flag
 * through resetState.
 */
package com.zeus.gmc.sdk.mobileads.mintmediation.init;

import android.app.Activity;
import android.content.IntentFilter;

import com.zeus.gmc.sdk.mobileads.mintmediation.InitCallback;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.ActLifecycle;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.HandlerUtil;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.MLog;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.error.Error;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.error.ErrorBuilder;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.helper.LrReportHelper;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.request.network.util.NetworkChecker;

import java.util.concurrent.atomic.AtomicBoolean;

public class InitImpCenter implements NetworkListener {
    private InitCallback callback;
    private String appKey;
    private String appId;
    /**
     * True while initialization waits for connectivity; the receiver callback restarts init only
     * when this is set.
     */
    private AtomicBoolean networkPending = new AtomicBoolean(false);
    private NetworkChangeReceiver networkReceiver;
    /**
     * Number of timed retries run so far; scheduleRetry compares it against its limits and
     * resetState zeroes it.
     */
    private volatile int retryCount = 0;
    /**
     * Seconds to wait before the next timed retry; it stays at 1 for early retries and doubles
     * later.
     */
    private volatile int retryDelay = 1;

    private InitImpCenter() {}

    /**
     * The holder class creates the instance when it is first loaded, so every caller shares the
     * same fields.
     */
    public static InitImpCenter getInstance() {
        return InitImpCenter.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private static final InitImpCenter instance = new InitImpCenter();

        public static InitImpCenter getInstance() {
            return instance;
        }
    }

    public boolean isInitialize() {
        return MintInitializer.isInitialized();
    }

    public boolean isInitializing() {
        return MintInitializer.isInitializing();
    }

    public void initWithoutKeys(Activity activity, InitCallback callback) {
        MintInitializer.initWithoutKeys(activity, callback);
    }

    /**
     * Each call replaces the stored callback and keys, so the callback from the most recent call
     * receives the result.
     */
    public void init(final Activity activity, final String appId, final String appKey,
                     final InitCallback callback) {
        this.callback = callback;
        this.appKey = appKey;
        this.appId = appId;
        /* 调用SDK的init去初始化；网络不可用时在本层注册网络监听，
         * 网络恢复可用后重新初始化；其他网络异常时按重试逻辑处理 */
        startSdkInit(activity, appId, appKey);
    }

    private void startSdkInit(final Activity activity, final String appId, final String appKey) {
        // If an init is already running or has finished, nothing starts here and this attempt
        // reports nothing.
        if (!MintInitializer.isInitialized() && !MintInitializer.isInitializing()) {
            MintInitializer.init(activity, appId, appKey, new InitCallback() {
                @Override
                public void onSuccess() {
                    resetState();
                    notifyCallback(true, null);
                }

                @Override
                public void onError(Error error) {
                    handleError(error);
                }
            });
        }
    }

    @Override
    public void onNetworkAvailabilityChanged(boolean isConnected) {
        MLog.d("InitImpCenter", "onNetworkAvailabilityChanged, isConnected = " + isConnected);
        // Connectivity events are ignored unless checkNetworkState set the pending flag; only
        // resetState or checkNetworkState finding the network up clears it.
        if (networkPending.get() && isConnected) {
            startSdkInit(ActLifecycle.getInstance().getActivity(), appId, appKey);
        }
    }

    /**
     * Returns false only for a null error, and then nothing is retried or reported.
     */
    private boolean handleError(Error error) {
        if (error == null) return false;
        int errorCode = error.getErrorCode();
        MLog.d("InitImpCenter", "init failed, errorCode = " + errorCode + " ,errorMsg = " + error.getErrorMessage());
        // 512/530/501 retry on a timer; 121/500 wait for connectivity; any other code resets
        // state and reports the error to the callback.
        switch (errorCode) {
            case 512:
            case 530:
            case 501:
                scheduleRetry();
                break;
            case 121:
            case 500:
                checkNetworkState();
                break;
            default:
                resetState();
                notifyCallback(false, error);
                break;

        }
        return true;
    }

    /**
     * Does nothing when no callback was stored; on success it also calls
     * LrReportHelper.workRequest after the callback returns.
     */
    private void notifyCallback(boolean success, Error error) {
        if (callback == null) {
            return;
        }

        if (success) {
            callback.onSuccess();
            MLog.d("InitImpCenter", "init success");
            LrReportHelper.workRequest();
        } else {
            callback.onError(error);
            if (error != null) {
                MLog.d("InitImpCenter", "init failed, error msg = " + error.getErrorMessage());
            }
        }
    }

    /**
     * If the network is already available, init restarts at once and the pending flag is dropped;
     * otherwise the flag stays set so the receiver restarts init on reconnect.
     */
    private boolean checkNetworkState() {
        try {
            Activity activity = ActLifecycle.getInstance().getActivity();
            // Without a current activity there is no context to register or check with, so the
            // wait is abandoned.
            if (activity == null) {
                resetState();
                MLog.e("InitImpCenter", "activity is null, return.");
                return false;
            } else {
                MLog.d("InitImpCenter", "check network state");
            }

            // Registered once on the application context so it outlives the activity; pending is
            // set on every check.
            if (networkReceiver == null && activity != null) {
                networkReceiver = new NetworkChangeReceiver(this);
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                activity.getApplicationContext().registerReceiver(networkReceiver, filter);
            }
            networkPending.set(true);
            boolean isConnected = NetworkChecker.isAvailable(activity.getApplicationContext());
            if (isConnected) {
                startSdkInit(activity, appId, appKey);
                networkPending.set(false);
            }
        } catch (Exception e) {
            // Exceptions are only logged, and the method still returns true.
            MLog.e("InitImpCenter", "checkNetworkState had exception, ", e);
        }
        return true;
    }

    /**
     * The limit check runs before the counter is incremented, because the increment happens inside
     * the delayed task.
     */
    private boolean scheduleRetry() {
        if (retryCount > 62) {
            MLog.d("InitImpCenter", "retry over limit, return.");
            resetState();
            notifyCallback(false, ErrorBuilder.build(122));
            return false;
        }
        // Worked example: while the count is 0 to 12, each retry waits 1 second; at count 13 the
        // delay becomes 2, at 14 it becomes 4, and it keeps doubling until the count passes 62.
        if (retryCount > 12) {
            retryDelay *= 2;
        }
        MLog.d("InitImpCenter", "check retry in " + retryDelay + " seconds later, counter = " + retryCount);
        // The delay is passed in milliseconds; the task increments the counter and restarts init
        // with the current activity.
        HandlerUtil.runOnThread(new Runnable() {
            @Override
            public void run() {
                retryCount++;
                Activity activity = ActLifecycle.getInstance().getActivity();
                if (activity != null) {
                    MLog.d("InitImpCenter", "start init retry, counter = " + retryCount);
                    startSdkInit(activity, appId, appKey);
                } else {
                    // With no activity the retries stop and the counters are cleared.
                    resetState();
                }
            }
        }, retryDelay * 1000);
        return true;
    }

    /**
     * Called on success, on final failure and when no activity is available, so the next failure
     * starts retrying from a 1-second delay.
     */
    private void resetState() {
        retryCount = 0;
        retryDelay = 1;
        networkPending.set(false);
    }

}
