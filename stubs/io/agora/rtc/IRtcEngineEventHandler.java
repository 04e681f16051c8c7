// Stand-in for the Agora RTC SDK (io.agora.rtc:full-sdk 3.4.0 compiles but its engine needs Android native libraries, so it cannot run on the JVM).
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class RtcStats {
        public int totalDuration;
    }

    public void onConnectionLost() {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
