/*
 * Edits a copy of the user's profile and saves it, uploading a newly chosen avatar first.
 * onSaveClick rejects ages under 18, then either uploads the avatar or saves straight away. The
 * upload's success callback stores the URL and saves. A successful save publishes the edit to the
 * LiveData passed in; a failure restores the starting photo.
 */
package com.global.zawa.mine.profile

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.global.net.base.safeLaunch
import com.global.repository.user.data.UserInfo
import com.global.zawa.user.login.profile.BaseAvatarUploadViewModel
import com.kisskiss.tagged.R
import app.core.AppContextHolder
import app.core.base.event.LiveEvent
import app.core.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 修改用户信息页面ViewModel
 */
class MyInfoViewModel(private val originalUserInfoLiveData: MutableLiveData<UserInfo>) : BaseAvatarUploadViewModel(true) {

    /**
     * Edits go to this copy() result, and originalUserInfoLiveData is assigned only after a
     * successful save. It is null when the original held no value, and then doSaveInfo does
     * nothing.
     */
    val userInfoCopyLiveData = MutableLiveData<UserInfo?>(originalUserInfoLiveData.value?.copy())
    /**
     * This is the photo as it was when the screen opened, put back on the edited info whenever a
     * save fails.
     */
    private var originalProfilePhoto: String? = userInfoCopyLiveData.value?.profilePhoto

    /**
     * Fires true once the edited info has been saved.
     */
    val saveSuccessLiveData = LiveEvent<Boolean>()


    override fun onUploadSuccess(avatarUri: String, index: Int) {
        // The URL is set in place without reassigning the LiveData, so observers are not notified
        // of it.
        userInfoCopyLiveData.value?.profilePhoto = avatarUri
        doSaveInfo()
    }


    fun doSaveInfo() {
        userInfoCopyLiveData.value?.let {
            loading.value = true
            safeLaunch({
                val success = userInfoRequest.saveUserInfo(it)
                // LiveData values must be set on the main thread, so the result is handled there.
                withContext(Dispatchers.Main) {
                    loading.value = false
                    if (success) {
                        ToastUtils.show(AppContextHolder.context, R.string.save_success)
                        originalUserInfoLiveData.value = it
                        saveSuccessLiveData.value = true
                    } else {
                        ToastUtils.show(AppContextHolder.context, R.string.save_fail)
                        it.profilePhoto = originalProfilePhoto ?: ""
                    }
                }
            }, {
                // The second lambda repeats the failure path: a fail toast, loading cleared and
                // the photo restored.
                ToastUtils.show(AppContextHolder.context, R.string.save_fail)
                loading.value = false
                userInfoCopyLiveData.value?.profilePhoto = originalProfilePhoto ?: ""
            })
        }
    }


    fun onSaveClick() {
        val userInfo = userInfoCopyLiveData.value
        // A null copy skips the age check and still reaches the upload or save below.
        if (userInfo != null && userInfo.age < 18) {
            ToastUtils.show(AppContextHolder.context, R.string.register_age_invalid)
            return
        }

        // A newly selected avatar is uploaded first; the info is saved after the upload
        if (!TextUtils.isEmpty(avatarUri.value)) {
            uploadAvatar(avatarUri.value!!)
        } else {
            doSaveInfo()
        }
    }

}
