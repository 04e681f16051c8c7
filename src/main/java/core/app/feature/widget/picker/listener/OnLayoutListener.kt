/*
 * OptionsPickerView calls onLayout once, from its constructor, with its inflated root view.
 */
package core.app.feature.widget.picker.listener

import android.view.View

/**
 * Given the picker's inflated custom layout, to wire its own buttons.
 */
interface OnLayoutListener {
    fun onLayout(v: View?)
}
