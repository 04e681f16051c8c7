/*
 * ViewPager whose swipe paging is off while noScroll is true, which is the default. In that state
 * both touch hooks return false, so the pager neither intercepts nor consumes touches and its
 * children receive them. When paging is on, any exception from the ViewPager's own touch handling
 * is swallowed and reported as not handled.
 */
package com.global.baselib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean noScroll = true;

    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public boolean onInterceptTouchEvent(@NonNull MotionEvent arg0) {
        if (!noScroll) {
            try {
                return super.onInterceptTouchEvent(arg0);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean onTouchEvent(@NonNull MotionEvent arg0) {
        if (!noScroll) {
            try {
                return super.onTouchEvent(arg0);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public final void setNoScroll(boolean b) {
        this.noScroll = b;
    }
}
