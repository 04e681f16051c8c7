/*
 * Reports portrait for every orientation except landscape, read from the app-wide context's
 * current configuration.
 */
package app.core

import android.content.res.Configuration

object OrientationUtils {
    @JvmStatic
    fun isPortrait(): Boolean {
        return AppContextHolder.context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
    }
}
