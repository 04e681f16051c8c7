/*
 * Holds an option picker's settings, set by chained calls that each return the builder, until
 * build makes an OptionsPickerView that reads them once while it is constructed. The layout must
 * be set before build, since the view inflates layoutRes right then.
 */
package core.app.feature.widget.picker.builder

import android.content.Context
import core.app.feature.widget.picker.listener.OnLayoutListener
import core.app.feature.widget.picker.listener.OnOptionsSelectListener
import core.app.feature.widget.picker.view.OptionsPickerView

/**
 * Collects an option picker's settings: its layout (with an options1 wheel), dialog mode and
 * whether a tap outside cancels it.
 */
class OptionsPickerBuilder(val context: Context, val listener: OnOptionsSelectListener) {
    /**
     * 0 until setLayoutRes is called; build needs a real layout here.
     */
    var layoutRes: Int = 0
    var layoutListener: OnLayoutListener? = null
    var dialogMode: Boolean = false
    var outsideCancelable: Boolean = true

    fun setLayoutRes(res: Int, listener: OnLayoutListener): OptionsPickerBuilder {
        layoutRes = res
        layoutListener = listener
        return this
    }

    fun setDialogMode(dialog: Boolean): OptionsPickerBuilder {
        dialogMode = dialog
        return this
    }

    fun setOutsideCancelable(cancelable: Boolean): OptionsPickerBuilder {
        outsideCancelable = cancelable
        return this
    }

    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(this)
}
