/*
 * Both entry points compute a density from a pixel size and a design size and hand it to
 * applyDensity. applyDensity edits the Resources' DisplayMetrics object in place, so later dp
 * conversions through that Resources use the new density.
 */
package app.core

import android.content.res.Resources

/**
 * Screen adaptation by density: the screen's width (or height) is made to measure the given
 * number of dp, so layouts designed at that size fill the screen alike on every device.
 */
object ScreenAdaptUtils {
    @JvmStatic
    fun adaptWidth(resources: Resources, designWidth: Int) {
        val metrics = resources.displayMetrics
        // For example, 1080 px wide with designWidth 360 gives density 3.0, so 360dp spans the
        // width; the design size must be above 0.
        applyDensity(resources, metrics.widthPixels.toFloat() / designWidth)
    }

    @JvmStatic
    fun adaptHeight(resources: Resources, designHeight: Int) {
        val metrics = resources.displayMetrics
        applyDensity(resources, metrics.heightPixels.toFloat() / designHeight)
    }

    private fun applyDensity(resources: Resources, density: Float) {
        val metrics = resources.displayMetrics
        // Font scaling set by the user is kept.
        val fontScale = metrics.scaledDensity / metrics.density
        metrics.density = density
        // The font ratio is kept: old density 2.75 with scaledDensity 3.025 is a font scale of
        // 1.1, so new density 3.0 gives 3.3.
        metrics.scaledDensity = density * fontScale
        // 160 dpi is density 1.0, so 3.0 becomes 480; fractions are truncated.
        metrics.densityDpi = (density * 160).toInt()
    }
}
