/*
 * Keeps two parts of remote monitoring config: host-plus-uri rules that select which OkHttp
 * responses get reported, and a list of URLs to probe. updateConfig replaces both and, when there
 * are URLs, schedules TouchTask to run on AppExecutor 5000 ms later. Both paths send their results
 * to statSink as "monitor" or "touch" events, and nothing is reported while statSink is null. The
 * fields are plain vars read by the executor thread that runs TouchTask.
 */
package app.monitor

import app.core.executor.AppExecutor
import com.global.net.error.ExceptionHandler
import com.global.repository.config.trace.MonitorData
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.Response

object MonitorReporter
{
    var statSink: StatSink? = null
    private var touchUrls: List<String>? = null
    private var monitorRules: List<MonitorData>? = null

    fun scheduleTouch()
    {
        if (!touchUrls.isNullOrEmpty())
            // Each call with URLs schedules one more run, so repeated updateConfig calls probe the
            // URLs again.
            AppExecutor.getInstance().schedule(TouchTask, 5000)
    }

    fun reportResponse(response: Response, startTime: Long)
    {
        val url = response.request.url.toString()
        if (isMonitored(url))
        {
            // The cost is the time from the caller's startTime to this call, e.g. start 1000 and
            // now 1350 give "350"; traceId is the request header, or null when it is absent.
            statSink?.onStatEvent("monitor", url,
                                  traceId = response.request.header("traceId"),
                                  costMillis = (System.currentTimeMillis() - startTime).toString(),
                                  statusCode = response.code.toString())
        }
    }

    fun isMonitored(url: String): Boolean
    {
        val rules = monitorRules
        if (rules.isNullOrEmpty()) return false
        for (data in rules)
            // This is a substring match on host followed by uri, e.g. host "h" and uri "/u" match
            // any URL that contains "h/u".
            if (url.contains(data.host + data.uri)) return true
        return false
    }

    fun updateConfig(rules: List<MonitorData>?, urls: List<String>?)
    {
        monitorRules = rules
        // Both lists are set before scheduling, because TouchTask reads touchUrls only when it
        // runs.
        touchUrls = urls
        scheduleTouch()
    }

    // Connects to every configured URL and reports the elapsed time and the response or error code.
    object TouchTask : Runnable
    {
        override fun run()
        {
            for (url in touchUrls!!)
            {
                val startTime = System.currentTimeMillis()
                try
                {
                    val con = URL(url).openConnection() as HttpURLConnection
                    // The 10 s limit covers only the connect step; no read timeout is set here.
                    con.connectTimeout = 10000
                    con.connect()
                    statSink?.onStatEvent("touch", url,
                                          costMillis = (System.currentTimeMillis() - startTime).toString(),
                                          statusCode = con.responseCode.toString())
                }
                catch (e: Exception)
                {
                    // Any failure becomes a code and a message through ExceptionHandler, so every
                    // URL produces exactly one "touch" event.
                    val responseException = ExceptionHandler.toResponseException(e)
                    statSink?.onStatEvent("touch", url, costMillis = (System.currentTimeMillis() - startTime).toString(),
                                          statusCode = responseException.code.toString(),
                                          message = responseException.message)
                }
            }
        }
    }

    interface StatSink
    {
        // Every parameter but event has a default, so callers pass only what applies; times and
        // codes arrive already formatted as strings.
        fun onStatEvent(event: String,
                        url: String = "",
                        channel: String? = "",
                        traceId: String? = "",
                        costMillis: String = "",
                        statusCode: String = "",
                        message: String? = "")
    }
}
