/*
 * Retrofit service interface. Each suspend method maps to one endpoint and returns the wrapped
 * response, whose data type is its type argument.
 */
package com.global.zawa.api

import com.global.net.base.BaseRemoteData
import com.global.repository.net.dada.CommonRemoteData
import com.global.zawa.home.greeting.data.GreetingData
import com.global.zawa.home.greeting.data.GreetingScriptData
import com.global.zawa.home.match.data.MatchingCountData
import com.global.zawa.home.match.data.MatchingUserData
import com.global.zawa.home.popular.data.PopUserRemoteData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The home-page endpoints: popular and nearby users, greetings and matching.
 */
interface HomePageInterface {

    /**
     * Feeds and nearby share PopUserRemoteData and the same page and pageSize query pair, so one
     * paging source shape serves both.
     */
    @GET("home/feeds")
    suspend fun getHomeFeeds(@Query("page") page: Int, @Query("pageSize") pageSize: Int): BaseRemoteData<PopUserRemoteData>

    @GET("home/nearby")
    suspend fun getNearbyUsers(@Query("page") page: Int, @Query("pageSize") pageSize: Int): BaseRemoteData<PopUserRemoteData>

    @GET("greeting/data")
    suspend fun getGreetingData(@Query("type") type: Int): BaseRemoteData<GreetingData>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null targetUserId sends the
     * request without it.
     */
    @GET("greeting/script")
    suspend fun getGreetingScript(@Query("targetUserId") targetUserId: String?): BaseRemoteData<GreetingScriptData>

    /**
     * The body is sent exactly as given, so the caller sets its content and media type.
     */
    @POST("call/cancel/message")
    suspend fun sendCancelCallMessage(@Body body: RequestBody): BaseRemoteData<CommonRemoteData>

    @GET("matching/count")
    suspend fun getMatchingCount(): BaseRemoteData<MatchingCountData>

    /**
     * The type value is passed to the server unchanged.
     */
    @GET("matching/user")
    suspend fun getMatchingUser(@Query("type") type: Int): BaseRemoteData<MatchingUserData>
}
