package com.global.zawa.home.greeting.data

/**
 * @Desc 新人打招呼列表的数据
 */
data class GreetingData(
    val nums: Int,
    val users: List<GreetingUserInfo>?
)
