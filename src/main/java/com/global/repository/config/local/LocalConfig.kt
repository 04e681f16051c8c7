/*
 * Holds a list of LocalConfigData entries as one config object.
 */
package com.global.repository.config.local

data class LocalConfig(
    val config: List<LocalConfigData>
)
