/*
 * Configuration fields; vipShowType and fbAd default to 1 when not supplied.
 */
package com.global.repository.config

data class ConfigData(
    val userShan: Boolean,
    val appTab:List<String>?,
    val hostCertificateList:List<String>?,
    val h5ConfigMap: H5Config?,
    /**
     * 默认展示vip
     */
    val vipShowType: Int? = 1,
    val fbAd: Int? = 1,
)
