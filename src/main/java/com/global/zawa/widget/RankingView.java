/*
 * An image view that can play a short horizontal shake, whose animator is built on the first
 * playShake call and reused after; setFrom ignores its argument.
 */
package com.global.zawa.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public final class RankingView extends AppCompatImageView {

    public ObjectAnimator animator;

    public RankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setFrom(String from) {
    }

    public final void playShake() {
        // Does nothing while the view is hidden or gone.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (animator == null) {
            // Moves 30 px left and back over 400 ms after a 1 s delay; a repeat count of 1 means
            // two runs, each restarting from 0.
            animator = ObjectAnimator.ofFloat(this, "translationX", 0F, -30F, 0F);
            ObjectAnimator it = animator;
            it.setInterpolator(new LinearInterpolator());
            it.setDuration(400);
            it.setStartDelay(1_000);
            it.setRepeatMode(ObjectAnimator.RESTART);
            it.setRepeatCount(1);
        }
        if (animator != null) {
            animator.start();
        }
    }

}
