/*
 * Sets up the Adjust SDK once, in the constructor. It maps app event ids to Adjust event tokens
 * and passes events, purchases and activity pause/resume on to the SDK. The install source comes
 * from the tracker name in the attribution callback. At startup it also comes from the stored
 * "install_from" value when StatEntity has none. Both paths go through saveInstallFrom before
 * StatEntity.setInstallFromAndReport. The tokens map is filled only in init and only read after
 * that, so isReportable tells callers which ids logEvent and logPurchase can resolve.
 */
package app.adjust

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.ActivityCallbacks
import app.core.AppContextHolder
import app.core.ProcessInfo
import app.core.SpHelper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.global.stat.StatEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AdjustTracker(context: Application, production: Boolean, adjustId: String, adjustEvent: String) : StatReporter, ActivityCallbacks
{
    internal class StringMapTypeToken : TypeToken<LinkedHashMap<String, String>>()

    // Event id to Adjust token, filled from the adjustEvent JSON in init.
    private val tokens = LinkedHashMap<String, String>()

    init
    {
        // Non-production builds use the sandbox environment and also turn on verbose SDK logging.
        val environment = if (production) AdjustConfig.ENVIRONMENT_PRODUCTION else AdjustConfig.ENVIRONMENT_SANDBOX
        val config = AdjustConfig(context, adjustId, environment)
        if (!production) config.setLogLevel(LogLevel.VERBOSE)
        config.setOnAttributionChangedListener { attribution: AdjustAttribution ->
            val trackerName = attribution.trackerName ?: ""
            StatEntity.setInstallFromAndReport(saveInstallFrom(trackerName, false))
            // The check compares the raw tracker name, not the "" fallback, so a null name counts
            // as non-"Organic" and still broadcasts while in the foreground.
            if (ProcessInfo.isForeground && !TextUtils.equals(attribution.trackerName, "Organic"))
            {
                val adjust = Intent("com.adjust.attribution")
                LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(adjust)
            }
        }
        // The listener and log level must be set on config before this call hands the config to
        // the SDK.
        Adjust.onCreate(config)
        try
        {
            // adjustEvent must be a JSON object of strings, e.g. {"login":"t1"} gives
            // tokens["login"]="t1"; on a parse exception tokens stays empty and isReportable is
            // false for every id.
            val map = Gson().fromJson<LinkedHashMap<String, String>>(adjustEvent, StringMapTypeToken().type)
            if (!map.isNullOrEmpty()) tokens.putAll(map)
        }
        catch (ign: Exception)
        {
        }
        if (TextUtils.isEmpty(StatEntity.installFrom))
            // With onlyIfNotEmpty true, an empty stored value is not written back.
            StatEntity.setInstallFromAndReport(saveInstallFrom(SpHelper.getInstance("zawa_config").getString("install_from") ?: "", true))
    }

    // Cuts the value at the first ':' and stores it; with onlyIfNotEmpty an empty result is not stored.
    fun saveInstallFrom(installFrom: String, onlyIfNotEmpty: Boolean): String
    {
        var result = installFrom
        val colonIndex = installFrom.indexOf(':')
        // The cut happens only when the index is above zero, e.g. "src:campaign" becomes "src",
        // while ":x" stays ":x".
        if (colonIndex > 0) result = installFrom.substring(0, colonIndex)
        if (!onlyIfNotEmpty || !TextUtils.isEmpty(result))
            SpHelper.getInstance("zawa_config").putString("install_from", result)
        return result
    }

    override fun logEvent(eventId: String, data: StatEntity?, dataAll: HashMap<String, String>?)
    {
        // An id missing from tokens passes null as the token; isReportable lets callers check
        // first.
        val event = AdjustEvent(tokens.get(eventId))
        if (dataAll != null)
            for ((key, value) in dataAll) event.addCallbackParameter(key, value)
        Adjust.trackEvent(event)
    }

    override fun logPurchase(eventId: String, price: Double, productId: String)
    {
        val event = AdjustEvent(tokens.get(eventId))
        // The price is always sent as USD revenue.
        event.setRevenue(price, "USD")
        Adjust.trackEvent(event)
    }

    override fun isReportable(key: String): Boolean
    {
        return tokens.containsKey(key)
    }

    override fun onActivityPaused(activity: Activity)
    {
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity)
    {
        Adjust.onResume()
    }
}
