/*
 * Holds the state behind a user detail screen: the user record, its profile photo and whether the
 * current account follows that user. The constructor takes the user id, origin page and an
 * optional ready-made UserInfo from the Intent extras. getUserInfo binds that cached record or
 * else fetches one, while refresh always fetches through getUserInfoV2. Network calls run inside
 * simpleSafeLaunch and their results are applied on the main dispatcher, where bindUserInfo copies
 * the photo and follow flag into the observable fields. The follow methods and syncFollowStatus
 * all update following, followState and the record's followedStatus together, with 1 meaning
 * followed and 2 meaning not.
 */
package com.global.zawa.user.detail

import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.global.repository.net.simple.simpleSafeLaunch
import com.global.repository.user.data.UserInfo
import com.global.zawa.user.request.UserInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserDetailViewModel : ViewModel {

    /**
     * Created on first use and shared by every fetch and follow call below.
     */
    private val loginRequest by lazy { UserInfoRequest() }
    val profilePhoto = ObservableField("")
    /**
     * Same instance that userInfoLiveData returns; it stays null until the Intent supplies a
     * record or a fetch completes, and getUserInfo relies on that null check.
     */
    val userInfo = MutableLiveData<UserInfo>()
    /** 关注状态变化通知：true=已关注 false=未关注 */
    val followState = MutableLiveData<Boolean>()
    /**
     * Chooses the action code sent on each follow request and is flipped only after the server
     * accepts, so a failed request leaves it unchanged.
     */
    val following = ObservableBoolean(false)
    var loading = false
    var userId: String? = null
        private set
    var from: String? = null
        private set

    /** 标记关注状态可能过期，下次 syncFollowStatus 时重新拉取 */
    var followStale = false

    /** The user, as the detail fragment observes it. */
    val userInfoLiveData: MutableLiveData<UserInfo> get() = userInfo
    /** Result of each follow request: true when the server accepted it. */
    val followLiveData = MutableLiveData<Boolean>()
    val fromPage: String? get() = from
    var actionTaken = false
        private set
    var chatOpened = false
        private set
    var isVideoChatOpen = false

    fun setActionTaken(taken: Boolean) {
        actionTaken = taken
    }

    fun setChatOpened(opened: Boolean) {
        chatOpened = opened
    }

    /** Cached UserInfo from the extras, else user/detail. */
    fun loadDetail() {
        getUserInfo()
    }

    /** Fetches the latest user (user/detailV2) and the follow status again. */
    fun refresh() {
        if (TextUtils.isEmpty(userId)) return
        simpleSafeLaunch({
            getUserInfoV2()
        }, false)
    }

    /** Follows or unfollows, reporting the outcome on followLiveData either way. */
    fun followUser() {
        if (TextUtils.isEmpty(userId)) {
            followLiveData.value = false
            return
        }
        val action = if (following.get()) 2 else 1 // 1=关注, 2=取关
        simpleSafeLaunch {
            var success = false
            // The finally block runs even if requestFollow throws, so followLiveData still
            // receives false and the view always learns that the attempt ended.
            try {
                success = loginRequest.requestFollow(userId!!, action)
            } finally {
                withContext(Dispatchers.Main) {
                    if (success) {
                        // Flip first, then read: if following was false, action 1 is sent, and on
                        // success following, followState and followedStatus become true, true and
                        // 1.
                        following.set(!following.get())
                        followState.value = following.get()
                        userInfo.value?.followedStatus = if (following.get()) 1 else 2
                    }
                    followLiveData.value = success
                }
            }
        }
    }

    constructor(intent: Intent?) {
        intent?.let {
            this.userId = it.getStringExtra("uid")
            this.from = it.getStringExtra("from")
            // A record passed under key_bundle becomes the cached value, which makes getUserInfo
            // skip its network fetch.
            val parcelableExtra = it.getParcelableExtra<UserInfo>("key_bundle")
            parcelableExtra?.let { info ->
                this.userInfo.value = info
            }
        }
    }

    /**
     * 加载用户信息（优先用预传缓存，仅缓存为空时才请求）
     */
    fun getUserInfo() {
        val cached = this.userInfo.value
        // The cached path never fetches, so a record from the extras stays as it is until refresh
        // is called.
        if (cached != null) {
            bindUserInfo(cached)
            return
        }
        if (!TextUtils.isEmpty(userId)) {
            simpleSafeLaunch {
                val info = loginRequest.getUserInfo(userId!!)

                withContext(Dispatchers.Main) {
                    userInfo.value = info
                    bindUserInfo(info)
                }

            }
        }
    }

    /**
     * 重新拉取最新用户信息（getUserInfoV2），绕过缓存判断。
     */
    suspend fun getUserInfoV2() {
        // Needs a non-null userId; refresh checks for an empty id before it launches this.
        val info = loginRequest.getUserInfoV2(userId!!)
        withContext(Dispatchers.Main) {
            userInfo.value = info
            bindUserInfo(info)
        }
    }

    /**
     * 关注/取关用户，通过 followState LiveData 通知 View 层更新 UI。
     */
    fun requestFollow() {
        if (TextUtils.isEmpty(userId)) return
        val action = if (following.get()) 2 else 1 // 1=关注, 2=取关
        simpleSafeLaunch {
            val success = loginRequest.requestFollow(userId!!, action)
            // On failure nothing changes and no observer is notified, unlike followUser, which
            // always posts the outcome.
            if (success) {
                withContext(Dispatchers.Main) {
                    following.set(!following.get())
                    followState.value = following.get()
                    userInfo.value?.followedStatus = if (following.get()) 1 else 2
                }
            }
        }
    }

    /**
     * 同步关注状态：仅当标记过期时重新请求 API，否则直接返回。
     */
    fun syncFollowStatus() {
        if (!followStale) return
        // The flag is cleared before the id check and before the request, so one stale mark leads
        // to at most one fetch, even if that fetch fails.
        followStale = false
        if (TextUtils.isEmpty(userId)) return
        simpleSafeLaunch({
            val isFollowed = loginRequest.getFollowStatus(userId!!)
            // State is written only when the server disagrees, so followState observers get no
            // event when nothing changed.
            if (isFollowed != following.get()) {
                withContext(Dispatchers.Main) {
                    following.set(isFollowed)
                    followState.value = isFollowed
                    userInfo.value?.followedStatus = if (isFollowed) 1 else 2
                }
            }
        }, false)
    }

    private fun bindUserInfo(info: UserInfo) {
        profilePhoto.set(info.profilePhoto)
        // Any followedStatus other than 1, including 2 or an unset value, counts as not followed.
        following.set(info.followedStatus == 1)
    }
}
