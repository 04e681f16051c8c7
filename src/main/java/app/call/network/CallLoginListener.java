/*
 * Reports whether a login attempt succeeded or failed.
 */
package app.call.network;

public interface CallLoginListener {
    void onSuccess();

    void onFailure();
}
