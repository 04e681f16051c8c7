/*
 * Runs the check in the fragment's lifecycle scope, so the work is cancelled if the fragment is
 * destroyed before the answer arrives, and the callback then never runs.
 */
package modules.extension.check

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.SpHelper
import app.core.ToastUtils
import com.global.repository.user.request.BaseUserInfoRequest
import kotlinx.coroutines.launch
import modules.app.main.callback.CheckCallback

/**
 * Lets the action behind callback go on only when the signed-in user has an avatar of their own
 * (the profile photo of their user/detail); otherwise shows tipRes and stops there. A failed
 * request stops it too, without the tip.
 */
fun Fragment.checkRealAvatar(tipRes: Int, callback: CheckCallback) {
    // With no stored user_id the request goes out with an empty id.
    val userId = SpHelper.getInstance("zawa_config").getString("user_id") ?: ""
    lifecycleScope.launch {
        val avatar = try {
            BaseUserInfoRequest().getUserInfo(userId).profilePhoto
        } catch (e: Exception) {
            // Any exception, cancellation included, ends the check without a tip or callback.
            return@launch
        }
        if (avatar.isNotEmpty()) {
            callback.onPassed()
        } else {
            ToastUtils.show(requireContext(), tipRes)
        }
    }
}
