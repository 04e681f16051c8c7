/*
 * Holds one interstitial placement name with its on/off switch, and maps the full placement names
 * to the short names used in checks and stats.
 */
package com.global.zawa.ad

data class InterstitialAdData(
    val adName: String,
    val enable: Boolean
) {
    companion object {
        const val IM: String = "interstitial_im"
        const val REFRESH: String = "interstitial_refresh"
        const val CANCEL: String = "interstitial_cancel"

        /**
         * Returns an empty string for null, empty or unrecognised names.
         */
        fun toShortName(adName: String?): String {
            return if (adName.isNullOrEmpty()) {
                ""
            } else when (adName) {
                IM -> "im"
                REFRESH -> "refresh"
                CANCEL -> "cancel"
                else -> ""
            }
        }
    }

    override fun toString(): String {
        return "adName = $adName, enable = $enable"
    }
}
