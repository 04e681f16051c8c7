package app.remote.ad;

import com.global.repository.net.dada.ZawaRemoteData;
import com.global.zawa.ad.AdConfigData;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

/**
 * Retrofit service; "sys/adConfig" is resolved against the base URL of its Retrofit instance.
 */
public interface AdConfigApi {

    // Suspend call seen from Java: the response is delivered through the continuation.
    @GET("sys/adConfig")
    public Object fetchAdConfig(Continuation<? super ZawaRemoteData<AdConfigData>> continuation);
}
