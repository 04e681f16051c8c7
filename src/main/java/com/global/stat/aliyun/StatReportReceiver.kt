/*
 * Singleton broadcast receiver. start registers it on the application context for the stat action,
 * and each intent's StatEntity is handed to AliyunStatManager.saveStat.
 */
package com.global.stat.aliyun

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.core.AppContextHolder
import com.global.stat.StatEntity

/**
 * Main-process receiver of the stat events that other processes broadcast (API 26+, where they
 * may not start StatReportService from the background); each event is saved like a local one.
 */
class StatReportReceiver private constructor() : BroadcastReceiver() {

    companion object {
        private val receiver by lazy { StatReportReceiver() }

        @JvmStatic
        fun getInstance() = receiver
    }

    fun start() {
        val filter = IntentFilter("com.global.zawa.stat")
        // From API 33 the registration passes RECEIVER_NOT_EXPORTED, so broadcasts from other apps
        // are not delivered. Broadcasts sent under the app's own uid still arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            AppContextHolder.context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            AppContextHolder.context.registerReceiver(this, filter)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without a statEntity extra is ignored.
        val statEntity = intent.getParcelableExtra<StatEntity>("statEntity") ?: return
        AliyunStatManager.getInstance().saveStat(statEntity)
    }
}
