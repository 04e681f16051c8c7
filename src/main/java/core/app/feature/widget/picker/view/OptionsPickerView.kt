/*
 * Builds its dialog and wheel once, at construction, from the builder: it inflates layoutRes,
 * finds the options1 wheel, and hands the root to the builder's layout listener so the layout's
 * own buttons can call confirmSelection or dismiss. setPicker must come before a confirm, since
 * confirmSelection does nothing while the list is empty. The chosen index is not tracked; it is
 * read from the wheel at confirm time.
 */
package core.app.feature.widget.picker.view

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.zawa.uilib.wheel.view.WheelView
import com.kisskiss.tagged.R
import app.wheel.adapter.WheelAdapter
import core.app.feature.widget.picker.builder.OptionsPickerBuilder

/**
 * A one-wheel option picker shown in a dialog at the bottom of the screen. confirmSelection tells
 * the builder's listener the wheel's current index and the list it was given.
 */
class OptionsPickerView<T>(private val builder: OptionsPickerBuilder) {
    private val rootView: View = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null)
    /**
     * Throws at construction when the layout has no options1 view.
     */
    private val wheel: WheelView = rootView.findViewById<WheelView>(R.id.options1)!!
    private var items: MutableList<T> = ArrayList()
    private val dialog: Dialog = Dialog(builder.context).apply {
        setContentView(rootView)
        setCanceledOnTouchOutside(builder.outsideCancelable)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    init {
        wheel.setCyclic(false)
        builder.layoutListener?.onLayout(rootView)
    }

    fun setPicker(list: List<T>) {
        // Copies the list, so later changes to the caller's list do not reach the wheel.
        items = ArrayList(list)
        wheel.setAdapter(object : WheelAdapter<T> {
            override fun getItemsCount(): Int = items.size
            override fun getItem(position: Int): T = items[position]
        })
        // Each new list starts at its first entry; call setSelectOptions after setPicker to
        // preselect another.
        wheel.setCurrentItem(0)
    }

    fun setSelectOptions(option: Int) {
        wheel.setCurrentItem(option)
    }

    fun confirmSelection() {
        if (items.isEmpty()) return
        // E.g. with items [A, B, C] and the wheel on B, the listener gets 1 and the list.
        builder.listener.onOptionsSelect(wheel.currentItem, items, rootView)
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
