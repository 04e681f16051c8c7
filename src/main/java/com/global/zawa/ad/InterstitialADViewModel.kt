/*
 * Decides when to show mediation interstitial ads for three triggers: leaving, instant messaging,
 * and refresh. On creation, and only when ads are enabled, it registers itself as the SDK's
 * interstitial listener, loads the last cancel-ad time from preferences, and fetches the placement
 * switches in the background. Each check method first consults those switches, then applies its
 * own rule: a time window, a call count or a refresh count. SDK callbacks are logged as stats
 * under the scene's short name.
 */
package com.global.zawa.ad

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.ad.NativeAdCacheViewModel
import app.core.base.event.LiveEvent
import app.core.SpHelper
import app.adjust.StatManager
import app.core.refresh.listener.RefreshListener
import com.global.repository.net.simple.simpleSafeLaunch
import com.global.stat.StatEntity
import com.global.zawa.ad.request.ADConfigRequest
import com.zeus.gmc.sdk.mobileads.mintmediation.interstitial.InterstitialAd
import com.zeus.gmc.sdk.mobileads.mintmediation.interstitial.InterstitialAdListener
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.error.Error
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.model.Scene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class InterstitialADViewModel : ViewModel(), InterstitialAdListener, RefreshListener {

    /**
     * Counts instant-messaging triggers; an ad is tried only when the count reaches 5.
     */
    private val imAdCount = AtomicInteger(0)
    /**
     * Raised by onRefresh and tested by checkRefreshAdShow, so both share this count.
     */
    private val refreshAdCount = AtomicInteger()
    /**
     * Millisecond timestamp of the last shown cancel ad; it starts at 0 until the stored value
     * loads on the IO dispatcher.
     */
    private var lastCancelAdTime = 0L

    val adShowEvent = LiveEvent<Boolean>()

    /**
     * Stays null until the config request finishes, so every placement passes until then.
     */
    private var interstitialAds: MutableList<InterstitialAdData>? = null

    init {
        if (NativeAdCacheViewModel.isAdEnabled()) {
            InterstitialAd.setAdListener(this)
            viewModelScope.launch(Dispatchers.IO) {
                lastCancelAdTime = SpHelper.getInstance("zawa_config").getLong("showCancelAdTime", 0L)
            }
            simpleSafeLaunch({
                interstitialAds = ADConfigRequest().getADConfig()?.interstitial
            }, false)
        }
    }

    /**
     * The first entry whose adName equals the given name decides. An empty or missing config, or
     * no match, lets the ad through.
     */
    private fun isAdEnabled(name: String): Boolean {
        //如果配置没有返回可通过，有支持默认通过
        if (interstitialAds.isNullOrEmpty()) {
            return true
        }
        interstitialAds?.forEach {
            if (TextUtils.equals(name, it.adName)) {
                return it.enable
            }
        }
        return true
    }

    /**
     * Skips the ad if a cancel ad was shown in the last 300000 ms. The time is saved only when an
     * ad was actually requested, so the window survives restarts.
     */
    fun checkShouldShowCancelAD() {
        val isEnable = isAdEnabled(
            InterstitialAdData.toShortName(InterstitialAdData.CANCEL)
        )
        if (!isEnable) {
            return
        }
        //退出时显示广告，5分钟内最多显示一次
        if (System.currentTimeMillis() - lastCancelAdTime > 5 * 60 * 1000) {
            if (showAdIfReady(InterstitialAdData.CANCEL)) {
                lastCancelAdTime = System.currentTimeMillis()
                viewModelScope.launch(Dispatchers.IO) {
                    SpHelper.getInstance("zawa_config").putLong("showCancelAdTime", lastCancelAdTime)
                }
            }
        }
    }

    fun checkImAdShow() {
        val isEnable = isAdEnabled(
            InterstitialAdData.toShortName(InterstitialAdData.IM)
        )
        if (!isEnable) {
            return
        }

        // If no ad is ready, the count steps back from 5 to 4, so the next call reaches 5 again
        // and retries.
        if (imAdCount.incrementAndGet() == 5) {
            if (!showAdIfReady(InterstitialAdData.IM)) {
                imAdCount.decrementAndGet()
            }

        }
    }

    fun checkRefreshAdShow() {
        val isEnable = isAdEnabled(
            InterstitialAdData.toShortName(InterstitialAdData.REFRESH)
        )
        if (!isEnable) {
            return
        }
        // With the count at 3, a missing ad steps it back to 2. The next onRefresh brings it back
        // to 3, so the ad is retried on that refresh.
        if (refreshAdCount.get() % 3 == 0) {
            if (!showAdIfReady(InterstitialAdData.REFRESH)) {
                refreshAdCount.decrementAndGet()
            }
        }
    }

    /**
     * Returns true only when the SDK reported ready and showAd was called for the scene.
     */
    private fun showAdIfReady(scene: String): Boolean {
        if (InterstitialAd.isReady()) {
            InterstitialAd.showAd(scene)
            return true
        }
        return false
    }

    override fun onRefresh() {
        refreshAdCount.incrementAndGet()
        // Tells observers a refresh happened; the refresh count has already been raised for
        // checkRefreshAdShow.
        adShowEvent.postValue(true)
    }

    override fun onInterstitialAdClicked(scene: Scene?) {
        // A null or unknown scene name is logged as an empty short name.
        StatManager.logEvent(
            "ad",
            StatEntity("interstitial_click", scene = InterstitialAdData.toShortName(scene?.n))
        )
    }

    override fun onInterstitialAdShowed(scene: Scene?) {
        StatManager.logEvent(
            "ad",
            StatEntity("interstitial_show", "success", InterstitialAdData.toShortName(scene?.n))
        )
    }

    override fun onInterstitialAdClosed(scene: Scene?) {

    }

    override fun onInterstitialAdShowFailed(scene: Scene?, error: Error?) {
        StatManager.logEvent(
            "ad",
            StatEntity("interstitial_show", "fail", InterstitialAdData.toShortName(scene?.n))
        )
    }

    override fun onInterstitialAdAvailabilityChanged(isAvailable: Boolean) {
    }
}
