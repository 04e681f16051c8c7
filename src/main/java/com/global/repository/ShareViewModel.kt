/*
 * Keeps user and app state shared across screens: companion fields hold process-wide values such
 * as mode, channel and user level, while the instance exposes LiveData and one-shot events.
 * updateUserInfo applies a given UserInfo and, when none is loaded or force is set, fetches one
 * for the stored user_id. Both paths copy gender, id and type into the companion and pass the
 * level to updateUserLevel, which syncs it with the zawa_config preferences.
 */
package com.global.repository

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.global.repository.net.simple.simpleSafeLaunch
import com.global.repository.user.data.UserInfo
import com.global.repository.user.request.BaseUserInfoRequest
import app.core.base.event.LiveEvent
import app.core.SpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareViewModel : ViewModel() {

    /**
     * App.mode
     * -1:切后台
     * 0:正常模式
     * 1:审核模式
     */
    companion object {
        var mode = 1
        var firstLaunch = true

        /**
         * 审核模式、自然量且非等级2的用户
         */
        val isEligible: Boolean
            get() {
                // True only for review mode with an empty or "Organic" channel and a level other
                // than 2, e.g. mode 1, channel "", userLevel 1 gives true.
                return mode == 1
                        && isOrganic
                        && userLevel != 2
            }

        /**
         * 是否自然量
         */
        val isOrganic: Boolean
            get() = TextUtils.isEmpty(channel) || TextUtils.equals(channel, "Organic")

        //渠道号
        var channel = ""

        var userId = ""

        // 用户类型
        var userType = 0

        /**
         * 0:未知
         * 1:男
         * 2:女
         */
        var gender = 0

        /**
         * 0: 普通用户
         * 1: VIP低等级用户
         * 2: VIP高等级用户
         */
        var userLevel = 0

        /**
         * 1: TAB页
         * 2: 大世界页
         * 3: 网页
         */
        var tabType = 1
    }

    /**
     * 用户信息
     */
    var userInfo: UserInfo? = null

    val userInfoLiveData = MutableLiveData<UserInfo>()

    val userLevelLiveData = MutableLiveData<Int>()

    val userLevelEvent = LiveEvent<Int>()

    val userLevelText: String

        get() {
            // Falls back to "1" while userInfoLiveData holds no user or no level.
            return userInfoLiveData.value?.userLevel?.toString() ?: "1"
        }

    val showVipEvent = LiveEvent<Boolean>()

    /**
     * 重置
     */
    fun reset() {
        // Only instance state is cleared; companion fields such as userId and userLevel keep their
        // values.
        userLevelLiveData.value = 0
        userLevelEvent.value = 0
        this.userInfo = null
    }

    fun updateUserInfo(userInfo: UserInfo? = null, force: Boolean = false) {
        if (userInfo != null) {
            viewModelScope.launch(Dispatchers.Main) {
                userInfoLiveData.value = userInfo
                gender = userInfo.gender
                Companion.userId = userInfo.userId
                Companion.userType = userInfo.userType
                updateUserLevel(userInfo.userLevel)
            }
        }
        if(userInfoLiveData.value == null || force) {
            simpleSafeLaunch {
                // Without a stored user_id the fetch stops before any request.
                val mUserId = SpHelper
                    .getInstance("zawa_config").getString("user_id") ?: return@simpleSafeLaunch
                var res = BaseUserInfoRequest().getUserInfo(mUserId)
                // postValue rather than value lets this be set from a background thread.
                userInfoLiveData.postValue(res)
                gender = res.gender
                userId = res.userId
                userType = res.userType
                updateUserLevel(res.userLevel)
            }
        }
    }

    /**
     * With force, the level argument is ignored and the stored value (default 1) is loaded;
     * otherwise a changed level is saved, e.g. 0 then 2 stores 2, while a second 2 writes nothing.
     */
    fun updateUserLevel(level: Int, force: Boolean = false) {
        if (force) {
            // 从 SharedPreferences 中读取用户等级
            viewModelScope.launch(Dispatchers.IO) {
                userLevel = SpHelper.getInstance("zawa_config")
                    .getInt("user_level", 1)
            }
        } else {
            if (userLevel != level) {
                userLevel = level
                viewModelScope.launch(Dispatchers.IO) {
                    // 存储用户等级到 SharedPreferences
                    SpHelper.getInstance("zawa_config")
                        .putInt("user_level", userLevel)
                }
            }
        }
    }

    /**
     * 首次启动应用是否登录
     */
    val loggedInLiveData = MutableLiveData<Boolean>()

    /**
     * 显示广告事件
     */
    val showAdEvent = LiveEvent<Boolean>()

    /**
     * 显示TAB页事件
     */
    val showTabEvent = LiveEvent<Boolean>()

    /**
     * 会话列表刷新事件
     */
    val contactsRefreshEvent = LiveEvent<Boolean>()

    init {
        // Loads the persisted level into the companion on IO; until then userLevel keeps its
        // previous value.
        updateUserLevel(1, true)
    }
}
