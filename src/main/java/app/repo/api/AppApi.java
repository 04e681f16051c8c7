package app.repo.api;

import com.global.repository.config.ConfigData;
import com.global.repository.config.trace.TraceData;
import com.global.repository.net.dada.CommonRemoteData;
import com.global.repository.net.dada.ZawaRemoteData;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 应用相关接口
 */
public interface AppApi {

    /**
     * 心跳
     */
    @GET("action/hb")
    Object heartbeat(Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);

    /**
     * 应用启动上报
     */
    @POST("user/bootApp")
    Object bootApp(Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);

    /**
     * 系统配置信息
     */
    @GET("sys/config")
    Object fetchSysConfig(Continuation<? super ZawaRemoteData<ConfigData>> continuation);

    /**
     * 追踪配置信息
     */
    @GET("config/trace")
    Object fetchTraceConfig(Continuation<? super ZawaRemoteData<TraceData>> continuation);

    /**
     * 上报来源
     */
    @POST("ad/reportSource")
    Object reportSource(@Body RequestBody body, Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);
}
