/*
 * Runs a match request and posts the matched user, or null, to matchResult after a random wait.
 * For video matches (type 2) that have a URL, it downloads the clip into an external-cache folder
 * while a once-a-second Timer enforces a 12-second limit. The result can be posted from one of
 * three places: the request coroutine after its delay if the download has finished, the download
 * callback if the delay has already ended, or the timer with null. The @Volatile flags are shared
 * by the coroutine, the download callback and the timer thread so that these paths can coordinate.
 * clearMatch resets that state and stops the timer before it empties the folder.
 */
package com.global.zawa.home.match

import android.Manifest
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppContextHolder
import app.core.base.event.LiveEvent
import app.core.MediaResultParser
import app.monitor.FileDownloader
import app.adjust.StatManager
import com.global.net.base.safeLaunch
import com.global.stat.StatEntity
import com.global.zawa.home.match.data.HomeMatchingRequest
import com.global.zawa.home.match.data.MatchingCountData
import com.global.zawa.home.match.data.MatchingUserData
import com.kisskiss.tagged.R
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The bundle supplies the match type under "id", the remaining counts under "key_bundle" and the
 * age. Without a bundle, the type stays 0 and the age stays 0.
 */
class HomeMatchingViewModel(bundle: Bundle? = null) : ViewModel() {
    val matchResult = LiveEvent<MatchingUserData?>()

    var downloadPath = ""

    private val matchDir =
        AppContextHolder.context.externalCacheDir?.absolutePath + "/match/"

    private var matchType: Int = 0
    val countData: MatchingCountData?
    val age: Int

    init {
        if (bundle != null) {
            matchType = bundle.getInt("id")
            countData = bundle.getParcelable<MatchingCountData>("key_bundle")
            age = bundle.getInt("age")
        } else {
            countData = null
            age = 0
        }
    }


    private var timeoutTask: TimeoutTask? = null
    private var timer: Timer? = null

    /**
     * The flag is set only when the download finishes, and it is read by getMatchingUser after its
     * delay.
     */
    @Volatile
    private var matchReady = false

    @Volatile
    private var matchedUser: MatchingUserData? = null

    @Volatile
    private var timedOut = false

    val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * What the video match's avatar check shows when the user has no avatar of their own.
     */
    fun getVideoCheckInfo(): Int = R.string.match_real_avatar_tip

    /**
     * The flag is cleared and the timers are stopped before the folder is deleted in the
     * background. The callback then runs on the main thread inside the coroutine.
     */
    fun clearMatch(callback: CoroutineScope.() -> Unit) {
        try {
            matchReady = false
            cancelTimers()
            viewModelScope.launch(Dispatchers.Default) {
                MediaResultParser.clearDir(matchDir)
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on the download callback. If the timer has already fired, only the stat is logged. The
     * user is posted here only when matchedUser is set, meaning the request's delay has already
     * ended; otherwise matchReady lets getMatchingUser post it.
     */
    private fun handleLoadingSuccess() {
        val user = matchedUser
        val params = StatEntity("loading_success", otherUserId = user?.matchedUserId, age = age.toString())
        StatManager.logEvent("video_match", params)
        if (!timedOut) {
            cancelTimers()
            matchReady = true
            matchedUser?.let { matchResult.postValue(it) }
        }
    }

    /**
     * The timeout starts before the download. On failure only matchReady is cleared, so null
     * arrives from the timer.
     */
    private fun downloadVideo(url: String) {
        startTimeout()
        viewModelScope.launch(Dispatchers.Default) {
            MediaResultParser.prepareDir(matchDir)
            downloadPath = "${matchDir}${System.currentTimeMillis()}.mp4"
            FileDownloader().download(url, downloadPath, object : FileDownloader.DownloadListener {
                override fun onProgress(progress: Int) {}
                override fun onFailure(e: Exception) {
                    matchReady = false
                }

                override fun onSuccess(file: File) {
                    handleLoadingSuccess()
                }
            })
        }
    }

    /**
     * A positive type replaces the stored one. If the stored type is 0, no branch below matches,
     * and only the stat is logged.
     */
    fun getMatchingUser(type: Int = 0) {
        if (type > 0) matchType = type


        safeLaunch({
            val data = HomeMatchingRequest().getMatchingUser(matchType)
            StatManager.logEvent(if(matchType == 1) "chat_match" else "video_match", StatEntity("match_success", otherUserId = data.matchedUserId, age = age.toString()))

            decrementMatchCount()
            when (matchType) {
                1 -> {
                    delay((5..8).random() * 1000L)
                    matchResult.postValue(data)
                }

                2 -> {
                    val url = data.videoUrl
                    if (url.isNullOrEmpty()) {
                        delay((5..8).random() * 1000L)
                        matchResult.postValue(null)
                    } else {
                        // matchedUser is cleared so that a download finishing during the delay
                        // cannot post anything yet.
                        matchedUser = null
                        downloadVideo(url)
                        // Example: with a 6 s delay and a download taking 3 s, the result is
                        // posted below. If the download takes 10 s, handleLoadingSuccess posts it.
                        // If the download takes longer than 12 s, the timer posts null.
                        delay((5..8).random() * 1000L)
                        matchedUser = data
                        //如果匹配视频下载成功
                        if (matchReady) {
                            matchResult.postValue(data)
                        }
                    }

                }
            }
        }, {
            // On failure the count is still decremented, and null is posted after 5 to 10 s.
            viewModelScope.launch {
                delay((5..10).random() * 1000L)
                decrementMatchCount()
                matchResult.postValue(null)

            }
        })
    }


    /**
     * Synchronized because both the timer thread and the other threads call it.
     */
    @Synchronized
    private fun cancelTimers() {
        try {
            timeoutTask?.cancel()
            timeoutTask = null
            timer?.cancel()
            timer = null
        } catch (e: Exception) {
        }
    }


    /**
     * Changes the shared countData object in place. Types other than 1 and 2 change nothing.
     */
    private fun decrementMatchCount() {
        when (matchType) {
            1 -> countData?.let {
                it.chatCount--
            }

            2 -> countData?.let {
                it.videoCount--
            }
        }
    }

    /**
     * The task runs immediately and then every second, and timedOut is reset for the new attempt.
     */
    fun startTimeout() {
        timeoutTask?.cancel()
        timedOut = false
        timeoutTask = TimeoutTask()
        timer = Timer()
        timer!!.schedule(timeoutTask, 0L, 1000L)
    }

    inner class TimeoutTask : TimerTask() {
        // 最多等待一段时间，避免一直等待
        private val timeoutMillis = 12000
        /**
         * The clock starts when the task is created, which happens in startTimeout.
         */
        private var startTime = System.currentTimeMillis()

        override fun run() {
            // Example: with ticks at 0, 1000, …, 13000 ms, the first tick past 12000 ms is at
            // 13000 ms, so null is posted then.
            if ((System.currentTimeMillis() - startTime) > timeoutMillis) {
                timedOut = true
                matchResult.postValue(null)
                cancelTimers()
            }
        }
    }

}
