// Stand-in for the Agora RTC SDK (io.agora.rtc:full-sdk 3.4.0 compiles but its engine needs Android native libraries, so it cannot run on the JVM).
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private String channel;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    /** The stand-in renders no video; its view shows a plain dark frame in the video's place. */
    public static SurfaceView CreateRendererView(Context context) {
        SurfaceView view = new SurfaceView(context);
        view.setBackgroundColor(0xFF263238);
        return view;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        channel = channelName;
        if (handler != null) {
            // Fires at once on the caller's thread and passes optionalUid unchanged, even 0; Agora
            // reports this later from its own thread, with a uid it assigns when 0 was given.
            handler.onJoinChannelSuccess(channelName, optionalUid, 0);
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        channel = null;
        if (handler != null) {
            handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }
        return 0;
    }

    /**
     * The other account joins this engine's channel and its video arrives, as Agora's server would
     * report it (an entry for a run or test); false when the engine is not in a channel.
     */
    public static synchronized boolean remoteUserJoined(int uid) {
        RtcEngine engine = instance;
        if (engine == null || engine.channel == null || engine.handler == null) {
            return false;
        }
        engine.handler.onUserJoined(uid, 0);
        engine.handler.onFirstRemoteVideoDecoded(uid, 720, 1280, 0);
        return true;
    }

    /** The other account leaves the channel (reason 0: it quit); false when not in a channel. */
    public static synchronized boolean remoteUserLeft(int uid) {
        RtcEngine engine = instance;
        if (engine == null || engine.channel == null || engine.handler == null) {
            return false;
        }
        engine.handler.onUserOffline(uid, 0);
        return true;
    }

    /**
     * The setup calls, enableVideo, the encoder configuration and switchCamera only return 0 here;
     * Agora binds the canvas views, starts capture and switches cameras.
     */
    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }
}
