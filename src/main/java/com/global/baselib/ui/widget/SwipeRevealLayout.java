/*
 * FrameLayout subclass with the two constructors that inflation needs. The one-argument form
 * passes null attributes to the two-argument one, and the class adds no behaviour.
 */
package com.global.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Row of the contacts list that holds the row content over its action buttons (block, delete,
 * read). No caller drives the swipe, so it lays its children out as a frame.
 */
public class SwipeRevealLayout extends FrameLayout {

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
