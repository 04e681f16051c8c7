// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.common;

import android.util.Log;

/** A named unit of ad work; run() calls execute() and logs what it throws. */
public abstract class AdTask implements Runnable {
    protected final String taskName;
    protected final String adId;

    public AdTask(String taskName, String adId) {
        this.taskName = taskName;
        this.adId = adId;
    }

    public abstract void execute() throws Exception;

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            Log.e("AdTask", taskName + " failed for " + adId, e);
        }
    }
}
