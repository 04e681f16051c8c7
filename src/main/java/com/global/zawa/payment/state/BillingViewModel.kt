package com.global.zawa.payment.state

import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.core.AppContextHolder
import app.core.ToastUtils
import app.core.base.event.LiveEvent
import app.ui.ext.BaseViewModel
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.global.net.base.safeLaunch
import com.global.repository.net.simple.simpleSafeLaunchWithUI
import com.kisskiss.tagged.R
import com.global.zawa.payment.request.BillingRequest
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

abstract class BillingViewModel(private val accountId: String?) : BaseViewModel() {

    /**
     * The BillingRequest is only built the first time billingRequest is read.
     */
    private val billingRequestLazy = lazy { BillingRequest() }
    private val billingRequest get() = billingRequestLazy.value

    /**
     * One-shot events that go true after a subscription or in-app purchase is finalized and false
     * when one fails; they are separate from the base loading flag.
     */
    val subsLoading = LiveEvent<Boolean>()
    val inAppLoading = LiveEvent<Boolean>()

    /**
     * Records whether the last setup callback reported success; ensureConnected reads it to skip
     * startConnection.
     */
    private val connected = AtomicBoolean(false)

    /**
     * The one listener registered on the client, so every update from a launched flow lands here
     * and reads its orderId and subscription fields.
     */
    private val purchasesListener = MyPurchasesUpdatedListener()

    /**
     * Built once with pending purchases enabled; the connection itself is opened lazily by
     * ensureConnected.
     */
    private var billingClient = BillingClient
        .newBuilder(AppContextHolder.context)
        .setListener(purchasesListener)
        .enablePendingPurchases()
        .build()
    /**
     * Holds the context of the purchase in progress, since Play's callback does not carry the
     * server order id; orderId and subscription must be set before a result arrives.
     */
    inner class MyPurchasesUpdatedListener : PurchasesUpdatedListener {

        var orderId: String? = null
        var subscription = true

        // An OK code with no purchases still counts as a failure with reason 1; cancellation shows
        // the cancel toast, and other codes append the response code to the reason, so a code of 7
        // yields 1_7.
        override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> {
                    if (purchases.isNullOrEmpty()) {
                        onPurchaseFail(subscription, R.string.vip_pay_error, "1", orderId)
                        return
                    }
                    // Each purchase is verified and finalized independently.
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                }
                BillingResponseCode.USER_CANCELED -> {
                    onPurchaseFail(subscription, R.string.vip_pay_cancel, "1_" + billingResult.responseCode, orderId)
                }
                else -> {
                    onPurchaseFail(subscription, R.string.vip_pay_error, "1_" + billingResult.responseCode, orderId)
                }
            }
        }

        // Nothing happens without an order id, because the backend check needs it. A false
        // verification result returns without acknowledging or consuming, while a thrown error
        // reports failure with reason 2.
        fun handlePurchase(purchase: Purchase) {
            // The local copy is captured by the coroutine; the error handler instead reads the
            // field through the outer label.
            val orderId = orderId ?: return
            safeLaunch({
                loading.postValue(true)
                val authSuccess = billingRequest.authPayResult(orderId, purchase.purchaseToken)
                if (!authSuccess) return@safeLaunch

                // Subscriptions are acknowledged and stay owned; in-app items are consumed so the
                // same product can be bought again.
                if (subscription) {
                    acknowledgePurchase(purchase)
                } else {
                    consumePurchase(purchase)
                }
            }, {
                onPurchaseFail(
                    subscription,
                    R.string.vip_pay_error,
                    "2",
                    this@MyPurchasesUpdatedListener.orderId
                )
            })
        }

        // Acts only when the state equals 1 and the purchase is not yet acknowledged; any other
        // state just clears loading, and an already acknowledged purchase in state 1 does nothing.
        fun acknowledgePurchase(purchase: Purchase) {
            val state = purchase.purchaseState
            if (state == 1) {
                //没有被acknowledge
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    // On success the callback clears loading, raises the matching event, shows the
                    // success toast and reports success with an empty reason; otherwise it reports
                    // failure with the response code appended.
                    billingClient.acknowledgePurchase(
                        acknowledgePurchaseParams,
                        AcknowledgePurchaseResponseListener { billingResult ->
                            if (billingResult.responseCode == 0) {
                                loading.postValue(false)
                                if (subscription) {
                                    subsLoading.postValue(true)
                                } else {
                                    inAppLoading.postValue(true)
                                }
                                ToastUtils.show(
                                    AppContextHolder.context,
                                    R.string.vip_pay_success
                                )
                                onPurchaseResult(subscription, true, errorReason = "", orderId = orderId)
                            } else {
                                onPurchaseFail(
                                    subscription,
                                    R.string.vip_pay_error,
                                    "1_" + billingResult.responseCode,
                                    orderId
                                )
                            }
                        })
                }
            } else {
                loading.postValue(false)
            }
        }

        // Consumes without checking purchase state; the outcome handling matches
        // acknowledgePurchase.
        fun consumePurchase(purchase: Purchase) {
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient.consumeAsync(consumeParams) { billingResult: BillingResult, _: String ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    loading.postValue(false)
                    if (subscription) {
                        subsLoading.postValue(true)
                    } else {
                        inAppLoading.postValue(true)
                    }
                    ToastUtils.show(AppContextHolder.context, R.string.vip_pay_success)
                    onPurchaseResult(subscription, true, errorReason = "", orderId = orderId)
                } else {
                    onPurchaseFail(subscription, R.string.vip_pay_error, "1_" + billingResult.responseCode, orderId)
                }
            }
        }
    }

    /**
     * Steps run in order: connect, create the server order, store it on the shared listener, then
     * launch the flow, so the listener already knows the order when Play answers.
     */
    fun purchase(skuDetails: SkuDetails, activity: ComponentActivity) {
        val isSub = skuDetails.type == BillingClient.SkuType.SUBS
        simpleSafeLaunchWithUI({
            val connected = ensureConnected()
            if (!connected) {
                onPurchaseFail(isSub, errorReason = "1")
                return@simpleSafeLaunchWithUI
            }
            // The returned order id is what handlePurchase later sends to the backend along with
            // the purchase token.
            val orderId = billingRequest.createOrder(2, skuDetails.sku)
            purchasesListener.orderId = orderId
            purchasesListener.subscription = isSub

            val flowParamsBuilder = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(accountId ?: "")
            val extraData = JSONObject().apply {
                put("order_id", orderId)
            }
            flowParamsBuilder.setObfuscatedProfileId(extraData.toString())
            val billingFlowParams = flowParamsBuilder.build()
            val result = billingClient.launchBillingFlow(activity, billingFlowParams)
            val responseCode = result.responseCode
            if (responseCode != BillingResponseCode.OK) {
                // A refused launch reports failure at once; an accepted one reports later through
                // the listener.
                onPurchaseFail(isSub, errorReason = "1_${responseCode}", orderId = orderId)
            }
            // Loading is cleared on the main thread either way, because the launch call only opens
            // Play's purchase screen.
            viewModelScope.launch(Dispatchers.Main) {
                loading.value = false
            }
        }, R.string.vip_pay_error)
    }

    /**
     * 处理没有消耗的商品或未确认的内购
     */
    fun processExistingPurchases(subscription: Boolean) {
        val skuType = if (subscription) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP
        val billingResult = billingClient.queryPurchases(skuType)
        if (billingResult.responseCode == BillingResponseCode.OK) {
            val purchases = billingResult.purchasesList
            if (!purchases.isNullOrEmpty()) {
                val listener = MyPurchasesUpdatedListener()
                for (purchase in purchases) {
                    if (purchase.isAcknowledged) continue
                    val jsonStr = purchase.accountIdentifiers?.obfuscatedProfileId ?: continue
                    listener.orderId = JSONObject(jsonStr).optString("order_id")
                    listener.subscription = subscription
                    listener.handlePurchase(purchase)
                }
            }
        }
    }

    /**
     * Receives null when connecting or the query fails, plus the same flags and activity that were
     * passed to querySkuDetails.
     */
    abstract fun onSkuDetailsResult(
        subscription: Boolean,
        list: List<SkuDetails>?,
        processExistingPurchases: Boolean,
        activity: ComponentActivity?,
    )

    /**
     * The default does nothing; success calls pass an empty reason, while failures pass reasons
     * such as 1, 2 or 1_ followed by a response code.
     */
    open fun onPurchaseResult(
        subscription: Boolean,
        success: Boolean,
        channel: String = "google_pay",
        errorReason: String,
        orderId: String? = null
    ) {
    }

    /**
     * Posts to the main thread so LiveEvent values can be set directly. It resets the shared order
     * id, clears the general and the matching loading flag, toasts only for a positive resource id
     * (the default 0 shows nothing), then reports failure.
     */
    private fun onPurchaseFail(
        isSub: Boolean,
        @StringRes errorToast: Int = 0,
        errorReason: String,
        orderId: String? = null,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            purchasesListener.orderId = ""
            loading.value = false
            if (isSub) {
                subsLoading.value = false
            } else {
                inAppLoading.value = false
            }
            if (errorToast > 0) {
                ToastUtils.show(AppContextHolder.context, errorToast)
            }
            onPurchaseResult(isSub, false, errorReason = errorReason, orderId = orderId)
        }
    }

    /**
     * 获取商品信息
     *
     * @param skuIds                    商品ID
     * @param subscription              是否是订阅
     * @param processExistingPurchases  是否处理未消耗或未确认的商品
     */
    suspend fun querySkuDetails(
        skuIds: List<String>,
        subscription: Boolean,
        processExistingPurchases: Boolean = true,
        activity: ComponentActivity? = null,
    ) {
        // Returns before the query completes: results arrive later through onSkuDetailsResult on
        // the main thread, while existing purchases are handled right after the request is sent.
        val connected = ensureConnected()
        if (!connected) {
            onSkuDetailsResult(subscription, null, processExistingPurchases, activity)
            return
        }
        val skuType = if (subscription) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(skuIds)
            .setType(skuType)
            .build()
        billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
            viewModelScope.launch(Dispatchers.Main) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // Results are reordered to follow skuIds.
                    val list = matchSkuDetails(skuIds, skuDetailsList)
                    onSkuDetailsResult(subscription, list, processExistingPurchases, activity)
                } else {
                    onSkuDetailsResult(subscription, null, processExistingPurchases, activity)
                }
            }
        }
        if (processExistingPurchases) {
            processExistingPurchases(subscription)
        }
    }

    /**
     * A single result is returned unchanged; otherwise details follow the order of skuIds, ids
     * with no match are dropped and a repeated id adds the same details twice. For example, ids
     * [b, a] with results [a, b] give [b, a].
     */
    private fun matchSkuDetails(
        skuIds: List<String>,
        skuDetailsList: MutableList<SkuDetails>?
    ): List<SkuDetails>? {
        if (skuDetailsList == null) return null
        if (skuDetailsList.size == 1) return skuDetailsList
        val list = mutableListOf<SkuDetails>()
        //按照skuIds的顺序对详情排序
        for (id in skuIds) {
            for (details in skuDetailsList) {
                if (TextUtils.equals(details.sku, id)) {
                    list.add(details)
                    break
                }
            }
        }
        return list
    }

    /**
     * Turns startConnection into a suspend call that resumes exactly once: true immediately when
     * already connected, otherwise the first setup or disconnect callback decides. The hasCont
     * flag stops a later callback, such as a disconnect after a successful setup, from resuming a
     * second time, which would throw.
     */
    private suspend fun ensureConnected() = suspendCoroutine<Boolean> { cont ->
        val hasCont = AtomicBoolean(false)
        //已经连接了
        if (connected.get()) {
            if (hasCont.compareAndSet(false, true)) {
                cont.resume(true)
            }
            return@suspendCoroutine
        }

        //未连接
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                if (hasCont.compareAndSet(false, true)) {
                    connected.set(false)
                    cont.resume(false)
                }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    if (hasCont.compareAndSet(false, true)) {
                        connected.set(true)
                        cont.resume(true)
                    }
                } else {
                    if (hasCont.compareAndSet(false, true)) {
                        connected.set(false)
                        cont.resume(false)
                    }
                }
            }
        })
    }
}
