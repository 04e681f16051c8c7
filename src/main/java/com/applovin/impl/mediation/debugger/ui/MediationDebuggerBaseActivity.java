/*
 * Applies a fixed debugger theme to every activity that extends this class, unless the app already
 * sets its own theme.
 */
package com.applovin.impl.mediation.debugger.ui;

import android.app.Activity;
import android.os.Bundle;

import com.applovin.sdk.R$style;

import internal.core.sdk.runtime.utils.Utils;

public class MediationDebuggerBaseActivity
    extends Activity
{
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the window is built with it.
        if (!Utils.usesCustomTheme(this)) {
            this.setTheme(R$style.com_applovin_mediation_MaxDebuggerActivity_Theme_Live);
        }
        super.onCreate(savedInstanceState);
    }
}
