/*
 * Reads screen facts from a context's resources and the default locale: pixel size from the
 * display metrics, status bar height from a framework dimension, and text direction. Nothing is
 * cached, so each call returns current values.
 */
package app.core

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.core.text.TextUtilsCompat
import java.util.Locale

object ScreenUtils {
    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics {
        return context.resources.displayMetrics
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return getDisplayMetrics(context).widthPixels
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return getDisplayMetrics(context).heightPixels
    }

    /**
     * Height of the system status bar from the framework dimension, 0 when it has none.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // The id is found by name in the "android" package; 0 means the platform has no such
        // dimension.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * Whether the current locale lays text out right to left.
     */
    @JvmStatic
    fun isRtl(): Boolean {
        // Decided by the default locale at call time, not by any view's layout direction.
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }
}
