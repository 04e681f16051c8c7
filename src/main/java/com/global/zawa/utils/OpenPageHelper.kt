/*
 * Starts an outgoing video call from a fragment after a server check, or opens the payment screen
 * for some check results. A private atomic flag lets only one attempt run at a time; it is cleared
 * when user info is missing, when the context is invalid, or half a second after the result is
 * handled. The check runs on the IO dispatcher in the shared view model's scope, and its result is
 * handled on the main thread, where camera and microphone permission is requested before the
 * invite is sent.
 */
package com.global.zawa.utils

import android.Manifest
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.global.baselib.utils.AndroidUtilsCompat
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.zawa.call.VideoCallManager
import com.global.zawa.call.request.CallRequest
import com.global.zawa.payment.PaymentActivity
import app.permission.request.PermissionHelper
import core.common.app.permission.PermissionCallback
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val cameraPermissions = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.RECORD_AUDIO
)

/**
 * Built on the first getCallRequest call and reused after that.
 */
private val callRequest: Lazy<CallRequest> = lazy { CallRequest() }

// Keeps a second video call from being started while one is being set up
private val videoCallOpening = AtomicBoolean(false)

private fun getCallRequest(): CallRequest = callRequest.value

fun Fragment.openVideoCallPage(
    shareViewModel: ShareViewModel,
    callUserInfo: UserInfo?,
    from: String
) {
    // A call made while the flag is already set returns at once, so taps during setup are dropped.
    if (!videoCallOpening.compareAndSet(false, true)) {
        return
    }
    val myInfo = shareViewModel.userInfoLiveData.value
    // A refresh is requested and the flag released, but myInfo?.run then skips the call, so the
    // user must try again.
    if (myInfo == null) {
        shareViewModel.updateUserInfo()
        videoCallOpening.set(false)
    }
    myInfo?.run {
        shareViewModel.viewModelScope.launch(Dispatchers.IO) {
            // The check and the invite share this channel name: a random UUID with its dashes
            // removed, which leaves 32 hex characters.
            val channelName = UUID.randomUUID().toString().replace("-", "")
            // If checkVideoCall throws, code stays 0 and reaches the empty else branch.
            var code = 0
            try {
                code = getCallRequest().checkVideoCall(userId, callUserInfo?.userId, channelName)
            } catch (ignore: Exception) {
            }
            withContext(Dispatchers.Main) {
                // The flag is released before returning so that later calls are not blocked.
                if (AndroidUtilsCompat.isContextInvalid(context)) {
                    videoCallOpening.set(false)
                    return@withContext
                }
                // 601 and 402 both open PaymentActivity with name "gold", and 401 opens it with
                // "vip"; each passes from along.
                when (code) {
                    200 -> {
                        PermissionHelper.request(
                            this@openVideoCallPage,
                            cameraPermissions,
                            object : PermissionCallback() {
                                override fun onGranted() {
                                    // The invite is sent only once permission is granted and the
                                    // callee info is not null.
                                    callUserInfo?.run {
                                        VideoCallManager.getInstance().sendCallInvite(
                                            myInfo,
                                            callUserInfo,
                                            channelName
                                        )
                                    }
                                }
                            })
                    }
                    601 -> {
                        val intent = Intent(requireContext(), PaymentActivity::class.java)
                        intent.putExtra("name", "gold")
                        intent.putExtra("from", from)
                        startActivity(intent)
                    }
                    401 -> {
                        val intent = Intent(requireContext(), PaymentActivity::class.java)
                        intent.putExtra("name", "vip")
                        intent.putExtra("from", from)
                        startActivity(intent)
                    }
                    402 -> {
                        val intent = Intent(requireContext(), PaymentActivity::class.java)
                        intent.putExtra("name", "gold")
                        intent.putExtra("from", from)
                        startActivity(intent)
                    }
                    else -> {
                    }
                }
                // delay suspends rather than blocking the main thread, and the flag stays set for
                // these 500 ms, so fast repeat taps are ignored.
                delay(500)
                videoCallOpening.set(false)
            }
        }
    }
}
