/*
 * Buffers analytics events in memory and ships them in batches through the Aliyun SLS log
 * producer. Callers add events with saveStat, and a 15-second timer on a private HandlerThread
 * takes up to 100 queued events. It merges each one with shared app and device parameters and
 * hands it to the producer client. The producer needs a temporary credential fetched on IO by
 * updateToken, which is then applied on the main thread to build or refresh the config and create
 * the client once. When the queue is empty, a 30-second stop timer fires the StopCallback and the
 * periodic timer pauses until the next saveStat.
 */
package com.global.stat.aliyun

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerCallback
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerResult
import com.global.stat.StatEntity
import com.global.stat.request.StatRequest
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.network.NetworkUtils
import app.core.AppContextHolder
import app.core.LogUtils
import app.core.SpHelper
import app.core.executor.AppExecutor
import app.adjust.StatManager
import app.net.model.KResult
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliyunStatManager private constructor() {

    companion object {
        private var instance: AliyunStatManager? = null

        /**
         * Creates the manager on first call under a class lock; release clears it, so a later call
         * builds a new manager with a fresh thread and token fetch.
         */
        fun getInstance(): AliyunStatManager {
            return instance ?: synchronized(AliyunStatManager::class.java) {
                instance ?: AliyunStatManager().also { instance = it }
            }
        }
    }

    private val statRequest: StatRequest by lazy {
        StatRequest()
    }

    private lateinit var timerRunnable: StatTimerRunnable
    private lateinit var stopTimerRunnable: StopTimerRunnable
    private lateinit var handlerThread: HandlerThread
    lateinit var serviceHandler: Handler
    private var stopCallback: StopCallback? = null
    private var token: TokenData? = null
    private var lastUpdateTime = 0L
    /**
     * Filled asynchronously by initGlobalParams; entries with empty values are skipped when logs
     * are built.
     */
    private var globalParams: HashMap<String, String> = HashMap()

    private var logProducerConfig: LogProducerConfig? = null
    private var logProducerClient: LogProducerClient? = null

    /**
     * Batch extraction also locks this list, so copying and removing a batch happens as one step
     * against concurrent saveStat calls.
     */
    private val statEntities: MutableList<StatEntity> = Collections.synchronizedList(ArrayList<StatEntity>())

    /**
     * Set once an empty queue pauses the periodic timer; saveStat flips it back and reschedules
     * the timer exactly once.
     */
    private val timerStopped = AtomicBoolean(false)
    /**
     * Allows one token fetch at a time and is cleared on every exit path of updateToken.
     */
    private val tokenUpdating = AtomicBoolean(false)

    /**
     * The token fetch starts first, and the first report runs 15 s later, which gives the fetch
     * time to finish.
     */
    init {
        updateToken()
        initGlobalParams()
        startTimer()
    }

    private fun initGlobalParams() {
        // Runs on the executor so the preference reads and the advertising ID lookup stay off the
        // caller's thread; any env other than "formal" or "preview" becomes "dev".
        AppExecutor.getInstance().execute(Runnable {
            val envConfig = StatManager.configCallback
            if (envConfig != null) {
                globalParams["pkg"] = envConfig.packageName

                val env = when (envConfig.env) {
                    "formal" -> "release"
                    "preview" -> "preview"
                    else -> "dev"
                }
                globalParams["env"] = env

                globalParams["channel"] = envConfig.channel
                globalParams["version"] = envConfig.versionName
                globalParams["platform"] = envConfig.appId
                globalParams["language"] = envConfig.language
                globalParams["build_channel"] = envConfig.source
            }
            globalParams["brand"] = Build.MANUFACTURER.lowercase()
            globalParams["model"] = Build.MODEL.lowercase()
            globalParams["density"] = NetworkUtils.getInstance().screenSize
            globalParams["sdk"] = NetworkUtils.getInstance().sdkVersion
            globalParams["activate"] = (SpHelper.getInstance("zawa_config").getLong("activate", 0L)).toString()
            globalParams["uid"] = SpHelper.getInstance("zawa_config").getString("user_id") ?: ""
            globalParams["install_from"] = SpHelper.getInstance("zawa_config").getString("install_from") ?: ""
            // If the advertising ID can't be read or is null, m2 is simply left out.
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.context)
                val adId: String = adInfo.id!!
                globalParams["m2"] = adId
            } catch (e: Exception) {
                //空实现
            }
            //init end
        })
    }

    /**
     * Returns at once if a fetch is running or the last one finished under 5000 ms ago, e.g. a
     * failure at 0 ms followed by a retry at 3000 ms is skipped. lastUpdateTime is set on success
     * and failure alike.
     */
    private fun updateToken() {
        if (tokenUpdating.compareAndSet(false, true).not()) {
            return
        }
        if (System.currentTimeMillis() - lastUpdateTime < 5000) {
            tokenUpdating.set(false)
            return
        }
        // Clearing the token makes prepareReportStat hold batches back until the new credential
        // arrives.
        token = null
        GlobalScope.launch(Dispatchers.IO) {
            val result = statRequest.fetchToken()
            LogUtils.log(
                "StatManager",
                "updateToken : result = ${if (result is KResult.Success) "successful" else "fail"}"
            )
            lastUpdateTime = System.currentTimeMillis()
            if (result is KResult.Success) {
                // Token, config and client are changed on the main thread, and tokenUpdating is
                // released only after that, so a second fetch can't overlap this update.
                withContext(Dispatchers.Main) {
                    token = result.data
                    updateLogProducerConfig(result.data)
                    if (logProducerClient == null) {
                        logProducerClient = LogProducerClient(
                            logProducerConfig, object : LogProducerCallback {
                                override fun onCall(
                                    resultCode: Int,
                                    reqId: String?,
                                    errorMessage: String?,
                                    logBytes: Int,
                                    compressedBytes: Int
                                ) {
                                    // Any nonzero send result asks for a new token, still
                                    // rate-limited by the 5-second window.
                                    if (resultCode != 0) {
                                        updateToken()
                                    }
                                    LogUtils.log(
                                        "StatManager",
                                        "resultCode=" + LogProducerResult.fromInt(resultCode) +
                                                ",reqId=" + reqId +
                                                ",errorMessage=" + errorMessage +
                                                ",logBytes=" + logBytes +
                                                ",compressedBytes=" + compressedBytes
                                    )
                                }
                            })
                    }
                    tokenUpdating.set(false)
                }
            } else {
                tokenUpdating.set(false)
            }
        }
    }

    /**
     * Builds the config only once; later tokens just swap the credentials through
     * resetSecurityToken, so their endpoint, project and logstore are not applied.
     */
    private fun updateLogProducerConfig(data: TokenData) {
        data.utcToLocal()
        LogUtils.log("StatManager", "updateLogProducerConfig, logProducerConfig is null : ${logProducerConfig == null}")
        if (logProducerConfig == null) {
            logProducerConfig =
                LogProducerConfig(
                    data.endpoint,
                    data.logProject,
                    data.logstore,
                    data.credentials.accessKeyId,
                    data.credentials.accessKeySecret,
                    data.credentials.securityToken
                ).apply {
                    setTopic("androidTopic")
                    setPacketLogBytes(1024 * 1024)

                    setPacketLogCount(1024)
                    //设置发送日志的超时时间
                    setPacketTimeout(3000)
                    //单位是字节
                    setMaxBufferLimit(64 * 1024 * 1024)
                    //发送线程个数
                    setSendThreadCount(1)
                    //持久化的日志文件，没设置不会做持久化
                    setPersistent(1)
                    setPersistentFilePath("${AppContextHolder.context.filesDir}/log.dat")
                    //是否每次 AddLog 强制刷新
                    setPersistentForceFlush(1)
                    //最大日志文件数量
                    setPersistentMaxFileCount(10)
                    //单个日志文件的大小
                    setPersistentMaxFileSize(1024 * 1024)
                    //本地最多缓存日志数量
                    setPersistentMaxLogCount((64 * 1024))
                    //单位是秒
                    setConnectTimeoutSec(10)
                    //单位是秒
                    setSendTimeoutSec(15)
                    //destroy 的最大等待时间
                    setDestroyFlusherWaitSec(2)
                    //destroy 的最大等待时间
                    setDestroySenderWaitSec(2)
                    setCompressType(1)
                    // diffTime is in milliseconds and is turned into negated seconds, e.g. 4000
                    // becomes -4.
                    setNtpTimeOffset(-(data.diffTime / 1000).toInt())
                    //一星期的秒数
                    setMaxLogDelayTime(604800)
                    //是否丢弃日志
                    setDropDelayLog(0)
                    //是否丢弃鉴权失败日志
                    setDropUnauthorizedLog(0)

                }
        } else {
            logProducerConfig?.resetSecurityToken(
                data.credentials.accessKeyId,
                data.credentials.accessKeySecret,
                data.credentials.securityToken
            )
        }
    }

    private fun startTimer() {
        timerRunnable = StatTimerRunnable()
        stopTimerRunnable = StopTimerRunnable()
        // The second argument sets the thread priority.
        handlerThread = HandlerThread("StatManager", 10).also {
            it.start()
        }
        serviceHandler = Handler(handlerThread.looper)
        serviceHandler.postDelayed(timerRunnable, 15000)
    }

    /**
     * Runs from the timer on the handler thread, but saveStat also calls it on the caller's
     * thread. Pending callbacks are removed first, so at most one timer stays queued.
     */
    private fun prepareReportStat() {
        serviceHandler.removeCallbacks(timerRunnable)
        serviceHandler.removeCallbacks(stopTimerRunnable)
        if (statEntities.isEmpty()) {
            LogUtils.log("StatManager", "prepareReportStat, statEntities empty prepare stop")
            // An empty queue schedules the stop callback instead of the next tick, so the timer
            // stays off until saveStat restarts it.
            serviceHandler.postDelayed(stopTimerRunnable, 30000)
            timerStopped.set(true)
            return
        }
        val currentToken = token
        if (currentToken == null) {
            updateToken()
            serviceHandler.postDelayed(timerRunnable, 15000)
            return
        }
        // expireTime is in seconds and is compared with the current time corrected by diffTime,
        // e.g. 1000 s expires once now minus diffTime passes 1,000,000 ms. A value of 0 or less
        // never expires.
        if (currentToken.expireTime > 0 && (currentToken.expireTime * 1000) < System.currentTimeMillis() - currentToken.diffTime) {
            LogUtils.log("StatManager", "prepareReportStat, token expired")
            updateToken()
            serviceHandler.postDelayed(timerRunnable, 15000)
            return
        }
        token?.let { token ->
            synchronized(statEntities) {
                // Caps a batch at 100, e.g. with 250 queued, 100 go now and the other 150 go on
                // the following ticks.
                val size = if (statEntities.size >= 100) {
                    100
                } else {
                    statEntities.size
                }
                val statEntityQueue = ArrayList<StatEntity>(statEntities.subList(0, size))
                statEntities.removeAll(statEntityQueue)
                doReportStat(statEntityQueue, token.diffTime)
            }
        }
        serviceHandler.postDelayed(timerRunnable, 15000)
        LogUtils.log("StatManager", "prepareReportStat, check next")
    }

    /**
     * Fills activate if the executor task has not yet stored it when the first batch is sent.
     */
    private fun doReportStat(statEntities: ArrayList<StatEntity>, diffTime: Long) {
        if (TextUtils.isEmpty(globalParams["activate"])) {
            globalParams["activate"] = SpHelper.getInstance("zawa_config").getLong("activate", 0L).toString()
        }
        for (statEntity in statEntities) {
            val log = Log()
            for (global in globalParams) {
                if (TextUtils.isEmpty(global.value)) {
                    continue
                }
                log.putContent(global.key, global.value)
            }
            for (param in statEntity.paramsMap) {
                // Shifts createTime by diffTime, e.g. 10000 with diffTime 4000 becomes 6000; a
                // non-numeric value is dropped from the log.
                if (TextUtils.equals("createTime", param.key)) {
                    try {
                        //按时间差校正创建时间
                        log.putContent("createTime", "${(param.value.toLong() - diffTime)}")
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    continue
                }
                log.putContent(param.key, param.value)
            }
            logProducerClient?.addLog(log)
        }
        LogUtils.log("StatManager", "doReportStat, size = ${statEntities.size}")
    }

    fun release() {
        // Quitting the thread ends all later scheduled work, and clearing instance lets
        // getInstance build a new manager.
        serviceHandler.removeCallbacks(timerRunnable)
        handlerThread.quit()
        instance = null
    }

    fun saveStat(statEntity: StatEntity) {
        // Adding an event cancels any pending stop. At 30 queued events a batch is sent at once on
        // the calling thread; below that, the timer is restarted only if it was paused.
        statEntities.add(statEntity)
        serviceHandler.removeCallbacks(stopTimerRunnable)
        LogUtils.log("StatManager", "saveStat, statEntity = $statEntity; size = ${statEntities.size}")
        if (statEntities.size >= 30) {
            this.prepareReportStat()
        } else if (timerStopped.compareAndSet(true, false)) {
            serviceHandler.postDelayed(timerRunnable, 15000)
        }
    }

    fun setStopCallback(stopCallback: StopCallback?) {
        this.stopCallback = stopCallback!!
    }

    interface StopCallback {
        fun onStop()
    }

    internal inner class StatTimerRunnable : Runnable {
        override fun run() {
            LogUtils.log("StatManager", "on StatTimerRunnable start")
            //开始去处理统计队列
            prepareReportStat()
        }
    }

    internal inner class StopTimerRunnable : Runnable {
        override fun run() {
            // Runs 30 s after the queue was found empty, unless a saveStat in the meantime removed
            // it.
            stopCallback?.onStop()
        }
    }
}
