// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.init;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zeus.gmc.sdk.mobileads.mintmediation.utils.request.network.util.NetworkChecker;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private final NetworkListener listener;

    public NetworkChangeReceiver(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetworkAvailabilityChanged(NetworkChecker.isAvailable(context));
        }
    }
}
