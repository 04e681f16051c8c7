// Stand-in for the AppLovin MAX SDK mediation debugger (com.applovin), which no served package has in this build.
package com.applovin.sdk;

/** The detail screen's layout: the framework's list layout (a ListView with id android:list) stands for it. */
public final class R$layout {
    public static final int mediation_debugger_detail_activity = android.R.layout.list_content;
}
