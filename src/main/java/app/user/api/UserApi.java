/*
 * Declares the user HTTP endpoints for Retrofit, on top of those inherited from BaseUserApi. Each
 * method returns Object and takes a Continuation as its last argument, the form Retrofit accepts
 * for suspending calls. Results arrive through the continuation wrapped in ZawaRemoteData, except
 * uploadFile, which yields Unit. Request bodies are RequestBody objects that callers build
 * themselves.
 */
package app.user.api;

import app.repository.api.BaseUserApi;

import com.global.repository.net.dada.CommonRemoteData;
import com.global.repository.net.dada.ZawaRemoteData;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.payment.vip.ad.VipRewardTaskData;
import com.global.zawa.user.request.PreSignedRemodeData;
import com.global.zawa.user.request.UserFollowRemoteData;
import com.global.zawa.user.request.YXRemoteData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public abstract interface UserApi extends BaseUserApi {
    /**
     * The user id is sent as the followedUserId query parameter, not in a body.
     */
    @GET("user/isFollowedUser")
    public abstract Object isFollowedUser(@Query("followedUserId") String followedUserId, Continuation<? super ZawaRemoteData<UserFollowRemoteData>> continuation);

    @POST("user/follow")
    public abstract Object followUser(@Body RequestBody body, Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);

    @POST("user/login")
    public abstract Object login(@Body RequestBody body, Continuation<? super ZawaRemoteData<UserInfo>> continuation);

    @POST("user/login2")
    public abstract Object login2(@Body RequestBody body, Continuation<? super ZawaRemoteData<UserInfo>> continuation);

    @GET("yx/token")
    public abstract Object getYxToken(Continuation<? super ZawaRemoteData<YXRemoteData>> continuation);

    /**
     * taskId is sent as a query parameter on a GET request.
     */
    @GET("user/task/complete")
    public abstract Object completeTask(@Query("taskId") String taskId, Continuation<? super ZawaRemoteData<VipRewardTaskData>> continuation);

    @POST("user/imagevideo/add")
    public abstract Object addImageVideo(@Body RequestBody body, Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);

    @PUT
    public abstract Object uploadFile(@Url String url, @Body RequestBody body, Continuation<? super Unit> continuation);

    /**
     * Returns a list of PreSignedRemodeData entries and takes no arguments.
     */
    @GET("media/s3/signed/url")
    public abstract Object getPreSignedUrls(Continuation<? super ZawaRemoteData<List<PreSignedRemodeData>>> continuation);

    @POST("user/update")
    public abstract Object updateUser(@Body RequestBody body, Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);

    /**
     * Sends no body, so the account affected is decided by the request's existing session context.
     */
    @POST("user/delete")
    public abstract Object deleteUser(Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);

    @POST("user/imagevideo/delete")
    public abstract Object deleteImageVideo(@Body RequestBody body, Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);

    @POST("user/register")
    public abstract Object register(@Body RequestBody body, Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);
}
