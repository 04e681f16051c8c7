/*
 * Wraps one process-wide Agora RtcEngine for video calls. initEngine creates the engine with the
 * app context and a shared event dispatcher, and the join, video, camera and leave methods then
 * act on it until release destroys it. Listeners register with that dispatcher, so engine
 * callbacks reach them whether they were added before or after the engine was created. Each engine
 * call uses a null-safe call and silently does nothing while no engine exists, so initEngine must
 * run first. Call invites bypass the engine and go through RtmManager.
 */
package com.global.zawa.call

import android.content.Context
import android.os.Build
import android.os.Environment
import android.view.View
import com.global.repository.user.data.UserInfo
import app.core.AppContextHolder
import app.core.LogUtils
import lib.core.rtc.event.config.EnvConfig
import app.call.CallEventDispatcher as EventDispatcher
import app.call.CallEventListener as EventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import java.io.File
import kotlin.LazyThreadSafetyMode

class VideoCallManager private constructor() {

    companion object {
        /**
         * Built on the first getInstance call; SYNCHRONIZED makes concurrent first calls share a
         * single instance.
         */
        private val instance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            VideoCallManager()
        }

        fun getInstance() = instance.value
    }

    /**
     * Given to RtcEngine.create as its handler, so listeners added here receive the engine's
     * callbacks.
     */
    private val eventDispatcher = EventDispatcher()

    /**
     * Null before initEngine, after release, or when create threw; methods below then do nothing.
     */
    private var rtcEngine: RtcEngine? = null


    fun addEventHandler(eventHandler: EventHandler) {
        eventDispatcher.addListener(eventHandler)
    }

    /**
     * Exceptions from create or setLogFile are logged under "rtc" and swallowed; if only
     * setLogFile fails, the engine stays assigned.
     */
    fun initEngine() {
        try {
            // The test or production app id is chosen from the EnvConfig test flag.
            val appId = if (EnvConfig.isTestEnv()) {
                "YOUR_AGORA_TEST_APP_ID"
            } else {
                "YOUR_AGORA_APP_ID"
            }
            // The log file is set only after create succeeds, since it is configured on the new
            // engine.
            rtcEngine = RtcEngine.create(
                AppContextHolder.context,
                appId,
                eventDispatcher
            )
            //配置日志
            rtcEngine!!.setLogFile(getLogFilePath(AppContextHolder.context))
        } catch (e: Exception) {
            LogUtils.log("rtc", e.toString())
        }
    }

    /**
     * Returns the absolute path of call-rtc.log inside a "log" directory, creating that directory
     * when needed; returns "" if it cannot be created.
     */
    fun getLogFilePath(context: Context): String {
        var directory: File?
        if (Build.VERSION.SDK_INT > 28) {
            directory = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "log")
        } else {
            directory =
                File(Environment.getExternalStorageDirectory().absolutePath + File.separator + context.packageName + File.separator + "log")
            // A failed mkdir here nulls directory, which skips the creation check below.
            if (!directory.exists()) {
                val ret = directory.mkdir()
                if (!ret) {
                    directory = null
                }
            }
        }

        // mkdir creates only the last path segment, so a missing parent makes this return false
        // and the method return "".
        if (directory != null && !directory.exists()) {
            val ret = directory.mkdir()
            if (!ret) {
                return ""
            }
        }

        val file = File(directory, "call-rtc.log")
        return file.absolutePath
    }

    /**
     * destroy is called statically on RtcEngine; clearing the field turns later calls into no-ops
     * until initEngine runs again.
     */
    fun release() {
        RtcEngine.destroy()
        rtcEngine = null
    }

    /**
     * With the default uid of 0, the SDK assigns the uid.
     */
    fun joinChannel(token: String, channelName: String, option: String = "", uid: Int = 0) {
        rtcEngine?.joinChannel(token, channelName, option, uid)
    }

    fun leaveChannel() {
        rtcEngine?.leaveChannel()
    }

    /**
     * Does not touch rtcEngine, so it works without initEngine.
     */
    fun sendCallInvite(fromUserInfo: UserInfo, toUserInfo: UserInfo, channelName: String) {
        LogUtils.log("rtm", "my: ${fromUserInfo.userId} to: ${toUserInfo.userId} name: ${toUserInfo.nickname}")
        RtmManager.instance.startCall(fromUserInfo, toUserInfo, channelName)
    }

    fun removeEventHandler(eventHandler: EventHandler) {
        eventDispatcher.removeListener(eventHandler)
    }

    /**
     * The local canvas uses uid 0; remote canvases take the peer's uid.
     */
    fun setupLocalVideo(surfaceView: View) {
        rtcEngine?.setupLocalVideo(
            VideoCanvas(
                surfaceView,
                1,
                0
            )
        )
    }

    fun setupRemoteVideo(surfaceView: View, uid: Int) {
        rtcEngine?.setupRemoteVideo(
            VideoCanvas(
                surfaceView,
                1,
                uid
            )
        )
    }

    /**
     * Video is enabled first, then the encoder is set to 840x480 at 15 fps with fixed portrait
     * orientation.
     */
    fun enableVideo() {
        rtcEngine?.apply {
            enableVideo()
            setVideoEncoderConfiguration(
                VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_840x480,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                )
            )
        }
    }

    fun switchCamera(){
        rtcEngine?.apply {
            switchCamera()
        }
    }


}
