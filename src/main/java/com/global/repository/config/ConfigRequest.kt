/*
 * Wraps a lazily created AppApi service in suspend calls that fetch system and trace configuration
 * and report ad source, app boot and heartbeat. Each call casts the response to ZawaRemoteData and
 * then its data to the expected type, so a response of another shape throws ClassCastException.
 * The three report calls return CommonRemoteData.valid() as their result.
 */
package com.global.repository.config

import app.repo.api.AppApi
import i.h.e.network.ZawaNetworkApi
import com.global.net.base.BaseRequest
import com.global.repository.config.trace.TraceData
import com.global.repository.net.dada.CommonRemoteData
import com.global.repository.net.dada.ZawaRemoteData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ConfigRequest : BaseRequest() {
    /**
     * Created on first access, then reused by every call made through getConfigInterface.
     */
    private val configApi: AppApi by lazy {
        ZawaNetworkApi.getInstance().create(
            AppApi::class.java
        )
    }

    suspend fun getRemoteConfig(): ConfigData =
        (getConfigInterface().fetchSysConfig() as ZawaRemoteData<*>).data as ConfigData

    suspend fun getTraceData(): TraceData =
        (getConfigInterface().fetchTraceConfig() as ZawaRemoteData<*>).data as TraceData

    suspend fun reportAdSource(adSource: String): Boolean {
        val jsonObject = JSONObject().apply {
            put("adSource", adSource)
        }
        // Sends a body such as {"adSource":"x"} labelled as UTF-8 JSON.
        val raw = jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return ((getConfigInterface().reportSource(raw) as ZawaRemoteData<*>).data as CommonRemoteData).valid()
    }

    suspend fun reportAppBoot(): Boolean =
        ((getConfigInterface().bootApp() as ZawaRemoteData<*>).data as CommonRemoteData).valid()

    suspend fun reportHB(): Boolean =
        ((getConfigInterface().heartbeat() as ZawaRemoteData<*>).data as CommonRemoteData).valid()

    fun getConfigInterface(): AppApi = configApi

}
