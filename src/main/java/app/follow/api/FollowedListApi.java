/*
 * Retrofit service with one suspend-style GET to user/followed/list, sending page index, page size
 * and type as query parameters and returning a BaseRemoteData wrapping follower data.
 */
package app.follow.api;

import com.global.net.base.BaseRemoteData;
import com.global.zawa.message.follow.FollowerRemoteData;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FollowedListApi {
  @GET("user/followed/list")
  public Object getFollowedList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("type") int type, 
		Continuation<? super BaseRemoteData<FollowerRemoteData>> continuation);
}
