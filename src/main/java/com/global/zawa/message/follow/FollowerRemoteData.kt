/*
 * Holds a follower response with the total count and the followed users' info.
 */
package com.global.zawa.message.follow

import com.global.repository.user.data.UserInfo

data class FollowerRemoteData(
    val totalCount: Int,
    val followedUsers : List<UserInfo>,
)
