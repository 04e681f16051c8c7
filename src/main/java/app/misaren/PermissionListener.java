/*
 * Handles permission results by showing a toast: one message when a permission is denied and
 * another when the user chose never to be asked again. Granting does nothing here, so subclasses
 * override onGranted to act on it.
 */
package app.misaren;

import com.kisskiss.tagged.R;

import app.core.AppContextHolder;
import app.core.ToastUtils;

import core.common.app.permission.PermissionCallback;

public class PermissionListener extends PermissionCallback {
    @Override
    public void onDenied() {
        ToastUtils.show(AppContextHolder.INSTANCE.getContext(), R.string.permission_denied_tip);
    }

    @Override
    public void onRationale() {
        ToastUtils.show(AppContextHolder.INSTANCE.getContext(), R.string.permission_never_ask_tip);
    }

    @Override
    public void onGranted() {
    }
}
