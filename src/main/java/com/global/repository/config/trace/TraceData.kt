/*
 * Groups nullable lists of MonitorData entries and touch strings for trace configuration.
 */
package com.global.repository.config.trace

data class TraceData(
    val monitorList: List<MonitorData>?,
    val touchList: List<String>?,
)
