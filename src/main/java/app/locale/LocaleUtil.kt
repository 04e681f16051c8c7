/*
 * Every method reads Locale.getDefault(). updateLocale writes it into the resources' own
 * Configuration object in place, then pushes it back with updateConfiguration.
 */
package app.locale

import android.app.Application
import android.content.Context
import java.util.Locale

/**
 * The app's language: the system locale, applied to the app's resources at start and after each
 * configuration change.
 */
object LocaleUtil {
    /**
     * Language code of the current locale, without country.
     */
    @JvmStatic
    fun getLanguage(): String {
        // For example, a default of en_US gives en.
        return Locale.getDefault().language
    }

    @JvmStatic
    fun init(application: Application) {
        // The same as updateLocale on the application context, applied once at process start.
        updateLocale(application)
    }

    @JvmStatic
    fun updateLocale(context: Context) {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(Locale.getDefault())
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
