/*
 * Fetches the follower list through a network API created on first use and returns the response's
 * data, which may be null.
 */
package com.global.zawa.message.data

import app.follow.api.FollowedListApi
import i.h.e.network.ZawaNetworkApi
import com.global.net.base.BaseRequest
import com.global.zawa.message.follow.FollowerRemoteData

class MessageRequest : BaseRequest() {
    private val messagePageInterface: FollowedListApi by lazy {
        ZawaNetworkApi
            .getInstance()
            .create(FollowedListApi::class.java)
    }

    suspend fun getFollowers(): FollowerRemoteData? {
        // Passes the fixed arguments 0, 5 and 2 on every call.
        return messagePageInterface.getFollowedList(0,5,2).data
    }
}
