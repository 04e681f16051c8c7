/*
 * ProgressBar that uses the platform horizontal style as its default style attribute. Its max is
 * 100, so the 0..100 values that WebChromeClient.onProgressChanged reports map directly.
 */
package com.global.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar of the web page: the page's chrome client sets its progress.
 */
public class HorizontalProgressView extends ProgressBar {

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
