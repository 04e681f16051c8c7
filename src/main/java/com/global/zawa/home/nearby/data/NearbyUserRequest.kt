/*
 * Fetches one page of nearby users. The HomeApi service is created lazily on first use, and each
 * getNearbyUsers call goes through simpleSafeCall, which returns a KResult.
 */
package com.global.zawa.home.nearby.data

import android.annotation.SuppressLint
import app.net.model.KResult
import com.global.repository.net.simple.SimpleRequest
import com.global.zawa.home.popular.data.PopUserRemoteData
import com.global.zawa.api.HomePageInterface as HomeApi
import i.h.e.network.ZawaNetworkApi

@SuppressLint("CheckResult")
class NearbyUserRequest : SimpleRequest() {
    private val homePageInterface: HomeApi by lazy {
        ZawaNetworkApi.getInstance().create(HomeApi::class.java)
    }

    suspend fun requestHomeNearby(
        page: Int,
        pageSize: Int
    ): KResult<PopUserRemoteData> {
        return simpleSafeCall({
            homePageInterface.getNearbyUsers(page, pageSize)
        })
    }
}
