/*
 * Base activity that adjusts its Resources on every getResources call and styles the status bar in
 * onCreate. In portrait the resources go to ScreenAdaptUtils.adaptWidth with 360, and in any other
 * orientation to adaptHeight with 640. onCreate sets the status bar color to 0 and asks for light
 * status-bar styling.
 */
package com.global.baselib.ui;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ScreenAdaptUtils;
import app.core.WindowInsetsUtil;
import app.core.OrientationUtils;

@Deprecated
public abstract class BaseActivity2 extends AppCompatActivity {

    @Override public Resources getResources() {
        if (OrientationUtils.isPortrait()) {
            Resources resources = super.getResources();
            ScreenAdaptUtils.adaptWidth(resources, 360);
            return resources;
        } else {
            Resources resources = super.getResources();
            ScreenAdaptUtils.adaptHeight(resources, 640);
            return resources;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowInsetsUtil.setStatusBarColor(this, 0);
        WindowInsetsUtil.setLightStatusBar(getWindow(), true);
    }
}
