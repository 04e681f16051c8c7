/*
 * Gives every CallEventListener callback an empty body, so a subclass overrides only the events it
 * cares about and ignores the rest.
 */
package app.call.message;

import app.call.CallEventListener;

public class EmptyCallEventListener implements CallEventListener {
    @Override public void onConnectionLost() {

    }

    @Override public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override public void onJoinChannelSuccess(int uid) {

    }

    @Override
    public void onLeaveChannel() {

    }

    @Override public void onUserJoined() {

    }

    @Override public void onUserOffline() {

    }
}
