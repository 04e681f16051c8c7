/*
 * Drives the home screen: it loads greeting members after IM login, fetches the matching count,
 * sends greeting scripts, handles the match screen's result and runs a three-minute countdown.
 * Network work goes through safeLaunch or simpleSafeLaunch, and results reach the UI through
 * LiveEvent, MutableLiveData and ObservableField. AtomicBoolean guards drop overlapping loads
 * instead of queuing them. A java.util.Timer drives the countdown and updates the observable
 * fields from its own thread. startCountTimer starts the countdown only when no task exists, and
 * resetCountdown clears it so it can start again.
 */
package com.global.zawa.home

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.global.net.base.safeLaunch
import com.global.nimlib.login.IMLoginManager
import com.global.repository.ShareViewModel
import com.global.repository.net.simple.simpleSafeLaunch
import com.global.zawa.home.greeting.data.GreetingUserRequest
import com.global.zawa.home.match.data.HomeMatchingRequest
import com.global.zawa.home.match.data.MatchingCountData
import com.global.zawa.home.match.data.MatchingUserData
import app.core.base.event.LiveEvent
import app.core.SpHelper
import app.chat.MessageHelper
import app.common.home.greeting.event.GreetingClick
import app.common.home.greeting.event.GreetingMembers
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData

class HomeViewModel : ViewModel(), IMLoginManager.OnLoginListener {
    var isVisible = false

    private var countTimer: java.util.Timer? = null
    private var countTask: CountdownTask? = null

    val title = ObservableField<String>()
    val emptyState = ObservableField<Boolean>()

    val refreshEvent = LiveEvent<Boolean>()

    //匹配数量
    val matchingCountData = LiveEvent<MatchingCountData>()

    //Greeting
    val greetingEvent = LiveEvent<GreetingClick>()

    //匹配倒计时
    val countdownText = ObservableField<String>()
    /**
     * 2 is set on reset and when the countdown expires, and 0 when the timer starts.
     */
    val countdownState = ObservableField<Int>(2)

    val greetingMembers = MutableLiveData<GreetingMembers>()
    val greetingReady = LiveEvent<Boolean>()

    //是否正在加载
    private val loadingGuard = AtomicBoolean(false)

    /**
     * Lets only one matching-count request run at a time; overlapping calls return at once.
     */
    private var matchingFetching = AtomicBoolean(false)

    private val greetingUserRequest by lazy { GreetingUserRequest() }

    /**
     * If IM is already logged in when the model is created, greetings load the same way as after a
     * login callback.
     */
    init {
        if (IMLoginManager.instance.isLoggedIn()) {
            onIMLoginSuccess()
        }
    }

    fun getGreetingMembers(isManual: Boolean = false) {
        if (ShareViewModel.isEligible) {
            return
        }
        // greetingShown is static, so the automatic load runs once per process; manual calls skip
        // this check.
        if (!isManual && greetingShown) {
            emptyState.set(true)
            return
        }
        // A call made while a load is in progress returns without doing anything.
        if (!loadingGuard.compareAndSet(false, true)) return
        safeLaunch({
            //GreetingAPI
            val res = greetingUserRequest.getGreetingData(true)
            // An empty user list posts nothing, but the load still counts as shown and emptyState
            // is still set.
            if (!res.users.isNullOrEmpty()) {
                greetingMembers.postValue(
                    GreetingMembers(res.users, isManual))
            }
            greetingShown = true
            withContext(Dispatchers.Main) {
                emptyState.set(true)
            }
            // Keeps the guard held for 500 ms after a successful load, so repeated taps in that
            // window are ignored; the error path releases it at once.
            delay(500)
            loadingGuard.set(false)
        }, { loadingGuard.set(false); emptyState.set(true)})
    }

    fun getMatchingCount() {
        if (!matchingFetching.compareAndSet(false, true)) return
        simpleSafeLaunch({
            try {
                val count = HomeMatchingRequest().getMatchingCount()
                matchingCountData.postValue(count)
            } finally {
                // The flag is released in finally, so a failed request does not block later
                // fetches.
                matchingFetching.set(false)
            }
        }, false)
    }

    /** 处理 Greeting 事件 */
    fun handleGreetingEvent(liveHubId: String, itemPosition: Int, fromPopGuide: Boolean = false) {
        // The script is fetched and sent to liveHubId before the click event is posted, so the UI
        // reacts only after the message has gone out.
        simpleSafeLaunch({
            val script = greetingUserRequest.getGreetingScript(liveHubId)
            MessageHelper.INSTANCE.sendTextMessage(script, liveHubId)
            greetingEvent.postValue(GreetingClick(itemPosition, fromPopGuide))
        })
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        when {
            // Returns true only for request 345 with RESULT_OK. A type-2 result that carries a
            // matched user id sends a cancel-call message.
            requestCode == 345 && resultCode == Activity.RESULT_OK -> {
                //数量
                data?.getParcelableExtra<MatchingCountData>("key_bundle")?.apply {
                    matchingCountData.value = this
                }
                //取消
                data?.getParcelableExtra<MatchingUserData>("result")?.apply {
                    if (type == 2 && !TextUtils.isEmpty(matchedUserId)) {
                        simpleSafeLaunch({
                            greetingUserRequest.sendCancelCallMessage(matchedUserId, ShareViewModel.userId)
                        }, false)
                    }
                }
                return true
            }
            else -> return false
        }
    }

    fun resetCountdown() {
        // Can be called repeatedly; clearing countTask is what lets startCountTimer run again.
        countdownState.set(2)
        countTask?.cancel()
        countTimer?.cancel()
        countTask = null
        countTimer = null
    }

    fun startCountTimer() {
        // Does nothing while a countdown is already running.
        if (countTask == null) {
            countTask = CountdownTask()
            countTimer = Timer()
            // First tick after 1 s, then one tick each second.
            countTimer!!.schedule(countTask!!, 1000, 1000)
            countdownState.set(0)
            viewModelScope.launch(Dispatchers.IO) {  SpHelper.getInstance("zawa_config").putBoolean("showVipAlert", false) }
        }
    }

    override fun onIMLoginSuccess() {
        viewModelScope.launch {
            // Waits 1 s before the automatic greeting load.
            delay(1000)
            getGreetingMembers()
        }
    }

    private inner class CountdownTask : TimerTask() {
        /**
         * 180 s is three minutes. The first tick decrements to 179 and shows "02:59"; when the
         * count reaches 0, the countdown stops.
         */
        private var remainingSeconds = 180

        override fun run() {
            remainingSeconds--
            if (remainingSeconds <= 0) {
                // Cancels its own Timer from inside the running task.
                countdownState.set(2)
                resetCountdown()
                return
            }

            val minutes = remainingSeconds / 60
            val seconds = remainingSeconds % 60
            countdownText.set(String.format("%1\$02d:%2\$02d", minutes, seconds))
        }
    }

    companion object {
        /**
         * Stored in the companion object, so it is shared by every HomeViewModel instance.
         */
        private var greetingShown = false
    }
}
