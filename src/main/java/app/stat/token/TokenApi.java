/*
 * Retrofit endpoint fetching a TokenData wrapped in ZawaRemoteData. The Continuation parameter
 * makes it a Kotlin suspend call.
 */
package app.stat.token;

import com.global.repository.net.dada.ZawaRemoteData;
import com.global.stat.aliyun.TokenData;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface TokenApi {
    @GET("log/getToken")
    Object getToken(Continuation<? super ZawaRemoteData<TokenData>> continuation);
}
