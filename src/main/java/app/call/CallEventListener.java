/*
 * Call events relayed by CallEventDispatcher, with engine arguments reduced to what each method
 * declares.
 */
package app.call;

public interface CallEventListener {

    void onConnectionLost();

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(int uid);

    void onLeaveChannel();

    void onUserJoined();

    void onUserOffline();
}
