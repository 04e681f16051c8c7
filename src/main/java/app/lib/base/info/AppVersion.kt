/*
 * Reads versionName through the PackageManager with flags 0; any exception, or a null versionName,
 * gives an empty string.
 */
package app.lib.base.info

import android.content.Context

object AppVersion {
    /**
     * versionName of the installed package, "" when it cannot be read.
     */
    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
