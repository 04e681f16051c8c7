// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.mediation;

import android.app.Activity;

import java.util.Map;

public abstract class CustomAdEvent {
    protected volatile boolean isDestroyed;
    protected boolean mUserConsent;
    protected String mInstancesKey;
    protected String mAdapterName = getClass().getSimpleName();
    private AdEventListener listener;

    /** What the mediation layer is told of this instance's ad. */
    public interface AdEventListener {
        void onReady(Object ad);

        void onError(AdapterError error);

        void onClicked();

        void onShowSuccess();
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    public abstract int getMediation();

    public abstract void destroy(Activity activity);

    public void loadAd(Activity activity, Map<String, String> serverExtra) throws Throwable {
        isDestroyed = false;
        if (serverExtra != null) {
            mInstancesKey = serverExtra.get("InstanceKey");
        }
    }

    protected boolean check(Activity activity, Map<String, String> serverExtra) {
        if (activity == null || activity.isFinishing()) {
            onInsError(AdapterErrorBuilder.buildInitError("Ad", mAdapterName, "activity is null"));
            return false;
        }
        if (serverExtra == null || mInstancesKey == null || mInstancesKey.isEmpty()) {
            onInsError(AdapterErrorBuilder.buildInitError("Ad", mAdapterName, "instanceKey is empty"));
            return false;
        }
        return true;
    }

    protected void onInsReady(Object ad) {
        if (listener != null) listener.onReady(ad);
    }

    protected void onInsError(AdapterError error) {
        if (listener != null) listener.onError(error);
    }

    protected void onInsClicked() {
        if (listener != null) listener.onClicked();
    }

    protected void onInsShowSuccess() {
        if (listener != null) listener.onShowSuccess();
    }
}
