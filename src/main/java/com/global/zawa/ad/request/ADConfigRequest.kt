package com.global.zawa.ad.request

import base.core.api.remote.ad.ConfigInterface
import i.h.e.network.ZawaNetworkApi
import com.global.net.base.BaseRequest
import com.global.repository.net.dada.ZawaRemoteData
import com.global.zawa.ad.AdConfigData

class ADConfigRequest : BaseRequest(){

    /**
     * Built on first access, so the Retrofit instance is only fetched once an ad config is
     * actually requested.
     */
    private val configInterface : ConfigInterface by lazy {
        ZawaNetworkApi.getInstance().create(ConfigInterface::class.java)
    }


    /**
     * Returns null when the response carries no data.
     */
    suspend fun getADConfig() : AdConfigData? {
        val response : ZawaRemoteData<AdConfigData> = configInterface.requestAdConfig()
        return response.data
    }

}
