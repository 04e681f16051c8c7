// Stand-in for the AppLovin MAX SDK mediation debugger (com.applovin), which no served package has in this build.
package com.applovin.impl.mediation.debugger.model;

import internal.core.sdk.runtime.CoreSdk;

public class NetworkInfo {
    public enum NetworkState {
        MISSING, INCOMPLETE_INTEGRATION, INVALID_INTEGRATION, DISABLED, READY
    }

    private final String displayName;
    private final NetworkState state;
    private final CoreSdk sdk;

    public NetworkInfo(String displayName, NetworkState state, CoreSdk sdk) {
        this.displayName = displayName;
        this.state = state;
        this.sdk = sdk;
    }

    public String getDisplayName() {
        return displayName;
    }

    public NetworkState getState() {
        return state;
    }

    public CoreSdk getSdk() {
        return sdk;
    }
}
