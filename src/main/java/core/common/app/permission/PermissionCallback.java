/*
 * Abstract only so that it must be subclassed; it declares no abstract method, so a subclass may
 * override any subset of the answers.
 */
package core.common.app.permission;

/**
 * Answer of a permission request: onGranted when every permission is held, onDenied when one was
 * refused, onRationale when one was refused for good ("don't ask again"). Each does nothing unless
 * overridden.
 */
public abstract class PermissionCallback {
    public void onGranted() {
    }

    public void onDenied() {
    }

    public void onRationale() {
    }
}
