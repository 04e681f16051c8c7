package modules.extension.check

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.ToastUtils
import com.global.repository.ShareViewModel
import modules.app.main.callback.CheckCallback

/**
 * Lets the action behind callback go on only when the user has an avatar of their own (the profile
 * photo of the signed-in user, from the activity's ShareViewModel); otherwise shows tipRes and
 * stops there.
 */
fun Fragment.checkRealAvatar(tipRes: Int, callback: CheckCallback) {
    val shareViewModel = ViewModelProvider(requireActivity()).get(ShareViewModel::class.java)
    val avatar = shareViewModel.userInfoLiveData.value?.profilePhoto ?: shareViewModel.userInfo?.profilePhoto
    if (!avatar.isNullOrEmpty()) {
        callback.onPassed()
    } else {
        ToastUtils.show(requireContext(), tipRes)
    }
}
