/*
 * Carries the redirect URL returned for a native order.
 */
package com.global.zawa.payment.request

data class NativeOrderData(
    val redirectUrl: String
)
