/*
 * Text view that draws its text centred with a horizontal gradient shader while selected, and with
 * a flat unselected color otherwise. The five colors come from XML attributes, each defaulting to
 * white except the unselected one. The gradients are built once, on the first size change, and
 * span the measured width. onDraw puts one of them on the shared paint and draws the text itself
 * instead of calling the superclass, and setSelected invalidates so the change shows at once.
 */
package com.global.baselib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.kisskiss.tagged.R;

/**
 * 文本渐变控件
 */
public class GradientColorTextView extends AppCompatTextView {

    public final int startColor;// 渐变开始色
    public final int centerColor1;// 渐变中间色
    public final int centerColor2;// 渐变中间色
    public final int endColor;// 渐变结束色
    public int viewWidth = 0;// 控件的宽度
    public final int unselectedColor;// 未选择时的字体颜色
    /**
     * This is the TextView's own paint, captured in init, so setting its shader changes how this
     * view's text renders.
     */
    public Paint paint;

    public LinearGradient selectedGradient;
    public LinearGradient unselectedGradient;

    public final Rect textBounds = new Rect();

    public GradientColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取自定义属性
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.GradientColorTextView);
        startColor = array.getColor(R.styleable.GradientColorTextView_startTextColor, Color.parseColor("#ffffff"));
        centerColor1 = array.getColor(R.styleable.GradientColorTextView_centerTextColor1, Color.parseColor("#ffffff"));
        centerColor2 = array.getColor(R.styleable.GradientColorTextView_centerTextColor2, Color.parseColor("#ffffff"));
        endColor = array.getColor(R.styleable.GradientColorTextView_endTextColor, Color.parseColor("#ffffff"));
        unselectedColor = array.getColor(R.styleable.GradientColorTextView_unselectedTextColor, Color.parseColor("#33474A57"));
        // 最后必须得recycle
        array.recycle();

        init();
    }

    /**
     * 初始化测量需要的数据
     */
    public final void init() {
        setTextColor(unselectedColor);
        paint = getPaint();

        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), textBounds);
    }

    @Override public void onDraw(Canvas canvas) {
        String text = getText().toString();
        if (isSelected()) {
            // Before onSizeChanged has run both shaders are null, so the paint draws with no
            // shader.
            paint.setShader(selectedGradient);
            setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            paint.setShader(unselectedGradient);
            setTypeface(Typeface.DEFAULT);
        }
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // x and y use integer division to centre the text bounds. For example, a 200×60 view with
        // 80×20 bounds draws at x=60 with the baseline at y=40.
        canvas.drawText(text, (getMeasuredWidth() / 2) - (textBounds.width() / 2), (getMeasuredHeight() / 2) + (textBounds.height() / 2), paint);
    }

    @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        // Because of the null checks, the gradients keep the width from the first size change, and
        // a later resize does not rebuild them.
        if (selectedGradient == null) {
            // REPEAT tiling with null positions spreads the four colors evenly across 0 to
            // viewWidth and repeats past it.
            selectedGradient = new LinearGradient(0f, 0f, viewWidth, 0f, new int[]{startColor, centerColor1, centerColor2, endColor},
                    null, Shader.TileMode.REPEAT);
        }
        if (unselectedGradient == null) {
            unselectedGradient = new LinearGradient(0f, 0f, viewWidth, 0f, new int[]{unselectedColor, unselectedColor},
                    null, Shader.TileMode.REPEAT);
        }
    }

    @Override public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }
}
