// Stand-in for the AppLovin MAX SDK mediation debugger (com.applovin), which no served package has in this build.
package com.applovin.sdk;

public final class R$id {
    public static final int listView = android.R.id.list;
}
