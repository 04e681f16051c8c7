/*
 * Receives RTC engine callbacks by extending the engine's event handler, logs each one under the
 * "rtm" tag, and relays it to every CallEventListener in the listeners list, in the order they
 * were added. The relay narrows the data: join success passes on only the uid, while user joined,
 * user offline and leave channel pass nothing on, so listeners cannot tell which remote user
 * changed. Listeners are registered with addListener and dropped with removeListener; while the
 * list is empty, events are only logged.
 */
package app.call;

import app.core.LogUtils;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CallEventDispatcher extends IRtcEngineEventHandler {


    public ArrayList<CallEventListener> listeners = new ArrayList<>();

    public final void addListener(CallEventListener eventHandler) {
        Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
        // Duplicates are found by equals, so adding the same listener twice still delivers each
        // event to it once.
        if (!listeners.contains(eventHandler)) {
            listeners.add(eventHandler);
        }
    }

    public final void removeListener(CallEventListener eventHandler) {
        Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
        // Removing a listener that was never added leaves the list unchanged.
        listeners.remove(eventHandler);
    }

    @Override
    public void onConnectionLost() {

        LogUtils.log("rtm", "rtc onConnectionLost");
        for (CallEventListener listener : listeners) {
            listener.onConnectionLost();
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

        LogUtils.log("rtm", "rtc onFirstRemoteVideoDecoded "+uid);
        for (CallEventListener listener : listeners) {
            listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

        LogUtils.log("rtm", "rtc onJoinChannelSuccess channel=" + channel +" uid=" + uid);
        for (CallEventListener listener : listeners) {
            listener.onJoinChannelSuccess(uid);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {

        LogUtils.log("rtm", "rtc onLeaveChannel");
        for (CallEventListener listener : listeners) {
            listener.onLeaveChannel();
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {

        LogUtils.log("rtm", "rtc onUserJoined " + uid);
        for (CallEventListener listener : listeners) {
            listener.onUserJoined();
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {

        LogUtils.log("rtm", "rtc onUserOffline " + uid);
        for (CallEventListener listener : listeners) {

            LogUtils.log("rtm", "rtc onUserOffline.....");
            listener.onUserOffline();
        }
    }
}
