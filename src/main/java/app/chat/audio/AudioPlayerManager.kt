/*
 * One lazily built shared instance holds at most one MediaPlayer, plus the message and callback of
 * the current play. play always stops first, then prepares synchronously and starts. stop releases
 * the player, clears that state and then reports. A main-looper Runnable reports progress until
 * stop removes it.
 */
package app.chat.audio

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Plays one voice message at a time from its file. Starting another stops the current one; the
 * callback hears start, progress every 500 ms and stop (with the position reached).
 */
class AudioPlayerManager private constructor() {
    private var player: MediaPlayer? = null
    private var message: IMMessage? = null
    private var callback: AudioPlayCallback? = null
    private val handler = Handler(Looper.getMainLooper())

    private val progressTask = object : Runnable {
        override fun run() {
            val p = player ?: return
            callback?.onPlayProgress(message, p.currentPosition.toLong(), p.duration.toLong())
            handler.postDelayed(this, 500)
        }
    }

    fun isPlaying(): Boolean = player != null

    fun play(message: IMMessage, path: String, callback: AudioPlayCallback, position: Int) {
        // Ends any current play first, so its callback hears onPlayStop before the new play
        // starts.
        stop()
        this.message = message
        this.callback = callback
        val p = MediaPlayer()
        player = p
        try {
            p.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).build())
            p.setDataSource(path)
            p.setOnCompletionListener { stop() }
            // Returning true marks the error as handled, so MediaPlayer doesn't also call the
            // completion listener.
            p.setOnErrorListener { _, _, _ -> stop(); true }
            p.prepare()
            if (position > 0) {
                p.seekTo(position)
            }
            p.start()
        } catch (e: Exception) {
            // A failed start reaches the callback only as onPlayStop, and never as onPlayStart.
            stop()
            return
        }
        callback.onPlayStart(message)
        handler.post(progressTask)
    }

    fun stop() {
        handler.removeCallbacks(progressTask)
        val p = player ?: return
        player = null
        var position = 0
        try {
            position = p.currentPosition
            p.stop()
        } catch (e: Exception) {
        }
        p.release()
        val msg = message
        val cb = callback
        // Cleared before the callback runs, so the callback may start another play without its new
        // state being wiped.
        message = null
        callback = null
        cb?.onPlayStop(msg, position)
    }

    companion object {
        private val shared by lazy { AudioPlayerManager() }

        @JvmStatic
        fun getInstance(): AudioPlayerManager = shared
    }
}
