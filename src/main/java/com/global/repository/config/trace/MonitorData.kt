package com.global.repository.config.trace

/**
 *  func: 检测触点数据
 *
 */
data class MonitorData(
    val host: String,
    val uri: String
)
