/*
 * Fetches followers through the view model's request object, then on the main thread passes on the
 * total count and publishes at most the first five users.
 */
package com.global.zawa.message

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowersLoader(private val model: MessageViewModel) {

    suspend fun load() {
        // A null response makes the !! throw, so neither the count nor the list is updated.
        val data = model.messageRequest.getFollowers()!!
        withContext(Dispatchers.Main) {
            model.setFollowerCount(data.totalCount)
            if (data.followedUsers.size > 5) {
                model.followers.value = data.followedUsers.subList(0, 5)
            } else {
                model.followers.value = data.followedUsers
            }
        }
    }
}
