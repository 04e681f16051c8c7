package com.global.zawa.home.popular.data

import com.global.repository.user.data.UserInfo

/**
 * An aggregation of completed networking information.
 */
data class PopUserRemoteData(
    var userList: MutableList<UserInfo>,
    var hasMore: Boolean = true
)
