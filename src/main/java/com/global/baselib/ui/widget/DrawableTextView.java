/*
 * Text view that keeps its text and a left or right compound drawable together as one centred
 * group, instead of pinning them to opposite edges. Before each draw it sets gravity toward the
 * drawable's side, then shifts the canvas by half the unused width.
 */
package com.global.baselib.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.ScreenUtils;

/**
 * 实现textview 居中显示 2边加drawable
 * <p/>
 * <p>
 * 用drawableLeft 和 drawableRight
 *
 */
public class DrawableTextView extends AppCompatTextView {


    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //drawable数组，里面有四个值分别代表left, top, right, bottom
        Drawable[] rightAndLeftDrawable = getCompoundDrawables();
        if (null != rightAndLeftDrawable) {
            Drawable left = rightAndLeftDrawable[0];
            Drawable right = rightAndLeftDrawable[2];

            //Value is always >= 0
            float width = getPaint().measureText(getText().toString());
            if (left != null) {

                setGravity(ScreenUtils.isRtl() ? (Gravity.END | Gravity.CENTER_VERTICAL) : (Gravity.START | Gravity.CENTER_VERTICAL));
                // The group width is the text width plus the drawable padding plus the drawable's
                // intrinsic width. For example, a 300 px view with a 120 px group and 10 px
                // padding on each side shifts right by (300-120-20)/2 = 80.
                float iconWidth = getCompoundDrawablePadding() + width + left.getIntrinsicWidth();
                if (getWidth() - iconWidth > 0) {
                    canvas.translate((getWidth() - iconWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            if (right != null) {
                setGravity(ScreenUtils.isRtl() ? (Gravity.START | Gravity.CENTER_VERTICAL) : (Gravity.END | Gravity.CENTER_VERTICAL));
                float iconWidth = width + getCompoundDrawablePadding() + right.getIntrinsicWidth();
                if (getWidth() - iconWidth > 0) {
                    // This mirrors the left case with a negative shift, moving content from the
                    // right edge back toward the middle.
                    canvas.translate(-(getWidth() - iconWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            // With no side drawables, plain centre gravity is used.
            if (right == null && left == null) {
                setGravity(Gravity.CENTER);
            }
        }
        super.onDraw(canvas);
    }
}
