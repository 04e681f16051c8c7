/*
 * Carries the interstitial placement entries read from the ad config.
 */
package com.global.zawa.ad

data class AdConfigData(val interstitial: MutableList<InterstitialAdData>?)
