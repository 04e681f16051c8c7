/*
 * Runs sign-in. startLogin picks a provider, and the Facebook helper or the guest path fills
 * loginResult with the provider's user data. doLogin or doLogin2 then sends that data to the
 * server through LoginRequest. On success they log stats, set the network user, save the session
 * and cookies, update the shared user, refresh the stored YX token and post the server user to
 * userInfoLiveData. On failure they log a fail event, set userInfoLiveData to null and show a
 * toast. startLogin also sets loginType, which labels the later stat events.
 */
package com.global.zawa.user.login

import android.content.Intent
import android.text.TextUtils
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppContextHolder
import app.core.SpHelper
import app.core.ToastUtils
import app.user.login.UserInfo2
import app.login.facebook.FacebookLogin
import app.login.facebook.FacebookUserInfo
import app.misaren.CookieHelper
import i.h.e.network.ZawaNetworkApi
import i.h.e.user.session.UserSessionHelper
import app.chat.MessageHelper
import app.adjust.StatManager
import com.global.net.base.safeLaunch
import com.global.nimlib.login.IMLoginManager
import com.global.repository.ShareViewModel
import com.global.repository.config.ConfigRequest
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.user.request.LoginRequest
import com.kisskiss.tagged.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel(val shareViewModel: ShareViewModel) : ViewModel() {
    private val loginRequest = LoginRequest()
    val loginResult = MutableLiveData<UserInfo2?>()
    val userInfoLiveData = MutableLiveData<UserInfo?>()
    val agreementChecked = MutableLiveData(true)
    private var loginHelperField: FacebookLogin? = null
    val loginHelper: FacebookLogin
        get() {
            // The helper is built on first access and cached, and its listener turns Facebook
            // outcomes into loginResult. A null user info leaves loginResult unchanged, while
            // cancel or error set it to null and show a toast. These callbacks use setValue, so
            // they must arrive on the main thread.
            val helper = loginHelperField ?: FacebookLogin(AppContextHolder.context).apply {
                setListener(
                    object : FacebookLogin.FacebookListener {
                        override fun onUserInfo(userInfo: FacebookUserInfo?) {
                            userInfo?.let { loginResult.value = it }
                        }

                        override fun onCancel() {
                            loginResult.value = null
                            Toast.makeText(AppContextHolder.context, R.string.toast_login_cancel, Toast.LENGTH_LONG).show()
                        }

                        override fun onError(error: String?) {
                            loginResult.value = null
                            Toast.makeText(AppContextHolder.context, R.string.toast_login_fail, Toast.LENGTH_LONG).show()
                        }
                    })
            }
            loginHelperField = helper
            return helper
        }

    private var loginType = ""

    fun doLogin() {
        // Nothing happens while loginResult is null, for example after a cancel or an error.
        loginResult.value?.let {
            safeLaunch({
                val info = loginRequest.doLoginRequest(it.uid, it.token, it.status, it.name)
                StatManager.logEvent("sign_in_success", null)
                StatManager.logEvent("login", StatEntity("success", loginType, "", "", "", ""))
                ZawaNetworkApi.getInstance().setUser(info.userId, info.userToken)
                // Only registered accounts have their session saved, the shared user updated and
                // the YX token refreshed. An unregistered result is still posted below.
                if (info.registered == true) {
                    UserSessionHelper.saveUser(info)
                    CookieHelper.INSTANCE.syncCookies()
                    shareViewModel.updateUserInfo(info, true)
                    // 更新本地保存的YX Token
                    updateYXToken(info.userId)
                }
                userInfoLiveData.postValue(info)
            },{
                StatManager.logEvent("login", StatEntity("fail", loginType, "", "", "", ""))
                // A null in userInfoLiveData is how observers learn that the request failed.
                userInfoLiveData.value = null
                ToastUtils.show(AppContextHolder.context, R.string.response_error_toast)
            })

        }
    }

    fun handleGuestLogin(){
        // The preference read runs on the IO dispatcher, which is why the result is delivered with
        // postValue instead of setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val cache = SpHelper.getInstance("zawa_config")
            val uuid = cache.getString("local_uid", "")
            // If local_uid is missing, the guest entry falls back to an empty uid.
            loginResult.postValue(UserInfo2(uuid ?: "", "", 10, "", 1, 0))
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This must be called from the host's activity result, or the Facebook listener above
        // never receives the login outcome.
        loginHelper.callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun startLogin(fragment: Fragment, type : Int){
        // Only 2 and 10 start a login; 3 only sets the stat label, and any other value does
        // nothing.
        when (type) {
            2 -> {
                loginHelper.login(fragment)
                loginType = "Facebook"
            }
            3 -> {
                loginType = "Google"

            }
            10 -> {
                loginType = "Guest"
                handleGuestLogin()
            }
        }
    }

    /**
     * Keeps agreementChecked in step with the checkbox, starting from true.
     */
    val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        agreementChecked.value = isChecked
    }

    fun doLogin2() {
        loginResult.value?.let {
            safeLaunch({
                // Unlike doLogin, this request sends only uid and status, and the session is saved
                // whether or not the account was registered.
                val userInfo = loginRequest.doLoginRequest2(it.uid, it.status)
                StatManager.logEvent("sign_in_success", null)
                StatManager.logEvent("login", StatEntity("success", loginType, "", "", "", ""))
                ZawaNetworkApi.getInstance().setUser(userInfo.userId, userInfo.userToken)
                UserSessionHelper.saveUser(userInfo)
                CookieHelper.INSTANCE.syncCookies()
                shareViewModel.updateUserInfo(userInfo, true)
                // 更新本地保存的YX Token
                updateYXToken(userInfo.userId, userInfo.yxToken)
                // For an account not yet registered, the install source is reported if known, and
                // the report's boolean result is stored under report_source. The flag is then set
                // to true before posting.
                if (!userInfo.registered) {
                    // 上报统计来源
                    if (!TextUtils.isEmpty(StatEntity.installFrom)) {
                        SpHelper.getInstance("zawa_config").putBoolean("report_source", ConfigRequest().reportAdSource(StatEntity.installFrom))
                    }
                }
                userInfo.registered = true
                userInfoLiveData.postValue(userInfo)
            },{
                StatManager.logEvent("login", StatEntity("fail", loginType, "", "", "", ""))
                userInfoLiveData.value = null
                ToastUtils.show(AppContextHolder.context, R.string.response_error_toast)
            })
        }
    }

    suspend fun updateYXToken(uid: String?, token: String? = "") {
        // 更新本地保存的YX Token
        var tk = token
        // doLogin passes no token, so the default "" leads here to a server fetch; a fetch
        // exception becomes null and skips every step below.
        if (TextUtils.isEmpty(tk)) {
            tk = try {
                loginRequest.getYXToken()
            } catch (e: Exception) {
                null
            }
        }
        // The token is written to preferences and to MessageHelper before the IM session is logged
        // out.
        if (tk != null) {
            SpHelper.getInstance("zawa_config").putString("yx_token", tk)
            MessageHelper.saveYxCredentials(uid, tk)
            IMLoginManager.instance.logout()
        }
    }
}
