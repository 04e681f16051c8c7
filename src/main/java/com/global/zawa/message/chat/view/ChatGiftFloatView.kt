/*
 * Moves the button up by a panel's height through translationY alone, so its laid-out position
 * stays the same and only where it is drawn changes.
 */
package com.global.zawa.message.chat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The floating gift button over the chat list; it rides above the emoji/gift panel, moving up by
 * the panel's height.
 */
class ChatGiftFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun updatePanelHeight(height: Int) {
        // A height of 0 puts the button back in place; 300 gives translationY -300, which draws it
        // 300 px higher.
        translationY = -height.toFloat()
    }
}
