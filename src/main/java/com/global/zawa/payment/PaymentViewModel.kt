/*
 * Loads VIP subscription and gold-coin products from the backend, fills in Play store prices
 * through the inherited SKU lookup, and runs a purchase either through Google Play or through
 * backend payment methods. getVipProductList and getGoldProductList fill the private product lists
 * and call querySkuDetails. onSkuDetailsResult copies the store data into the items by index and
 * posts the lists. The selectedPayment field, set by the caller, is shared state: doPurchase,
 * startPurchase, getPaymentMethodList and createOrderByNative all act on it and do nothing while
 * it is null. onPurchaseResult ends every purchase path by upgrading the user or refreshing the
 * coin balance, and then logs the outcome.
 */
package com.global.zawa.payment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.ComponentActivity
import app.adjust.StatManager
import app.core.AppContextHolder
import app.core.ToastUtils
import app.payment.gold.GoldCoinsData
import com.android.billingclient.api.SkuDetails
import com.global.net.base.safeLaunch
import com.global.repository.ShareViewModel
import com.global.repository.net.simple.simpleSafeLaunch
import com.global.repository.user.data.UserInfo
import com.global.repository.net.simple.simpleSafeLaunchWithUI
import com.global.stat.StatEntity
import com.global.zawa.call.request.CallRequest
import com.global.zawa.payment.request.BillingRequest
import com.global.zawa.payment.request.PaymentData
import com.global.zawa.payment.request.PaymentMethodData
import com.global.zawa.payment.state.BillingViewModel
import com.kisskiss.tagged.R
import androidx.lifecycle.MutableLiveData
import app.core.base.event.LiveEvent
import java.util.TimeZone

/**
 * The user id for BillingViewModel is read once from the LiveData's value at construction, so it
 * can be null and does not follow later changes to the user.
 */
class PaymentViewModel(private val userInfoLiveData: MutableLiveData<UserInfo>) : BillingViewModel(userInfoLiveData.value?.userId) {
    var selectedPayment: PaymentData? = null
    /**
     * Kept in the same order as the SKU id list sent to querySkuDetails, because
     * onSkuDetailsResult pairs the items with the returned details by position.
     */
    private var vipProducts: MutableList<PaymentData>? = null
    private var goldProducts: MutableList<PaymentData>? = null
    val vipProductsLiveData = MutableLiveData<MutableList<PaymentData>>()
    val goldProductsLiveData = MutableLiveData<MutableList<PaymentData>>()
    val goldCoinLiveData = MutableLiveData<GoldCoinsData>()
    val paymentMethodsLiveData = MutableLiveData<List<PaymentMethodData>>()
    /**
     * Receives the created order number, or an empty string when order creation fails or returns
     * nothing.
     */
    val nativeOrderLiveData = LiveEvent<String>()
    var source = ""
    val vipOrderLiveData = LiveEvent<List<String>>()
    private val paymentRequest by lazy { BillingRequest() }

    private val callRequest by lazy { CallRequest() }

    /**
     * For userType 3, supportSingleGoods true keeps only items with showInStrategy set, and false
     * keeps every item; all other user types also keep every item.
     */
    fun getVipProductList(supportSingleGoods: Boolean) {
        loading.value = true
        safeLaunch({
            val list = paymentRequest.getProductList(2, 1)
            val productIds = mutableListOf<String>()
            vipProducts = mutableListOf()
            list.forEach { item ->
                item.priceCurrencyCode = ""
                item.isSub = true
                if (TextUtils.isEmpty(item.exchangePrice)) {
                    item.exchangePrice = "US$" + item.price
                    item.priceCurrencyCode = "USD"
                }
                if (ShareViewModel.userType != 3) {
                    vipProducts?.add(item)
                    productIds.add(item.productId)
                } else if (supportSingleGoods) { //单品
                    if (item.showInStrategy) {
                        vipProducts?.add(item)
                        productIds.add(item.productId)
                    }
                } else { //整套
                    vipProducts?.add(item)
                    productIds.add(item.productId)
                }
            }
            // The ids follow the order of vipProducts, which the index matching in
            // onSkuDetailsResult needs.
            querySkuDetails(productIds, true)
        }, {
            // On failure, null is posted so observers can tell a failed load from an empty list.
            loading.value = false
            vipProductsLiveData.value = null
        })
    }

    fun getGoldProductList() {
        loading.value = true
        safeLaunch({
            val list = paymentRequest.getProductList(2, 2)
            // Stores the same list instance that the loop below changes, so goldProducts holds the
            // adjusted prices.
            goldProducts = list
            val productIds = mutableListOf<String>()
            list.forEach {
                it.priceCurrencyCode = ""
                it.isSub = false
                if (TextUtils.isEmpty(it.exchangePrice)) {
                    it.exchangePrice = "US$" + it.price
                    it.priceCurrencyCode = "USD"
                }
                productIds.add(it.productId)
            }
            querySkuDetails(productIds, false)
        }, {
            loading.value = false
            goldProductsLiveData.value = null
        })
    }

    /**
     * When success is true, store prices are merged into the loaded list and the list is posted.
     * When success is false, the first returned SKU is treated as the detail for selectedPayment,
     * and the purchase goes on directly.
     */
    override fun onSkuDetailsResult(
        vip: Boolean,
        skuDetailsList: List<SkuDetails>?,
        success: Boolean,
        activity: ComponentActivity?
    ) {
        if (success) {
            loading.postValue(false)
            if (vip) {
                vipProducts?.apply {
                    // Store data is copied only when the counts match exactly; with 3 products and
                    // 2 details, nothing is overwritten, yet the list is still posted with the
                    // backend prices.
                    if (!skuDetailsList.isNullOrEmpty() && skuDetailsList.size == this.size) {
                        repeat(this.size) { index ->
                            val skuDetail = skuDetailsList[index]
                            this[index].apply {
                                skuDetails = skuDetail
                                exchangePrice = skuDetail.price
                                this.priceCurrencyCode = skuDetail.priceCurrencyCode
                            }
                        }
                    }
                }
                vipProductsLiveData.postValue(vipProducts)
            } else {
                goldProducts?.apply {
                    if (!skuDetailsList.isNullOrEmpty() && skuDetailsList.size == this.size) {
                        repeat(this.size) { index ->
                            val skuDetail = skuDetailsList[index]
                            this[index].apply {
                                skuDetails = skuDetail
                                exchangePrice = skuDetail.price
                                this.priceCurrencyCode = skuDetail.priceCurrencyCode
                            }
                        }
                    }
                }
                goldProductsLiveData.postValue(goldProducts)
            }
        } else {
            // The purchase goes on only when SKU details, a selected product and an activity are
            // all present; otherwise loading stops and an error toast is shown.
            if (!skuDetailsList.isNullOrEmpty() && selectedPayment != null && activity != null) {
                // continue the purchase with the freshly queried sku details
                selectedPayment!!.skuDetails = skuDetailsList[0]
                startPurchase(activity, false)
            } else {
                loading.postValue(false)
                ToastUtils.show(AppContextHolder.context, R.string.vip_pay_error)
            }
        }
    }

    /**
     * Google Play is used when the user is eligible or when forceGooglePay is true; otherwise the
     * backend payment-method list is fetched. Nothing happens if there is no selection or it has
     * no SKU details yet.
     */
    private fun startPurchase(activity: ComponentActivity, forceGooglePay: Boolean) {
        selectedPayment?.run {
            this.skuDetails?.let { skuDetails ->
                val isSub = skuDetails.type == "subs"
                val loginStatus = ShareViewModel.isEligible
                // Every fallback in getPaymentMethodList calls back in with forceGooglePay true,
                // so the two methods cannot call each other in a loop.
                if (!loginStatus && !forceGooglePay) {
                    getPaymentMethodList(activity)
                } else {
                    StatManager.logEvent(
                        if (isSub) "vip" else "coins",
                        StatEntity(
                            "click",
                            source = source,
                            sku_id = skuDetails.sku,
                            payment_channel_name = "google_play",
                            sku_price = skuDetails.price
                        )
                    )
                    purchase(skuDetails, activity)
                }
            }
        }
    }

    // result delivered back by the payment page for the selected product
    fun handlePurchaseResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        channel: String
    ): Boolean {
        // Only this request code with RESULT_OK is handled, and it returns true even when data is
        // missing or the id does not match, so the caller treats the result as consumed.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val bundle = data.getBundleExtra("key_bundle")
                val result = bundle?.getBoolean("result") ?: false
                val outTradeNo = bundle?.getString("id")
                selectedPayment?.run {
                    // A result whose returned id differs from the selected product is ignored.
                    if (TextUtils.equals(outTradeNo, productId)) {
                        if (isSub) {
                            // The loading flag for the matching product type is set to the result
                            // value.
                            subsLoading.value = result
                        } else {
                            inAppLoading.value = result
                        }
                        if (result) {
                            onPurchaseResult(isSub, result, channel, "")
                        }
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * A success upgrades the user (VIP) or re-syncs the balance (coins). Both outcomes are logged;
     * on failure sub_id becomes "reason/orderId", for example "102/" when there is no order id.
     */
    override fun onPurchaseResult(isVip: Boolean, success: Boolean, channel: String, errorReason: String, lastSubOrderId: String?) {

        if (success) {
            if (isVip) {
                upgradeUserToVip()
            } else {
                syncGoldCoin(true)
            }
        }

        StatManager.logEvent(
            if (isVip) "vip" else "coins",
            StatEntity(
                if (success) "success" else "fail",
                source = source,
                sub_id = if (success) lastSubOrderId?:"" else "$errorReason/${lastSubOrderId ?:""}",
                payment_channel_name = channel,
                sku_id = selectedPayment?.productId,
                sku_price = "${selectedPayment?.price}"
            )
        )
    }

    /**
     * Logs two purchase events for the selected product: a generic one and a second one, either
     * "subscribe" or "add_to_cart".
     */
    private fun reportPurchaseEvent(isVip: Boolean) {
        selectedPayment?.run {
            StatManager.logPurchase("purchase", price, productId)
            StatManager.logPurchase(if (isVip) "subscribe" else "add_to_cart", price, productId)
        }
    }

    fun syncGoldCoin(purchaseGold: Boolean) {
        if(purchaseGold) {
            reportPurchaseEvent(false)
        }
        simpleSafeLaunch({
             // The balance is truncated to an Int, and purchaseGold travels with it so observers
             // can tell whether a purchase caused the update.
             val balance = callRequest.requestBalance()
             goldCoinLiveData.postValue(GoldCoinsData(balance.toInt(), purchaseGold))
         }, showToast = false)

    }

    private fun upgradeUserToVip() {
        reportPurchaseEvent(true)
        // The same object is set again so observers get the new userLevel; because this uses the
        // value setter, it must run on the main thread.
        userInfoLiveData.value?.apply {
            userLevel = 2
            userInfoLiveData.value = this
        }
    }

    /**
     * Returns null when the list has not loaded or the position is out of range, so the caller
     * needs no bounds check of its own.
     */
    fun getProductAt(vip: Boolean, position: Int): PaymentData? {
        return if (vip) {
            val products = vipProducts
            if (products != null && position in 0 until products.size) {
                products[position]
            } else null
        } else {
            val products = goldProducts
            if (products != null && position in 0 until products.size) {
                products[position]
            } else null
        }
    }

    /**
     * Logs a page click, then fetches the payment channels for the device's time zone, sending 1
     * for subscriptions and 0 for coins. Any failure or empty answer falls back to Google Play.
     */
    fun getPaymentMethodList(activity: ComponentActivity) {
        selectedPayment?.run {
            StatManager.logEvent(
                if (isSub) "vip" else "coins",
                StatEntity(
                    "page_click",
                    source = source,
                    sku_id = productId,
                    sku_price = "${selectedPayment?.price}"
                )
            )

            loading.value = true
            safeLaunch({

                paymentRequest.getPaymentList(TimeZone.getDefault().id, if (isSub) 1 else 0).apply {
                    loading.postValue(false)
                    // With no alternative channels, the purchase goes straight to Google Play.
                    if (isNullOrEmpty()) {
                        startPurchase(activity, true)
                    } else {
                        // With exactly one channel, a blank URL sends the purchase to Google Play;
                        // otherwise the URL gets the product parameters and the one-item list is
                        // posted.
                        if (size == 1) {
                            forEach {
                                if (TextUtils.isEmpty(it.url))
                                    startPurchase(activity, true)
                                else {
                                    it.url = buildPayUrl(it.url!!, this@run, it.description)
                                    paymentMethodsLiveData.postValue(this@apply)
                                }
                                StatManager.logEvent(
                                        if (isSub) "vip" else "coins",
                                        StatEntity(
                                                "click",
                                                source = source,
                                                sku_id = productId,
                                                payment_channel_name = it.description,
                                                sku_price = "${this@PaymentViewModel.selectedPayment?.price}"
                                        )
                                )
                                return@forEach
                            }
                        } else {
                            // With several channels, only the non-empty URLs are rewritten, and
                            // the whole list is posted so the UI can offer each one.
                            forEach {
                                val url = it.url
                                if (!url.isNullOrEmpty()) {
                                    it.url = buildPayUrl(url, this@run, it.description)
                                }
                            }
                            paymentMethodsLiveData.postValue(this)
                        }
                    }
                }
            }, {
                // A failed request also falls back to Google Play.
                startPurchase(activity, true)
            })
        }
    }

    /**
     * Adds the parameters with "&" when the URL already has a query and with "?" otherwise. The
     * currency falls back to "US" and the amount to the backend price when no SKU details exist;
     * for example "pay" becomes "pay?productId=p1&currency=USD&amount=$4.99&desc=Card".
     */
    private fun buildPayUrl(url: String, selectedProduct: PaymentData, description: String?): String {
        return if (url.contains("?")) {
            "$url&productId=${selectedProduct.productId}&currency=${selectedProduct.skuDetails?.priceCurrencyCode?:"US"}&amount=${selectedProduct.skuDetails?.price?:selectedProduct.price}&desc=${description}"
        } else {
            "$url?productId=${selectedProduct.productId}&currency=${selectedProduct.skuDetails?.priceCurrencyCode?:"US"}&amount=${selectedProduct.skuDetails?.price?:selectedProduct.price}&desc=${description}"
        }
    }


    /**
     * Creates an order on the backend for the chosen channel. An empty order number or an
     * exception posts an empty string and reports a failure with error reason "102".
     */
    fun createOrderByNative(paymentMethodData: PaymentMethodData) {
        selectedPayment?.run {
            val isSub = this.isSub
            safeLaunch({
                loading.postValue(true)
                val orderNo =
                    paymentRequest.createNativeOrder(
                        paymentMethodData.payPlatform,
                        productId,
                        paymentMethodData.pmId,
                        paymentMethodData.platformId,
                        paymentMethodData.h5OrNative
                    )
                // Observers always get exactly one value for each call, either the order number or
                // an empty string.
                if (TextUtils.isEmpty(orderNo)) {
                    nativeOrderLiveData.postValue("")
                } else {
                    nativeOrderLiveData.postValue(orderNo)
                }
                if (TextUtils.isEmpty(orderNo)) {
                    onPurchaseResult(isSub, false, paymentMethodData.description, "102")
                }
                loading.postValue(false)
            }, {
                nativeOrderLiveData.postValue("")
                onPurchaseResult(isSub, false, paymentMethodData.description, "102")
                // Here loading is set through the setter, while the success path uses postValue.
                loading.value = false
            })
        }
    }

    /**
     * If the store details are still missing, only this product is looked up, and the purchase
     * goes on in onSkuDetailsResult; otherwise directly is passed on as forceGooglePay.
     */
    fun doPurchase(activity: ComponentActivity, directly: Boolean = false) {
        selectedPayment?.run {
            if (skuDetails == null) {
                simpleSafeLaunchWithUI({
                    querySkuDetails(mutableListOf(productId), isSub, false, activity)
                }, R.string.vip_pay_error)
            } else {
                startPurchase(activity, directly)
            }
        }
    }

    fun getVipOrderList() {
        simpleSafeLaunch({
            // The backend list of VIP orders is posted as a one-time event, with 30 passed to the
            // request; errors are dropped without a toast.
            val data = paymentRequest.getVipOrderList(30)
            vipOrderLiveData.postValue(data)
        }, showToast = false)
    }
}
