/*
 * confirmSelection passes the wheel's index, the picker's item list and its root view to
 * onOptionsSelect.
 */
package core.app.feature.widget.picker.listener

import android.view.View

/**
 * Told the chosen index when an option picker's choice is confirmed, and of each change while it turns.
 */
interface OnOptionsSelectListener {
    fun <T : Any?> onOptionsSelect(options: Int, list: MutableList<T>?, v: View?)

    fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int, v: View?)
}
