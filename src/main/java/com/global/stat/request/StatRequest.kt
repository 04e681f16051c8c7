/*
 * Wraps the token call in a KResult. Success carries the token with diffTime set; any exception
 * becomes a Failure built by ExceptionHandler.
 */
package com.global.stat.request

import app.net.model.KResult
import app.stat.token.TokenApi
import com.global.net.base.BaseRequest
import com.global.net.error.ExceptionHandler
import com.global.repository.net.dada.ZawaRemoteData
import com.global.stat.aliyun.TokenData
import i.h.e.network.ZawaNetworkApi

/**
 * Fetches the token of the stat log service.
 */
class StatRequest : BaseRequest() {

    private val tokenApi: TokenApi by lazy {
        ZawaNetworkApi.getInstance().create(TokenApi::class.java)
    }

    /**
     * The token's diffTime is set from the response head's server time.
     */
    suspend fun fetchToken(): KResult<TokenData> = try {
        val remote = tokenApi.getToken()
        val data = remote.data
        // Example: a local clock of 10000 ms and a server time of 9400 give 600, so the device
        // runs 600 ms ahead. A negative value means it runs behind.
        data.diffTime = System.currentTimeMillis() - remote.head.time
        KResult.Success(data)
    } catch (e: Exception) {
        // Every exception, including one from reading the response, ends up in this Failure.
        KResult.Failure(ExceptionHandler.toResponseException(e)) as KResult<TokenData>
    }
}
