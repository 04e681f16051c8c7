/*
 * Retrofit interface for user detail lookups. Both calls are suspend-style, taking a Continuation,
 * and return the server's ZawaRemoteData wrapper around UserInfo for the given user id query.
 */
package i.h.e.user.api;

import com.global.repository.net.dada.ZawaRemoteData;
import com.global.repository.user.data.UserInfo;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * 用户详情（新）
     */
    @GET("user/detailV2")
    Object getUserDetailV2(@Query("detailUserId") String detailUserId, Continuation<? super ZawaRemoteData<UserInfo>> continuation);

    /**
     * 用户详情
     */
    @GET("user/detail")
    Object getUserDetail(@Query("detailUserId") String detailUserId, Continuation<? super ZawaRemoteData<UserInfo>> continuation);

}
