// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** Passes the interstitial screen's broadcasts (show, click, dismiss, fail) for one callback on to it. */
public class InterstitialBroadcastReceiver extends BroadcastReceiver {
    private final InterstitialAdCallback listener;
    private final long delay;
    private Context context;

    public InterstitialBroadcastReceiver(InterstitialAdCallback listener, long delay) {
        this.listener = listener;
        this.delay = delay;
    }

    /** The identifier a screen puts in its broadcasts for this callback. */
    public static long identifierOf(InterstitialAdCallback listener) {
        return System.identityHashCode(listener);
    }

    public void register(BroadcastReceiver receiver, Context context) {
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(InterstitialAdConstants.actionShow);
        filter.addAction(InterstitialAdConstants.actionClick);
        filter.addAction(InterstitialAdConstants.actionDismiss);
        filter.addAction(InterstitialAdConstants.actionFail);
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || intent.getLongExtra(InterstitialAdConstants.broadcastIdentifierKey, -1) != identifierOf(listener)) {
            return;
        }
        String action = intent.getAction();
        if (InterstitialAdConstants.actionShow.equals(action)) {
            listener.onLoggingImpression();
        } else if (InterstitialAdConstants.actionClick.equals(action)) {
            listener.onAdClicked();
        } else if (InterstitialAdConstants.actionDismiss.equals(action)) {
            listener.onAdClosed();
        } else if (InterstitialAdConstants.actionFail.equals(action)) {
            listener.onAdError(InterstitialAdError.NO_FILL);
        }
    }
}
