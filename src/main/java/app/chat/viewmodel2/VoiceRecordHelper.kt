/*
 * Drives hold-to-talk voice recording from a view's touch stream, acting both as the record
 * button's touch listener and as the recorder's callback, and reports progress to one
 * RecordEventListener. ACTION_DOWN creates the recorder lazily and starts it. ACTION_MOVE toggles
 * a pending-cancel state when the finger leaves the button area. ACTION_UP or ACTION_CANCEL stops
 * recording and discards the clip if the finger is released outside. Once the recorder reports its
 * start, two main-handler runnables tick elapsed seconds and sample amplitude until stopRecording
 * removes them, with the recording, touching and willCancel flags shared between the touch path
 * and the recorder callbacks.
 */
package app.chat.viewmodel2

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.chat.NimSdkManager
import app.core.MainHandler
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * 语音录制辅助类
 */
class VoiceRecordHelper(private val context: Context) : IAudioRecordCallback, View.OnTouchListener{

    private var listener: RecordEventListener? = null

    /**
     * recording is set only by onRecordStart and cleared by stopRecording; it gates cancel-state
     * changes and failure reports.
     */
    private var recording = false
    private var willCancel = false
    /**
     * True while a finger is down; onRecordStart checks it so a recorder that starts after the
     * finger lifted does not begin ticking.
     */
    private var touching = false

    private var audioRecorder: AudioRecorder? = null
    private val elapsedSeconds = AtomicInteger(0)
    private var timerTask: RecordTimer? = null
    private var amplitudeTask: AmplitudeMonitor? = null

    private inner class RecordTimer : Runnable {
        override fun run() {
            // Counts up once per second and stops rescheduling after the 30th tick, matching the
            // 30-second limit given to the recorder; the 31st run increments to 31 and posts
            // nothing more.
            if (elapsedSeconds.incrementAndGet() <= 30) { //最多计时30秒
                listener?.onElapsedTick(elapsedSeconds.get())
                MainHandler.getInstance().postDelayed(timerTask!!, 1000)
            }
        }
    }

    private inner class AmplitudeMonitor : Runnable {
        override fun run() {
            listener?.onAmplitude(audioRecorder?.currentRecordMaxAmplitude ?: 0)
            // Polls peak amplitude every 200 ms with no end condition of its own; only
            // stopRecording removes it.
            MainHandler.getInstance().postDelayed(amplitudeTask!!, 200)
        }
    }

    private fun setWillCancel(willCancel: Boolean) {
        if (!recording) return
        // Only transitions are reported, so repeated ACTION_MOVE events on the same side of the
        // boundary produce a single listener call.
        if (this.willCancel == willCancel) return
        this.willCancel = willCancel
        listener?.onCancelStateChanged(willCancel)
    }

    /**
     * With cancel true the recorder discards the clip; both runnables are removed so no ticks
     * arrive after onRecordStopped. The Activity cast requires the helper to be built with an
     * Activity context.
     */
    private fun stopRecording(cancel: Boolean) {
        recording = false
        (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioRecorder?.completeRecord(cancel)
        listener?.onRecordStopped()
        MainHandler.getInstance().removeCallbacks(timerTask!!)
        MainHandler.getInstance().removeCallbacks(amplitudeTask!!)
    }

    private fun prepareRecorder() {
        // The recorder and both runnables are created together on the first DOWN, and the later
        // timerTask!! and amplitudeTask!! dereferences rely on that.
        if (audioRecorder == null) {
            audioRecorder = AudioRecorder(
                context,
                NimSdkManager.instance.getRecordType(),
                30,
                this
            )
            timerTask = RecordTimer()
            amplitudeTask = AmplitudeMonitor()
        }
    }

    fun isTouchOutside(view: View, motionEvent: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Outside means left or right of the view's on-screen span, or more than 40 px above its
        // top, with no lower bound. For a view at x=100 with width 200, rawX 50 or 350 counts as
        // outside.
        return motionEvent.rawX < location[0] || motionEvent.rawX > location[0] + view.width || motionEvent.rawY < location[1] - 40
    }

    override fun onRecordStart(file: File?, recordType: RecordType?) {
        recording = true
        if (!touching) return
        listener?.onRecordStarted()
        MainHandler.getInstance().postDelayed(timerTask!!, 1000L)
        MainHandler.getInstance().postDelayed(amplitudeTask!!, 200L)
    }

    override fun onRecordSuccess(file: File?, duration: Long, recordType: RecordType?) {
        // Integer division drops the fraction, so any clip under 1000 ms, e.g. 999 ms, is reported
        // as too short.
        if (duration / 1000 < 1) {
            listener?.onRecordTooShort()
        } else {
            listener?.onRecordFinished(file, duration)
        }
    }

    override fun onRecordCancel() {
    }

    override fun onRecordFail() {
        if (recording) {
            listener?.onRecordFail()
        }
    }

    override fun onRecordReady() {
    }

    override fun onRecordReachedMaxTime(maxTime: Int) {
        // At the time limit the recorder is ended explicitly, then the shared stop path clears the
        // screen flag and timers without cancelling the clip.
        audioRecorder?.handleEndRecord(true, maxTime)
        stopRecording(false)
    }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (view == null) return true
        // Returning true for every event keeps the whole gesture routed to this listener.
        when (motionEvent!!.action) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                prepareRecorder()
                startRecording()
            }

            MotionEvent.ACTION_MOVE -> {
                touching = true
                setWillCancel(isTouchOutside(view, motionEvent))
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                stopRecording(isTouchOutside(view, motionEvent))
            }
        }
        return true
    }

    fun setRecordEventListener(recordEventListener: RecordEventListener) {
        this.listener = recordEventListener
    }

    private fun startRecording() {
        (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioRecorder?.startRecord()
        // Both values are reset for each new take, so ticks start from zero once the recorder
        // reports its start.
        willCancel = false
        elapsedSeconds.set(0)
    }

    interface RecordEventListener {
        fun onRecordStarted()

        fun onRecordTooShort()

        fun onCancelStateChanged(cancel: Boolean)

        fun onRecordStopped()

        fun onRecordFinished(file: File?, duration: Long)

        fun onAmplitude(amplitude: Int)

        fun onElapsedTick(seconds: Int)

        fun onRecordFail()
    }

}
