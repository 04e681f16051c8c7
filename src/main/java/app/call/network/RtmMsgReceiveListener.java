/*
 * Delivers one incoming message text together with its sender id.
 */
package app.call.network;

public interface RtmMsgReceiveListener {
    void onMessageReceived(String message, String senderId);
}
