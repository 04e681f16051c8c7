/*
 * The wheel shows an entry through getLabel, which returns pickerViewText; value and type stay for
 * the caller.
 */
package core.app.feature.profile.model

import app.wheel.label.WheelLabelProvider

/**
 * One entry of an option picker: the value it stands for, the text shown, and the list it belongs to.
 */
data class InfoBean(val value: Int, val pickerViewText: String, val type: Int) : WheelLabelProvider {
    override fun getLabel(): String = pickerViewText
}
