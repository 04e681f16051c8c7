// Stand-in for the AppLovin MAX SDK mediation debugger (com.applovin), which no served package has in this build.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;

import com.applovin.impl.mediation.debugger.model.NetworkInfo;

public class TestModeActivity extends Activity {
    private NetworkInfo network;

    public void setNetwork(NetworkInfo network) {
        this.network = network;
        setTitle(network.getDisplayName());
    }
}
