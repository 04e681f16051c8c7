/*
 * Holds display and platform data for one payment method; position and selected are body
 * properties, so data-class equals, hashCode and copy ignore them.
 */
package com.global.zawa.payment.request

data class PaymentMethodData(
        val description: String,
        var url: String?,
        val pictureUrl: String,
        val discountIcon: String? = "",
        var isDefault: Int =0,
        val platformId: Int =0,
        val payPlatform: Int =0,
        val h5OrNative: Int=0,
        val pmId: String =""

) {
        var position: Int =0
        var selected: Boolean = false

}
