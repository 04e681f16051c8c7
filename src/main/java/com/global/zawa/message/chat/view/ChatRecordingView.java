/*
 * Shows the voice-recording overlay: an elapsed-time label, a six-bar volume meter and two
 * mutually exclusive hint states, record and cancel. The constructor inflates the binding into
 * this layout. After that, every method only changes the text or visibility of the bound views, so
 * `binding` must be set before any of them runs. A caller drives the view by passing seconds to
 * `updateTimeText` and amplitudes to `updateVolumeLevel`.
 */
package com.global.zawa.message.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.AudioRecordingBinding;

public final class ChatRecordingView extends ConstraintLayout {

    public AudioRecordingBinding binding;

    /**
     * This two-argument form is the one layout inflation from XML calls; it forwards a
     * `defStyleAttr` of 0.
     */
    public ChatRecordingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ChatRecordingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    public void inflateBinding() {
        // `attachToParent` is true, so the inflated views become children of this layout. The two
        // calls after it start the view at `00:00` in the record state.
        binding = AudioRecordingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        updateTimeText(0, true);
        showRecordHint();
    }

    /**
     * 显示取消语音录制的功能概述
     */
    public void showCancelHint() {
        // In the cancel state, the cancel icon and `statusText` replace the record icon,
        // `rootLayout` and `hintText`. `showRecordHint` sets the exact opposite visibility on each
        // of these five views.
        binding.recordIcon.setVisibility(GONE);
        binding.cancelIcon.setVisibility(VISIBLE);
        binding.rootLayout.setVisibility(GONE);
        binding.hintText.setVisibility(GONE);

        binding.statusText.setVisibility(VISIBLE);
    }

    /**
     * 显示录制语音的功能概述
     */
    public void showRecordHint() {
        binding.recordIcon.setVisibility(VISIBLE);
        binding.cancelIcon.setVisibility(GONE);

        binding.rootLayout.setVisibility(VISIBLE);
        binding.hintText.setVisibility(VISIBLE);

        binding.statusText.setVisibility(GONE);
    }

    /**
     * 根据当前录音时长更新显示信息
     *
     * @param seconds   秒
     * @param resetData 是否重置显示的time为初始值
     */
    public void updateTimeText(int seconds, boolean resetData) {
        // A reset ignores `seconds` and always shows `00:00`.
        if (resetData) {
            binding.durationText.setText("00:00");
            return;
        }
        // The minutes field is always `00`. Seconds below 10 get a leading zero, so 7 shows
        // `00:07` and 23 shows `00:23`.
        if (seconds < 10) {
            binding.durationText.setText("00:0" + seconds);
        } else {
            binding.durationText.setText("00:" + seconds);
        }

    }

    public void updateVolumeLevel(int maxAmplitude) {
        // The meter lights one more bar per amplitude step: below 500 one, 500–999 two, 1000–1499
        // three, 1500–1999 four, 2000–2999 five, and 3000 or above six. For example, 1200 lights
        // bars one to three.
        if (maxAmplitude < 500) {
            binding.waveIcon1.setVisibility(VISIBLE);
            // Unlit bars use `INVISIBLE` rather than `GONE`, so they keep their space and the
            // meter does not shift as the level changes.
            binding.waveIcon2.setVisibility(INVISIBLE);
            binding.waveIcon3.setVisibility(INVISIBLE);
            binding.waveIcon4.setVisibility(INVISIBLE);
            binding.waveIcon5.setVisibility(INVISIBLE);
            binding.waveIcon6.setVisibility(INVISIBLE);
        } else if (500 <= maxAmplitude && 999 >= maxAmplitude) {
            binding.waveIcon1.setVisibility(VISIBLE);
            binding.waveIcon2.setVisibility(VISIBLE);
            binding.waveIcon3.setVisibility(INVISIBLE);
            binding.waveIcon4.setVisibility(INVISIBLE);
            binding.waveIcon5.setVisibility(INVISIBLE);
            binding.waveIcon6.setVisibility(INVISIBLE);
        } else if (1000 <= maxAmplitude && 1499 >= maxAmplitude) {
            binding.waveIcon1.setVisibility(VISIBLE);
            binding.waveIcon2.setVisibility(VISIBLE);
            binding.waveIcon3.setVisibility(VISIBLE);
            binding.waveIcon4.setVisibility(INVISIBLE);
            binding.waveIcon5.setVisibility(INVISIBLE);
            binding.waveIcon6.setVisibility(INVISIBLE);
        } else if (1500 <= maxAmplitude && 1999 >= maxAmplitude) {
            binding.waveIcon1.setVisibility(VISIBLE);
            binding.waveIcon2.setVisibility(VISIBLE);
            binding.waveIcon3.setVisibility(VISIBLE);
            binding.waveIcon4.setVisibility(VISIBLE);
            binding.waveIcon5.setVisibility(INVISIBLE);
            binding.waveIcon6.setVisibility(INVISIBLE);
        } else if (2000 <= maxAmplitude && 2999 >= maxAmplitude) {
            binding.waveIcon1.setVisibility(VISIBLE);
            binding.waveIcon2.setVisibility(VISIBLE);
            binding.waveIcon3.setVisibility(VISIBLE);
            binding.waveIcon4.setVisibility(VISIBLE);
            binding.waveIcon5.setVisibility(VISIBLE);
            binding.waveIcon6.setVisibility(INVISIBLE);
        } else {
            binding.waveIcon1.setVisibility(VISIBLE);
            binding.waveIcon2.setVisibility(VISIBLE);
            binding.waveIcon3.setVisibility(VISIBLE);
            binding.waveIcon4.setVisibility(VISIBLE);
            binding.waveIcon5.setVisibility(VISIBLE);
            binding.waveIcon6.setVisibility(VISIBLE);
        }
    }

}
