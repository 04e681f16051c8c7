/*
 * Sets LinkMovementMethod so that taps on ClickableSpans in the text reach their onClick. A
 * highlight colour of 0 keeps any tint from showing behind a pressed link.
 */
package com.global.baselib.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose URL spans (e.g. the policy links) are clickable.
 */
public class UrlSpanTextView extends AppCompatTextView {

    public UrlSpanTextView(Context context) {
        this(context, null);
    }

    public UrlSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }
}
