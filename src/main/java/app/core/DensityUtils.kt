/*
 * Converts density-independent pixels to whole screen pixels.
 */
package app.core

import android.content.Context

object DensityUtils {
    /**
     * dp to px, rounded to the nearest pixel.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        // At density 2.75, 10 dp gives 27.5, and adding 0.5 truncates to 28.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
