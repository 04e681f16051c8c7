/*
 * Replaces VideoView's measuring, which keeps the video's aspect ratio, with the plain default.
 * getDefaultSize(0, spec) takes the spec's size for exact and at-most specs and 0 for an
 * unspecified one.
 */
package com.global.zawa.home.match.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * The match video's player view: a VideoView that takes the size its layout params give it
 * (VideoSizeListener sets them to the screen width and the video's height), not the video's own.
 */
class CustomerVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    VideoView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)
        )
    }
}
