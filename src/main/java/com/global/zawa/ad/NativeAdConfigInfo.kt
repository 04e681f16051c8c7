/*
 * Pairs a native ad placement name with its ad ID. The placement names are kept as constants, and
 * each is mapped to the short label used elsewhere.
 */
package com.global.zawa.ad

data class NativeAdConfigInfo(var adName: String, var adID: String) {
    override fun toString(): String {
        return "adName = $adName, adID = $adID"
    }

    companion object {
        const val NATIVE_FORYOU = "native_foryou"
        const val NATIVE_DETAIL = "native_detail"
        const val NATIVE_VIP = "native_vip"
        const val NATIVE_IM = "native_im"
        const val NATIVE_NEARBY = "native_nearby"

        /**
         * Maps each placement to its label; for example, "native_foryou" becomes "home". Any name
         * not listed gives an empty string.
         */
        fun toShortName(adName: String): String {
            return when (adName) {
                NATIVE_DETAIL -> "detail"
                NATIVE_VIP -> "vip"
                NATIVE_FORYOU -> "home"
                NATIVE_IM -> "im"
                NATIVE_NEARBY -> "nearby"
                else -> ""
            }
        }
    }
}
