/*
 * Shows an in-app notification banner that slides down from under the status bar, plays an
 * optional sound and hides itself. show adds the payload view, attaches this view to the
 * activity's decor view on first use, plays the sound, slides in and schedules AutoHideTask for 6
 * seconds later. An upward fling triggers the same slide-out early. The dismissing flag links the
 * slide-out to its delayed GONE so that a show in between keeps the banner visible. One
 * MediaPlayer is reused for every sound and released on detach.
 */
package app.push

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.DensityUtils
import app.core.ScreenUtils
import com.global.baselib.utils.AndroidUtilsCompat
import kotlin.math.abs

class SlideBannerView(context: Context) : FrameLayout(context), GestureDetector.OnGestureListener {
    private var player: MediaPlayer? = null
    private var dismissing = false

    private val autoHideTask = AutoHideTask()
    private val gestureDetector = GestureDetector(context, this)

    init {
        // Starts hidden and clickable so touches on the banner do not fall through to the content
        // beneath.
        isClickable = true
        visibility = GONE
    }

    private inner class AutoHideTask : Runnable {
        override fun run() {
            // Skips the slide-out once the hosting context is destroyed.
            if (!AndroidUtilsCompat.isContextDestroyed(context)) {
                dismissing = true
                animateSlide(false)
            }
        }
    }

    fun playSound(soundResId: Int?) {
        if (context is Activity) {
            val typedArray =
                context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
            typedArray.recycle()
            val viewGroup = (context as Activity).window.decorView as ViewGroup
            // Attach to the decor view, just below the status bar
            if (parent == null) {
                // Full width and wrap height, pushed down by the status bar height.
                val layoutParams = LayoutParams(-1, -2)
                layoutParams.topMargin = ScreenUtils.getStatusBarHeight(context)
                viewGroup.addView(this, layoutParams)
            }
        }
        if (context == null) {
            return
        }
        // The player is built from the first non-null resource id only; later ids are ignored and
        // that first sound replays from the start.
        if (player == null && soundResId != null) {
            try {
                player = MediaPlayer.create(context, soundResId)
            } catch (e: Exception) {
            }
        }
        try {
            player?.apply {
                seekTo(0)
                start()
            }
        } catch (e: Exception) {
        }
    }

    fun hide() {
        visibility = GONE
        // Cancels the pending auto-hide so it cannot animate a banner that is already hidden.
        removeCallbacks(autoHideTask)
    }

    fun show(pushData: InnerPushData) {
        if (pushData.view.parent == null) {
            addView(pushData.view, LayoutParams(-1, -1))
        }
        playSound(pushData.resId)
        dismissing = false
        animateSlide(true)
        removeCallbacks(autoHideTask)
        // The previous auto-hide is cancelled first, so each show gets a full 6 seconds.
        postDelayed(autoHideTask, 6000L)
    }

    private fun animateSlide(show: Boolean) {
        // Both directions move between 80 dp above the resting position and 0 over 500 ms.
        val animator = if (show) {
            ObjectAnimator.ofFloat(
                this,
                "translationY",
                -DensityUtils.dp2px(context, 80f).toFloat(),
                0f
            )
        } else {
            ObjectAnimator.ofFloat(
                this,
                "translationY",
                0f,
                (-DensityUtils.dp2px(context, 80f)).toFloat()
            )
        }
        animator.duration = 500L
        animator.start()
        if (show) {
            visibility = VISIBLE
        } else if (dismissing) {
            // GONE is applied after the 500 ms animation, and only if no show has reset dismissing
            // meanwhile.
            postDelayed({
                if (dismissing) {
                    visibility = GONE
                }
            }, 500L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.release()
        player = null
    }

    override fun onDown(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(motionEvent: MotionEvent) {
    }

    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(motionEvent: MotionEvent?, motionEvent2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(motionEvent: MotionEvent) {
    }

    override fun onFling(downEvent: MotionEvent?, upEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Dismisses when the finger ends more than 20 px above where it went down; e.g. down at
        // y=100 and up at y=70 dismisses.
        if (downEvent!!.y - upEvent.y > 20 && abs(velocityY) > 0f) {
            dismissing = true
            animateSlide(false)
        }
        return true
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // Every touch reaching this view is fed to the gesture detector and consumed.
        gestureDetector.onTouchEvent(motionEvent)
        return true
    }
}
