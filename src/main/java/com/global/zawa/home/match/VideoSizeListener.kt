/*
 * Once the player is prepared, a portrait video is stretched to the full screen width, with its
 * height scaled to keep the aspect ratio. Landscape, square and zero-size videos keep the layout's
 * own size.
 */
package com.global.zawa.home.match

import android.media.MediaPlayer
import android.media.MediaPlayer.OnPreparedListener
import app.core.ScreenUtils
import com.global.zawa.home.match.view.CustomerVideoView

class VideoSizeListener(
    private val view: CustomerVideoView,
    private val fragment: HomeMatchingVideoFragment
) : OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null) {
            val videoWidth = mp.videoWidth
            val videoHeight = mp.videoHeight
            if (videoWidth > 0 && videoHeight > 0) {
                if (videoHeight > videoWidth) {
                    val aWidth: Int = ScreenUtils.getScreenWidth(fragment.requireContext())
                    // Multiplication happens before the integer division. For example, a screen
                    // 1080 wide and a 720x1280 video give 1080*1280/720 = 1920.
                    val aHeight = aWidth * videoHeight / videoWidth


                    view.getLayoutParams().width = aWidth
                    view.getLayoutParams().height = aHeight

                }
            }
        }
    }
}
