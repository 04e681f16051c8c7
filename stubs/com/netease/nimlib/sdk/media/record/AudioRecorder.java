// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * Records the microphone with the device's MediaRecorder into a file under the cache directory
 * (AAC in ADTS, or AMR narrow band). The callback is called on the main thread.
 */
public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaRecorder recorder;
    private File file;
    private long startTime;

    /** maxDuration in seconds. */
    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        handler.post(callback::onRecordReady);
        File dir = new File(context.getCacheDir(), "nim/audio");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + (recordType == RecordType.AMR ? ".amr" : ".aac"));
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (recordType == RecordType.AMR) {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            } else {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mediaRecorder.setOutputFile(file.getPath());
            mediaRecorder.setMaxDuration(maxDuration * 1000);
            mediaRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    handler.post(() -> callback.onRecordReachedMaxTime(maxDuration));
                }
            });
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            mediaRecorder.release();
            file.delete();
            handler.post(callback::onRecordFail);
            return;
        }
        recorder = mediaRecorder;
        startTime = SystemClock.elapsedRealtime();
        File started = file;
        handler.post(() -> callback.onRecordStart(started, recordType));
    }

    /** Stops; cancel deletes the file and reports a cancel, else the file and its length succeed. */
    public void completeRecord(boolean cancel) {
        MediaRecorder mediaRecorder = recorder;
        if (mediaRecorder == null) {
            return;
        }
        recorder = null;
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop throws when nothing was captured, for example right after start
            stopped = false;
        }
        mediaRecorder.release();
        File recorded = file;
        if (cancel) {
            recorded.delete();
            handler.post(callback::onRecordCancel);
        } else if (!stopped) {
            recorded.delete();
            handler.post(callback::onRecordFail);
        } else {
            handler.post(() -> callback.onRecordSuccess(recorded, duration, recordType));
        }
    }

    /** Ends a recording that the recorder ended itself (its maximum reached): isSuccess keeps it. */
    public void handleEndRecord(boolean isSuccess, int duration) {
        completeRecord(!isSuccess);
    }

    public int getCurrentRecordMaxAmplitude() {
        MediaRecorder mediaRecorder = recorder;
        return mediaRecorder != null ? mediaRecorder.getMaxAmplitude() : 0;
    }
}
