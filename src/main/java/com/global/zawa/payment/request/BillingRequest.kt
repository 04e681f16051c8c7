/*
 * Turns payment endpoints into suspend calls, and each call returns only the data field of the
 * response. Methods that post a body build a JSON object, send it with a JSON media type, and
 * unwrap one field: the order id, the redirect URL or a validity flag. The order id from
 * createOrder is what authPayResult later sends along with the purchase token.
 */
package com.global.zawa.payment.request

import com.global.net.base.BaseRequest
import com.global.repository.net.dada.CommonRemoteData
import com.global.repository.net.dada.ZawaRemoteData
import i.h.e.network.ZawaNetworkApi
import app.payment.api.PaymentApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class BillingRequest : BaseRequest() {

    /**
     * The service is created from the network singleton on first use and then reused.
     */
    private val billInterface by lazy {
        ZawaNetworkApi.getInstance().create(PaymentApi::class.java)
    }

    suspend fun getProductList(payPlatform: Int, productType: Int): MutableList<PaymentData> {
        return billInterface.getProductList(payPlatform, productType).data
    }

    suspend fun createOrder(payPlatform: Int, productId: String?): String {
        val json = JSONObject()
        json.put("payPlatform", payPlatform)
        // JSONObject.put with a null value removes the key, so a null productId is left out of the
        // body.
        json.put("productId", productId)
        val requestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return billInterface.createOrder(requestBody).data.orderId
    }

    suspend fun getPaymentList(platform: String?, type: Int): List<PaymentMethodData> {
        return billInterface.getPayPlatforms(platform, type).data
    }

    suspend fun createNativeOrder(
        payPlatform: Int,
        productId: String?,
        pmId: String?,
        platformId: Int,
        h5OrNative: Int
    ): String {
        val json = JSONObject()
        json.put("payPlatform", payPlatform)
        json.put("productId", productId)
        json.put("pmId", pmId)
        json.put("platformId", platformId)
        json.put("h5OrNative", h5OrNative)
        val requestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        // Only the redirect URL is returned, so the caller has to open it to continue payment.
        return billInterface.createPayssionOrder(requestBody).data.redirectUrl
    }

    suspend fun authPayResult(orderId: String?, purchaseToken: String?): Boolean {
        val json = JSONObject()
        json.put("orderId", orderId)
        json.put("purchaseToken", purchaseToken)
        val requestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        val commonRemoteData = billInterface.submitGoogleAuthResult(requestBody).data
        // The boolean is whatever valid() reports for the returned data.
        return commonRemoteData.valid()
    }

    suspend fun getVipOrderList(payPlatform: Int): List<String> {
        return billInterface.getVipOrders(payPlatform).data
    }

}
