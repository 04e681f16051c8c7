/*
 * Holds the main screen's state and background work: it builds the tab fragments and tab items
 * from the configured tab list, moves user info from the shared model into its own LiveData, and
 * starts boot, cookie, ad-source, RTM login and heartbeat requests. buildFragments and
 * buildTabItems walk the same appTabs list in the same order, so the fragment at each position
 * lines up with the tab item at that position. In ad mode, buildFragments arms resetPending, and
 * checkResetMainView later uses it up to restart from the splash screen.
 */
package com.global.zawa

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.global.repository.ShareViewModel
import com.global.repository.config.ConfigRequest
import com.global.repository.net.simple.simpleSafeLaunch
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.call.RtmManager
import com.global.zawa.call.request.CallRequest
import com.global.zawa.message.MessageFragment
import com.global.zawa.mine.MineFragment
import app.core.AppContextHolder
import app.core.SpHelper
import app.core.ToastUtils
import app.repo.config.AppConfigManager
import app.adjust.StatManager
import app.main.MainTabInfo
import app.call.CallNavigator
import app.home.matching.HomeMatchingFragment
import app.home.HomePresenter
import app.misaren.CookieHelper
import app.core.base.event.LiveEvent
import com.kisskiss.tagged.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class MainViewModel : ViewModel() {

    /**
     * Compared with shareViewModel.userLevelEvent in updateUserInfo. Only when the event equals
     * this value is the pending user info taken.
     */
    private val mainTabIndex = 3
    private val configRequest: ConfigRequest by lazy { ConfigRequest() }
    val userInfoLiveData = MutableLiveData<UserInfo>()
    val resetSignal = LiveEvent<Boolean>()
    private var loginCallStarted = false
    private val callRequest: CallRequest by lazy { CallRequest() }

    // 心跳定时器: 1s 后首次上报, 之后每 180s 上报一次
    private var heartbeatTimer: Timer? = null

    /**
     * Set by buildFragments in ad mode and cleared by checkResetMainView. The restart therefore
     * runs at most once for each time the flag is armed.
     */
    private val resetPending = AtomicBoolean(false)

    fun checkResetMainView(force: Boolean = false) {
        if (force || ShareViewModel.userLevel == 2) {
            // compareAndSet lets only one caller win when several calls race. Calls made before
            // buildFragments arms the flag do nothing.
            if (resetPending.compareAndSet(true, false)) {
                // 提示新功能后重新打开启动页
                viewModelScope.launch {
                    val ctx = AppContextHolder.context
                    ToastUtils.show(ctx, ctx.getString(R.string.new_features))
                    delay(1000L)
                    val intent = Intent()
                    intent.component = ComponentName(
                        AppContextHolder.context.packageName,
                        "com.global.zawa.splash.SplashActivity"
                    )
                    // The activity is started from the application context, which requires
                    // NEW_TASK. CLEAR_TASK drops the current task, so the splash screen starts
                    // alone.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    AppContextHolder.context.startActivity(intent)
                }
            }
        }
    }

    fun updateUserInfo(shareViewModel: ShareViewModel) {
        val userInfo = shareViewModel.userInfoLiveData.value
        // Users with userLevel 2 or userType above 1 never receive the pending info here.
        if (userInfo != null && (userInfo.userLevel == 2 || userInfo.userType > 1)) {
            return
        }
        // The shared userInfo and event are cleared after the copy, so each hand-off is used once.
        // These LiveData values are set with setValue, so this method must run on the main thread.
        if (shareViewModel.userLevelEvent.value == mainTabIndex) {
            userInfoLiveData.value = shareViewModel.userInfo
            shareViewModel.userLevelEvent.value = 0
            shareViewModel.userInfo = null
        }
    }

    fun buildFragments(): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        val enableAd = AppContextHolder.context.resources.getBoolean(R.bool.enable_ad)
        val adMode = enableAd && ShareViewModel.isEligible
        // In ad mode the Home tab is the matching page.
        val home: () -> Fragment = if (adMode) ::HomeMatchingFragment else ::HomePresenter
        AppConfigManager.getInstance().appTabs?.forEach {
            when (it) {
                "Home" -> fragments.add(home())
                "Message" -> fragments.add(MessageFragment())
                "Mine" -> fragments.add(MineFragment())
            }
        }
        // This covers an appTabs that is null, empty, or holds only unknown names. The fallback
        // order matches the fallback in buildTabItems.
        if (fragments.isEmpty()) {
            fragments.add(home())
            fragments.add(MessageFragment())
            fragments.add(MineFragment())
        }
        if (adMode) {
            resetPending.set(true)
        }
        return fragments
    }

    fun buildTabItems(): List<MainTabInfo> {
        val tabs = mutableListOf<MainTabInfo>()
        AppConfigManager.getInstance().appTabs?.let { list ->
            StatManager.logEvent("ab_test", StatEntity("tab", list.toString()))
            list.forEach {
                when (it) {
                    "Home" -> tabs.add(MainTabInfo(it, R.drawable.home_sel_icon, R.drawable.home_unsel_icon))
                    "Message" -> tabs.add(MainTabInfo(it, R.drawable.msg_sel_icon, R.drawable.msg_unsel_icon))
                    "Mine" -> tabs.add(MainTabInfo(it, R.drawable.mine_sel_icon, R.drawable.mine_unsel_icon))
                }
            }
        }
        if (tabs.isEmpty()) {
            tabs.add(MainTabInfo("Home", R.drawable.home_sel_icon, R.drawable.home_unsel_icon))
            tabs.add(MainTabInfo("Message", R.drawable.msg_sel_icon, R.drawable.msg_unsel_icon))
            tabs.add(MainTabInfo("Mine", R.drawable.mine_sel_icon, R.drawable.mine_unsel_icon))
        }
        return tabs
    }

    fun findMessageTabIndex(): Int {
        AppConfigManager.getInstance().appTabs?.let { list ->
            list.forEach {
                if (TextUtils.equals(it, "Message")) {
                    return list.indexOf(it)
                }
            }
        }
        // Used when appTabs is null or has no "Message" entry. It matches Message's position in
        // the default Home, Message, Mine order.
        return 1
    }

    fun initLocalConfig() {
        // localInitialized lives in the companion object, so the boot report is sent once for all
        // instances until setInitialized resets it.
        if (!localInitialized) {
            localInitialized = true
            simpleSafeLaunch({
                configRequest.reportAppBoot()
            }, false)
        }
        simpleSafeLaunch({
            CookieHelper.INSTANCE.syncCookies()
            val installFrom = StatEntity.installFrom
            if (!TextUtils.isEmpty(installFrom)) {
                val sp = SpHelper.getInstance("zawa_config")
                // The stored key stops later calls from requesting the ad source again. Cookie
                // sync still runs on every call.
                if (!sp.contains("report_source")) {
                    sp.put("report_source", ConfigRequest().reportAdSource(installFrom))
                }
            }
        }, false)
    }

    fun loginCallRtm() {
        // The flag is set before launching, so later calls on this instance return at once,
        // whatever the request's outcome.
        if (loginCallStarted) return
        loginCallStarted = true
        simpleSafeLaunch({
            val token = callRequest.getAgoraToken(2, "")
            val userId = SpHelper.getInstance("zawa_config").getString("user_id")
            // The token is fetched first, even when no user_id is stored, and login is then
            // skipped.
            if (userId != null) {
                RtmManager.instance.login(token, userId, null)
            }
        }, false)
    }

    fun startCall(userInfo: UserInfo) {
        val bundle = Bundle()
        bundle.putParcelable("to_user_info", userInfo)
        bundle.putString("channel", "strategy")
        bundle.putInt("call_status", 2)
        CallNavigator.INSTANCE.openVideoCallIn(AppContextHolder.context, bundle)
    }

    fun toggleHeartbeat(pause: Boolean) {
        if (pause) {
            // A cancelled java.util.Timer cannot take new tasks, so the field is nulled and
            // resuming builds a fresh Timer.
            heartbeatTimer?.cancel()
            heartbeatTimer = null
        } else if (heartbeatTimer == null) {
            heartbeatTimer = Timer().apply {
                // run executes on the Timer's own thread, and each tick only launches the
                // heartbeat request.
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        simpleSafeLaunch({
                            configRequest.reportHB()
                        }, false)
                    }
                }, 1000L, 180_000L)
            }
        }
    }

    companion object {
        /**
         * Shared across all MainViewModel instances in the process, unlike loginCallStarted.
         */
        private var localInitialized = false

        fun setInitialized(value: Boolean) {
            localInitialized = value
        }
    }
}
