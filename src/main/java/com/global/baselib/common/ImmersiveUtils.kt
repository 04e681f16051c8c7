/*
 * setup does nothing below Lollipop. From Lollipop on, it swaps the translucent-status flag for a
 * transparent status bar colour and adds layout flags that place content under the bar.
 */
package com.global.baselib.common

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Lets an activity draw behind a transparent status bar.
 */
object ImmersiveUtils {

    fun setup(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        val window = activity.window
        // FLAG_TRANSLUCENT_STATUS would override statusBarColor, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // OR-ing keeps any visibility flags already set on the decor view.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
