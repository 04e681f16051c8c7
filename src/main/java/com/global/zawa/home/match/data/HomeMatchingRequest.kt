/*
 * Wraps the HomePageInterface calls for matching counts and a matched user, and unwraps each
 * response down to its data payload.
 */
package com.global.zawa.home.match.data

import i.h.e.network.ZawaNetworkApi
import com.global.zawa.api.HomePageInterface
import com.global.repository.net.simple.SimpleRequest

class HomeMatchingRequest : SimpleRequest() {

    /**
     * Built on first use, then reused by both calls.
     */
    val homePageInterface: HomePageInterface by lazy {
        ZawaNetworkApi.getInstance().create(HomePageInterface::class.java)
    }

    suspend fun getMatchingCount(): MatchingCountData {
        return homePageInterface.getMatchingCount().data
    }

    suspend fun getMatchingUser(type: Int): MatchingUserData {
        return homePageInterface.getMatchingUser(type).data
    }
}
