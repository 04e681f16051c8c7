package app.permission.request;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import core.common.app.permission.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests runtime permissions for a fragment and answers on the callback: onGranted when all are
 * held, onRationale when one is refused for good, onDenied otherwise.
 */
public final class PermissionHelper {
    private static final String TAG = "permission_request";

    private PermissionHelper() {
    }

    public static void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback callback) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        RequestFragment request = new RequestFragment();
        request.callback = callback;
        fragment.getChildFragmentManager().beginTransaction().add(request, TAG).commitNowAllowingStateLoss();
        request.requestPermissions(missing.toArray(new String[0]), 1);
    }

    public static void request(Fragment fragment, String[] permissions, PermissionCallback callback) {
        requestPermissions(fragment, permissions, callback);
    }

    /**
     * Headless fragment that receives the answer of one request, then removes itself.
     */
    public static final class RequestFragment extends Fragment {
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionCallback callback = this.callback;
            this.callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            boolean denied = permissions.length == 0;
            boolean neverAsk = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied = true;
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        neverAsk = true;
                    }
                }
            }
            if (!denied) {
                callback.onGranted();
            } else if (neverAsk) {
                callback.onRationale();
            } else {
                callback.onDenied();
            }
        }
    }
}
