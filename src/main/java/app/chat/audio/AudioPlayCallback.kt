/*
 * Three events, each naming the message concerned; position, progress and duration are the
 * player's millisecond values.
 */
package app.chat.audio

import com.netease.nimlib.sdk.msg.model.IMMessage

/** Playback events of the shared AudioPlayerManager, for the message being played. */
interface AudioPlayCallback {
    fun onPlayStart(message: IMMessage?)
    fun onPlayStop(message: IMMessage?, position: Int)
    fun onPlayProgress(message: IMMessage?, progress: Long, duration: Long)
}
