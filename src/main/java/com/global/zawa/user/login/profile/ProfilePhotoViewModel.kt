/*
 * Registers a new account once a profile photo has been uploaded, then updates the local session
 * and signals completion through reportAdSourceDone. uploadSelectedAvatar hands the chosen URI to
 * the base class upload, whose success callback runs doRegister with the uploaded URI. On success
 * the user info held by loginViewModel is filled from registerViewModel's fields and saved, then
 * the install source is reported. Observers receive true once that step finishes; a failed
 * registration gives false and shows an error toast.
 */
package com.global.zawa.user.login.profile

import android.Manifest
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.global.net.base.safeLaunch
import com.global.repository.config.ConfigRequest
import com.global.stat.StatEntity
import com.global.zawa.user.login.LoginViewModel
import com.global.zawa.user.request.LoginRequest
import androidx.lifecycle.MutableLiveData
import app.core.AppContextHolder
import app.core.ToastUtils
import app.misaren.CookieHelper
import i.h.e.user.session.UserSessionHelper
import app.adjust.StatManager
import app.login.register.RegisterViewModel
import com.kisskiss.tagged.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfilePhotoViewModel(
    private val loginViewModel: LoginViewModel,
    private val registerViewModel: RegisterViewModel,
) : BaseAvatarUploadViewModel(true) {

    val requiredPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * One lazily created LoginRequest is reused for every registration attempt.
     */
    private val request: LoginRequest by lazy {
        LoginRequest()
    }

    /**
     * Set by onAvatarUpdated: true only for a non-empty key, so null and "" both give false.
     */
    val hasAvatar = ObservableField<Boolean>(false)

    // true once registration has finished, false when it failed
    val reportAdSourceDone = MutableLiveData<Boolean>()

    override fun onAvatarUpdated(key: String?) {
        hasAvatar.set(!TextUtils.isEmpty(key))
    }

    /**
     * The success count is ignored; any successful upload starts registration with the uploaded
     * URI.
     */
    override fun onUploadSuccess(avatarUri: String, success: Int) {
        doRegister(avatarUri)
    }

    // Reports the install source, if there is one, before signalling completion
    private fun checkReportAdSource() {
        if (TextUtils.isEmpty(StatEntity.installFrom)) {
            // With no install source there is nothing to report, so completion is signalled at
            // once.
            reportAdSourceDone.postValue(true)
        } else {
            safeLaunch({
                val request = ConfigRequest()
                request.reportAdSource(StatEntity.installFrom)
                reportAdSourceDone.postValue(true)
            }, {
                // A failed report still posts true, so observers continue whatever the report's
                // outcome.
                reportAdSourceDone.postValue(true)
            })
        }
    }

    fun doRegister(avatarUri: String) {
        safeLaunch({
            loading.postValue(true)
            // Nickname, age and gender must already be set on registerViewModel; age and gender
            // are strings parsed with toInt, so "25" becomes 25.
            val loginDone = request.doRegister(
                registerViewModel.nickname.value!!,
                registerViewModel.age.value!!.toInt(),
                registerViewModel.gender.value!!.toInt(),
                avatarUri
            )
            if (loginDone) {
                StatManager.logEvent("sign_up_success", null)
                // updateUserInfo suspends until it finishes, so the session is saved before
                // completion can be signalled.
                updateUserInfo(avatarUri)
                checkReportAdSource()
                val gender = registerViewModel.gender.value!!.toInt()
                StatManager.logEvent("sign_up", StatEntity(action = "complete", gender = "$gender"))
            } else {
                withContext(Dispatchers.Main) {
                    reportAdSourceDone.value = false
                    ToastUtils.show(AppContextHolder.context, R.string.response_error_toast)
                }
            }
        }, {
            reportAdSourceDone.value = false
            ToastUtils.show(AppContextHolder.context, R.string.response_error_toast)
        })
    }

    fun uploadSelectedAvatar() {
        // A null or empty URI shows the album toast instead of starting an upload.
        if (TextUtils.isEmpty(avatarUri.value)) {
            ToastUtils.show(AppContextHolder.context, R.string.toast_upload_avatar_from_album)
        } else {
            uploadAvatar(avatarUri.value!!)
        }
    }

    suspend fun updateUserInfo(photo: String) {
        // With no user info in loginViewModel, nothing is changed, saved or synced.
        val userInfo = loginViewModel.userInfoLiveData.value ?: return
        userInfo.apply {
            nickname = registerViewModel.nickname.value!!
            age = registerViewModel.age.value!!.toInt()
            gender = registerViewModel.gender.value!!.toInt()
            profilePhoto = photo
        }
        // The user is saved first; cookies are then synced, the token is refreshed with the userId
        // and the shared view model is notified.
        UserSessionHelper.saveUser(userInfo)
        CookieHelper.INSTANCE.syncCookies()
        loginViewModel.updateYXToken(userInfo.userId)
        loginViewModel.shareViewModel.updateUserInfo(userInfo, true)
    }
}
