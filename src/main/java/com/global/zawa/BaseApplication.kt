/*
 * Sets up process-wide services when the app starts, and splits the work by whether the current
 * process is the main one. attachBaseContext prepares multidex, the context holder and
 * ProcessInfo, which onCreate then reads to choose its steps. Request info, the calling flag, the
 * chat SDK, locale, statistics, crash reporting and config loading run in every process. Activity
 * tracking, startup init, the stat receiver and the SVGA parser run only in the main process.
 * Crash reporting and config loading run off the main thread, and failures in config loading are
 * swallowed.
 */
package com.global.zawa

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView

import androidx.multidex.MultiDex

import com.global.net.base.NetworkApi
import com.global.repository.ShareViewModel
import com.global.repository.config.ConfigRequest
import com.global.stat.StatEntity
import com.global.stat.aliyun.StatReportReceiver
import com.opensource.svgaplayer.SVGAParser
import com.tencent.bugly.crashreport.CrashReport
import com.kisskiss.tagged.R
import com.kisskiss.tagged.R as AppR

import app.ui.ext.ViewModelApplication
import app.core.AppContextHolder
import app.core.executor.AppExecutor
import app.core.ProcessInfo
import app.core.SpHelper
import app.lib.base.startup.AppInit
import app.locale.LocaleUtil
import app.lib.base.info.AppVersion
import app.info.AppInfoProvider
import app.repo.config.AppConfigManager
import i.h.e.network.EnvironmentNetworkApi
import app.monitor.MonitorReporter
import app.adjust.AdjustTracker
import app.adjust.FacebookStatReporter
import app.adjust.StatConfigCallback
import app.adjust.StatManager
import app.stat.report.EventStatReporter
import app.misaren.ActivityTracker
import app.call.state.EnvConfig
import app.chat.NimSdkManager

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BaseApplication : ViewModelApplication() {

    /**
     * Set once in onCreate from ProcessInfo. The initConfig coroutine reads it later to stop
     * config fetching outside the main process.
     */
    private var isMainProcess = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install must run before any class from a secondary dex is loaded, so it comes
        // straight after super.
        MultiDex.install(this)
        AppContextHolder.init(this, getString(R.string.app_name))
        // ProcessInfo is filled here so that onCreate can already ask whether this is the main
        // process.
        ProcessInfo.init(this)
    }

    override fun onCreate() {
        super.onCreate()

        val processInfo = ProcessInfo
        isMainProcess = processInfo.isMainProcess

        val appInfo = AppInfoProvider(this)
        NetworkApi.register(appInfo)
        EnvironmentNetworkApi.setRequestInfo(appInfo)

        // isEnabled always returns true, so EnvConfig and NimSdkManager both see calling as
        // enabled.
        EnvConfig.INSTANCE.setCalling(isEnabled())

        // From API 28, WebView refuses to share one data directory across processes, so each
        // secondary process gets a suffix from its own name. The call throws if a WebView was
        // already used in this process, and that exception is ignored.
        if (!isMainProcess && Build.VERSION.SDK_INT >= 28) {
            try {
                WebView.setDataDirectorySuffix(processInfo.processName)
            } catch (ignore: Exception) {
            }
        }

        if (isMainProcess) {
            registerActivityLifecycleCallbacks(ActivityTracker.getInstance())
            AppInit.init(this)

            if (Build.VERSION.SDK_INT >= 26) {
                StatReportReceiver.getInstance().start()
            }
            SVGAParser.shareParser().init(this)
        }

        NimSdkManager.instance.init(this, isMainProcess, isEnabled())

        LocaleUtil.init(this)

        initStatistics()
        initCrashReport()
        initConfig()
    }

    fun initCrashReport() {
        // Runs on the shared executor so crash-reporter setup does not block startup. Upload is
        // enabled only when the process name equals the package name, which is the default main
        // process name. The app id comes from manifest meta-data and the user id from the
        // zawa_config store.
        AppExecutor.getInstance().execute {
            val strategy = CrashReport.UserStrategy(this)
            strategy.setAppVersion(AppVersion.getVersionName(this))
            strategy.setAppPackageName(packageName)
            strategy.setUploadProcess(TextUtils.equals(ProcessInfo.processName, packageName))
            val appInfo = packageManager.getApplicationInfo(
                packageName, PackageManager.GET_META_DATA)
            CrashReport.initCrashReport(
                this, appInfo.metaData.getString("bugly_app_id"), false, strategy)
            CrashReport.setUserId(
                SpHelper.getInstance("zawa_config").getString("user_id"))
        }
    }

    fun initConfig() {
        // AppConfigManager is created in every process. After a one-second wait, only the main
        // process goes on to fetch trace data and then the remote config. A failed config fetch
        // ends the coroutine silently and leaves ShareViewModel untouched.
        GlobalScope.launch(Dispatchers.IO) {
            AppConfigManager.getInstance()
            delay(1000)
            if (!isMainProcess) {
                return@launch
            }
            loadTraceData()
            val configData = try {
                ConfigRequest().getRemoteConfig()
            } catch (exception: Exception) {
                return@launch
            }
            try {
                ShareViewModel.firstLaunch = configData.userShan
                // A missing vipShowType or fbAd falls back to 1. An exception in any assignment
                // skips the rest, including updateFromConfig.
                ShareViewModel.tabType = configData.vipShowType ?: 1
                ShareViewModel.mode = configData.fbAd ?: 1
                AppConfigManager.getInstance().updateFromConfig(configData)
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Fetches the monitor and touch lists and hands them to MonitorReporter. Any request or update
     * error is dropped, so initConfig still goes on to the remote config.
     */
    private suspend fun loadTraceData() {
        withContext(Dispatchers.IO) {
            val traceData = try {
                ConfigRequest().getTraceData()
            } catch (exception: Exception) {
                return@withContext
            }
            try {
                val monitorReporter = MonitorReporter
                monitorReporter.updateConfig(traceData.monitorList, traceData.touchList)
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Registers three reporters with StatManager behind a callback that returns fixed source, env,
     * channel and app id values. It then routes MonitorReporter events into StatManager and queues
     * ActivateTask on the executor.
     */
    fun initStatistics() {
        val facebookReporter = FacebookStatReporter(this)
        val adjustReporter = AdjustTracker(
            this, "formal" == "formal",
            getString(AppR.string.adjust_id),
            getString(AppR.string.adjust_event))
        ActivityTracker.getInstance().updateCallback(adjustReporter, true)
        StatManager.setReporters(listOf(
                facebookReporter,
                adjustReporter,
                EventStatReporter()),
            object : StatConfigCallback {
                override fun getSource(): String {
                    return "GooglePlay"
                }

                override fun getEnv(): String {
                    return "formal"
                }

                override fun getChannel(): String {
                    return "google_play"
                }

                override fun getAppId(): String {
                    return "kiss"
                }

                override fun getVersionName(): String {
                    return "2.5.10"
                }

                // Read on each call, so it follows the current default locale rather than the one
                // at startup.
                override fun getLanguage(): String {
                    return Locale.getDefault().language
                }

                override fun getPackageName(): String {
                    return this@BaseApplication.packageName
                }
            })
        // Each monitor event is repacked into a StatEntity and logged under its event name.
        MonitorReporter.statSink = object : MonitorReporter.StatSink {
            override fun onStatEvent(event: String, url: String, channel: String?, traceId: String?,
                                     costMillis: String, statusCode: String, message: String?) {
                StatManager.logEvent(event, StatEntity(url, channel, traceId, costMillis, statusCode, message))
            }
        }
        AppExecutor.getInstance().execute(ActivateTask)
    }

    private object ActivateTask : Runnable {
        override fun run() {
            // Stores the first-activation timestamp only when none exists (a stored 0 or an absent
            // value), so later starts keep the original time. The online event is logged on every
            // run, once per process start, because initStatistics runs in every process.
            val sp = SpHelper
            val activateTime = sp.getInstance("zawa_config").getLong("activate", 0L)
            if (activateTime <= 0L) {
                sp.getInstance("zawa_config").putLong("activate", System.currentTimeMillis())
            }
            StatManager.logEvent("online",
                StatEntity())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the app's locale through LocaleUtil whenever the system configuration changes,
        // for example after a language switch.
        LocaleUtil.updateLocale(this)
    }

    fun isEnabled() = true

}
