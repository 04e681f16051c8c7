/*
 * Declares the call feature's HTTP endpoints for Retrofit as Kotlin suspend functions; the
 * trailing Continuation is how such a function appears to Java, and the Object return is either
 * the result or the coroutine suspension marker. Each response is wrapped in ZawaRemoteData. GET
 * endpoints take their inputs as query parameters. POST endpoints take a prebuilt RequestBody, so
 * the caller chooses the payload and its media type.
 */
package app.call.network;

import com.global.repository.net.dada.CommonRemoteData;
import com.global.repository.net.dada.ZawaRemoteData;
import com.global.zawa.call.data.AgoraTokenData;
import com.global.zawa.call.data.BalanceRemoteData;
import com.global.zawa.call.data.CallRecordsData;
import com.global.zawa.call.data.CheckVideoCallData;
import com.global.zawa.call.data.LiveHubTokenData;
import com.global.zawa.call.gift.GiftData;
import com.global.zawa.call.gift.SendGiftData;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CallApi {
    /**
     * Paged list: page and pageSize select the slice, and lastReadTime is sent as a raw long.
     */
    @GET("rtc/record")
    Object getCallRecords(@Query("page") int page, @Query("pageSize") int pageSize, @Query("lastReadTime") long lastReadTime, Continuation<? super ZawaRemoteData<CallRecordsData>> continuation);

    @GET("gift/list")
    Object getGiftList(Continuation<? super ZawaRemoteData<List<GiftData>>> continuation);

    @POST("permission/check/live/call")
    Object checkVideoCallPermission(@Body RequestBody body, Continuation<? super ZawaRemoteData<CheckVideoCallData>> continuation);

    @POST("rtc/destroyChannel")
    Object destroyChannel(@Body RequestBody body, Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);

    @POST("livehub/close")
    Object closeLiveHub(@Body RequestBody body, Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);

    /**
     * Retrofit leaves a null query value out of the URL, so a null channelName or user id is not
     * sent at all.
     */
    @GET("agora/token")
    Object getAgoraToken(@Query("tokenType") int tokenType, @Query("channelName") String channelName, @Query("callUserId") String callUserId, @Query("answerUserId") String answerUserId, Continuation<? super ZawaRemoteData<AgoraTokenData>> continuation);

    @POST("gift/present")
    Object sendGift(@Body RequestBody body, Continuation<? super ZawaRemoteData<SendGiftData>> continuation);

    @POST("livehub/call")
    Object requestLiveHubToken(@Body RequestBody body, Continuation<? super ZawaRemoteData<LiveHubTokenData>> continuation);

    @GET("user/balance")
    Object getBalance(Continuation<? super ZawaRemoteData<BalanceRemoteData>> continuation);

    @POST("rtc/createChannel")
    Object createChannel(@Body RequestBody body, Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);
}
