/*
 * Holds a follow status integer, which is 0 when not supplied.
 */
package com.global.zawa.user.request

data class UserFollowRemoteData(
    val followedStatus: Int = 0,
)
