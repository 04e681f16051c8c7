// Stand-in for the AppLovin MAX SDK mediation debugger (com.applovin), which no served package has in this build.
package com.applovin.sdk;

/** The debugger's theme: the framework's light theme stands for it. */
public final class R$style {
    public static final int com_applovin_mediation_MaxDebuggerActivity_Theme_Live = android.R.style.Theme_Material_Light;
}
