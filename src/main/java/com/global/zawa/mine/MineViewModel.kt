package com.global.zawa.mine

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.SpHelper
import app.chat.MessageHelper
import app.common.service.state.StateHelper
import i.h.e.network.ZawaNetworkApi
import i.h.e.user.session.UserSessionHelper
import com.global.net.base.safeLaunch
import com.global.nimlib.login.IMLoginManager
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.zawa.MainViewModel
import com.global.zawa.user.request.UserInfoRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineViewModel : ViewModel() {
    private val userInfoRequest by lazy { UserInfoRequest() }
    private var loginTypeTen=false

    val avatar = ObservableField("")
    val nickname = ObservableField("")
    val bio = ObservableField("")
    val uidText = ObservableField("")
    val shareEnabled = ObservableField(if (ShareViewModel.isEligible) 2 else 0)

    /**
     * Clears local state before any remote step, so the app is logged out locally even if the IM
     * logout or the deletion request fails. The callback always runs on the main thread, except in
     * the error branch of safeLaunch.
     */
    fun doLogout(deleteRemoteInfo: Boolean, logout: (CoroutineScope.() -> Unit)) {
        viewModelScope.launch(Dispatchers.IO) {
            UserSessionHelper.clearUserSession()
            MessageHelper.saveYxCredentials("", "")
            ZawaNetworkApi.getInstance().setUser("", "")
            StateHelper.reset()
            MainViewModel.setInitialized(false)
            if(deleteRemoteInfo){
                // The flag is set only by bindUserInfo, so it stays false if no user was bound
                // before logout.
                if(loginTypeTen){
                    SpHelper.getInstance("zawa_config")
                        .put("local_uid", "")
                }
                MessageHelper.INSTANCE.clearMessageDatabase()
                IMLoginManager.instance.logout()
                // a failed remote deletion still ends in logout
                this@MineViewModel.safeLaunch(
                    { userInfoRequest.deleteUserInfo()
                        withContext(Dispatchers.Main) {
                            logout()
                        }
                    },
                    {
                        // The error branch calls logout without switching to Main, so it runs on
                        // whatever context safeLaunch uses for errors.
                        logout()
                    })
            }else{
                IMLoginManager.instance.logout()
                withContext(Dispatchers.Main) {
                    logout()
                }

            }

        }

    }

    fun bindUserInfo(user: UserInfo) {
        avatar.set(user.profilePhoto)
        nickname.set(user.nickname)
        bio.set(user.bio)
        uidText.set("UID: ${user.userId}")
        // The flag is recomputed on every bind, so rebinding a different user replaces the
        // previous value.
        loginTypeTen = user.loginType == 10
    }
}
