/*
 * isBlocked returns true only for an id equal to ShareViewModel.userId; every other id gives
 * false.
 */
package com.global.zawa.chat

import com.global.repository.ShareViewModel

/**
 * Who the signed-in user may not chat with or call: the app keeps no block list, so only the
 * user's own profile is closed to chat and video.
 */
object ChatPermissions {
    fun isBlocked(userId: String?): Boolean = userId == ShareViewModel.userId
}
