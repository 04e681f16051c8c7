/*
 * Sets system bar appearance on a window, mostly by reading decorView.systemUiVisibility, changing
 * some bits and writing it back, so flags set by other calls survive. setStatusBarColor lays
 * content out under the status bar, which is the space addStatusBarPadding makes room for.
 */
package app.core

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Status bar, navigation bar and full-screen flags of a window.
 */
object WindowInsetsUtil {
    @JvmStatic
    fun setFullScreen(window: Window, fullScreen: Boolean) {
        if (fullScreen) {
            // FLAG_FULLSCREEN hides the status bar; clearing it shows the bar again.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Light status bar: dark icons on a light background.
     */
    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        val decorView = window.decorView
        // The current flags are read first so the other system UI bits are kept.
        var flags = decorView.systemUiVisibility
        flags = if (light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // inv() masks out only the light status bar bit.
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = flags
    }

    /**
     * Draws the content behind the status bar and paints the bar in the given colour.
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        // A translucent status bar would ignore statusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Without this flag the window does not draw the bar background, and the colour would not
        // show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                // LAYOUT_FULLSCREEN puts content under the status bar; LAYOUT_STABLE keeps the
                // insets the same whether or not the bars show.
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = color
    }

    /**
     * VISIBLE shows the navigation bar; any other value hides it (immersive, shown again by a
     * swipe).
     */
    @JvmStatic
    fun setNavigationVisibility(activity: Activity, visibility: Int) {
        val decorView = activity.window.decorView
        var flags = decorView.systemUiVisibility
        flags = if (visibility == View.VISIBLE) {
            // Both bits are cleared together, so the bar returns and sticky immersive mode ends.
            flags and (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY).inv()
        } else {
            // IMMERSIVE_STICKY lets a swipe show the bar briefly without clearing HIDE_NAVIGATION.
            flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        decorView.systemUiVisibility = flags
    }

    /**
     * Adds the status bar height to the view's top padding.
     */
    @JvmStatic
    fun addStatusBarPadding(view: View) {
        // The height is added to whatever padding is already there, so each call adds it again;
        // call it once per view.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + ScreenUtils.getStatusBarHeight(view.context),
            view.paddingRight,
            view.paddingBottom
        )
    }
}
