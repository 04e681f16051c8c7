/*
 * Two-step runtime permission flow. requestPermissions first checks every permission with
 * ContextCompat, and if all are held, or the array is empty, the callback fires at once. Otherwise
 * it adds a PermissionRequestFragment to the caller's child fragment manager and hands it the
 * permissions and callback through plain fields. Its onCreate starts the system request with code
 * 1. onRequestPermissionsResult sorts the answer into onGranted, onRationale or onDenied and then
 * removes the fragment.
 */
package app.permission.request

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import core.common.app.permission.PermissionCallback

/**
 * Asks for runtime permissions from a fragment. Permissions already held answer onGranted at once;
 * otherwise a headless fragment runs the system request and answers when it returns.
 */
object PermissionHelper {

    @JvmStatic
    fun request(fragment: Fragment, permissions: Array<String>, callback: PermissionCallback) {
        requestPermissions(fragment, permissions, callback)
    }

    @JvmStatic
    fun requestPermissions(fragment: Fragment, permissions: Array<String>, callback: PermissionCallback) {
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onGranted()
            return
        }
        val request = PermissionRequestFragment()
        request.permissions = permissions
        request.callback = callback
        // commitAllowingStateLoss lets the request be added even after the host fragment has saved
        // its state.
        fragment.childFragmentManager.beginTransaction().add(request, "permission_request").commitAllowingStateLoss()
    }

    class PermissionRequestFragment : Fragment() {
        var permissions: Array<String>? = null
        var callback: PermissionCallback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val asked = permissions
            if (asked == null) {
                // Recreated after a process death: the request is gone with its callback.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            requestPermissions(asked, 1)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            // A grant result missing for an index counts as denied. For example, permissions [A,
            // B] with results [GRANTED] leave B denied.
            val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            when {
                denied.isEmpty() -> callback?.onGranted()
                // A refusal with no rationale to show is a refusal for good.
                denied.any { !shouldShowRequestPermissionRationale(it) } -> callback?.onRationale()
                else -> callback?.onDenied()
            }
            // The fragment is removed after every outcome, so a later request adds a fresh one.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
