/*
 * Signals that a dialed call was dismissed.
 */
package app.call.network;

public interface DialedBusyListener {
    void onCallDismissed();
}
