/*
 * Open base request whose two suspend calls return only the data of the user detail responses. The
 * API proxy is created on first use and then reused.
 */
package com.global.repository.user.request

import com.global.net.base.BaseRequest
import com.global.repository.user.data.UserInfo
import i.h.e.network.ZawaNetworkApi
import i.h.e.user.api.UserApi

/**
 * User detail requests shared by the app (user/detail, user/detailV2).
 */
open class BaseUserInfoRequest : BaseRequest() {

    private val baseUserApi: UserApi by lazy {
        ZawaNetworkApi.getInstance().create(UserApi::class.java)
    }

    /**
     * Network and parsing errors are not caught here; they propagate to the calling coroutine.
     */
    suspend fun getUserInfo(userId: String): UserInfo =
        baseUserApi.getUserDetail(userId).data

    suspend fun getUserInfoV2(userId: String): UserInfo =
        baseUserApi.getUserDetailV2(userId).data
}
