package com.global.zawa.home.greeting.data

/**
 * @Desc 打招呼的消息。新人自动寒暄数据
 */
data class GreetingScriptData(
    val script: String
)
