/*
 * Carries the order id returned when an order is created.
 */
package com.global.zawa.payment.request

data class OrderData(
    val orderId: String
)
