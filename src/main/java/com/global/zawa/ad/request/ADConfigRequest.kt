/*
 * Suspends while fetching the ad configuration from the network and returns only the response's
 * data field.
 */
package com.global.zawa.ad.request

import app.remote.ad.AdConfigApi
import i.h.e.network.ZawaNetworkApi
import com.global.net.base.BaseRequest
import com.global.repository.net.dada.ZawaRemoteData
import com.global.zawa.ad.AdConfigData

class ADConfigRequest : BaseRequest(){

    /**
     * The interface is built on first use, then reused by every later call.
     */
    private val configInterface : AdConfigApi by lazy {
        ZawaNetworkApi.getInstance().create(AdConfigApi::class.java)
    }


    suspend fun getADConfig() : AdConfigData? {
        val response : ZawaRemoteData<AdConfigData> = configInterface.fetchAdConfig() as ZawaRemoteData<AdConfigData>
        return response.data
    }

}
