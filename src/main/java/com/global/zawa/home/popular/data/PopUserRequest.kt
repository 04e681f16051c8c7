/*
 * Fetches one page of home feed users through a HomePageInterface created on first use. The call
 * is wrapped in simpleSafeCall, and the outcome comes back as a KResult.
 */
package com.global.zawa.home.popular.data

import android.annotation.SuppressLint
import i.h.e.network.ZawaNetworkApi
import app.net.model.KResult
import com.global.repository.net.simple.SimpleRequest
import com.global.zawa.api.HomePageInterface

@SuppressLint("CheckResult")
class PopUserRequest : SimpleRequest() {

    private val homePageInterface by lazy {
        ZawaNetworkApi.getInstance().create(HomePageInterface::class.java)
    }

    suspend fun requestHomeFeeds(
        page: Int, pageSize: Int,
    ): KResult<PopUserRemoteData> {
        return simpleSafeCall({
            homePageInterface.getHomeFeeds(page, pageSize)
        })
    }
}
