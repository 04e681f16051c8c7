package core.common.app.permission;

/**
 * The answer to a permission request: all granted, some denied, or denied with "don't ask again".
 */
public abstract class PermissionCallback {
    public abstract void onGranted();

    public void onDenied() {
    }

    public void onRationale() {
    }
}
