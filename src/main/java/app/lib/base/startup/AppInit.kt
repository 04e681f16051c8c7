/*
 * Fresco.initialize must run before any SimpleDraweeView is inflated or ImageLoader uses the
 * pipeline, so init belongs in Application start-up.
 */
package app.lib.base.startup

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco

/**
 * Start-up of the libraries the main process needs before any screen shows: the Fresco image
 * pipeline behind the app's SimpleDraweeViews and ImageLoader.
 */
object AppInit {
    fun init(application: Application) {
        Fresco.initialize(application)
    }
}
