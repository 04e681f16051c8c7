/*
 * Holds a package name, formal, product and preview API and web hosts, a root host and two pins.
 */
package com.global.repository.config.local

data class LocalConfigData(
    val pkg: String,
    val host_formal: String,
    val host_product: String,
    val host_preview: String,
    val web_host_formal: String,
    val web_host_product: String,
    val web_host_preview: String,
    val host_root: String,
    val pin_1: String,
    val pin_2: String
) {
}
