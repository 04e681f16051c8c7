/*
 * A radio button that draws the radio_choose image on its right side, set once in its constructor.
 */
package com.global.zawa.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;

import com.kisskiss.tagged.R;

public class ReportRadioButton extends AppCompatRadioButton {

    @SuppressLint("UseCompatLoadingForDrawables")
    public ReportRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable drawableRight = ResourcesCompat.getDrawable(getResources(), R.drawable.radio_choose, null);
        // Bounds are needed because setCompoundDrawables uses them as given; 50 is in pixels, not
        // dp.
        drawableRight.setBounds(0, 0, 50, 50);
        setCompoundDrawables(null, null, drawableRight, null);
    }
}
