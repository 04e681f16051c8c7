/*
 * Builds a full-screen date-picking dialog from a Builder; the private constructor is reached only
 * through Builder.create, and its init block first inflates and wires the views, then sizes the
 * window. The picker starts on the builder's calendar or on today, and it cannot go past the
 * moment the dialog was built. Pressing OK hands the chosen date to the positive listener and
 * Cancel calls the negative listener. Both buttons then dismiss the dialog, which also fires the
 * builder's dismiss listener.
 */
package app.datepicker

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import app.core.DensityUtils
import app.core.ScreenUtils
import app.databinding.DatePickerBinding as LayoutDatepickerBinding
import com.kisskiss.tagged.R
import java.util.Calendar

class DatePickerDialog private constructor(context: Context, private val builder: Builder) : Dialog(context, R.style.dialog_style), View.OnClickListener
{

    private lateinit var datePicker: DatePicker
    private lateinit var tvPositive: TextView
    private lateinit var tvNegative: TextView
    private lateinit var metrics: DisplayMetrics


    // initViews must run first, because applyWindowParams reads metrics, a lateinit field that
    // only initViews assigns.
    init {
        initViews(context)
        applyWindowParams()
    }



    fun initViews(context: Context) {
        metrics = ScreenUtils.getDisplayMetrics(context)
        val layoutParams = ViewGroup.LayoutParams(metrics.widthPixels, metrics.heightPixels)
        val mBinding = LayoutDatepickerBinding.inflate(LayoutInflater.from(context), null, false)
        addContentView(mBinding.root, layoutParams)
        // Hands the builder's color to the layout through its dayValue binding variable.
        mBinding.dayValue = builder.color

        tvPositive = findViewById<TextView>(R.id.date_picker_ok)!!
        // Null or empty text keeps the label the layout already defines.
        if (!TextUtils.isEmpty(builder.positiveText)) {
            tvPositive.text = builder.positiveText
        }
        tvPositive.setOnClickListener(this)

        tvNegative = findViewById<TextView>(R.id.date_picker_cancel)!!
        if (!TextUtils.isEmpty(builder.negativeText)) {
            tvNegative.text = builder.negativeText
        }
        tvNegative.setOnClickListener(this)

        datePicker = findViewById<DatePicker>(R.id.date_picker)!!

        // A null builder calendar falls back to the current date and time; Calendar.MONTH is
        // zero-based, as DatePicker.init expects.
        val calendar = builder.calendar ?: Calendar.getInstance()
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null)
        // maxDate is fixed when the dialog is built, so no date after that moment can be picked.
        datePicker.maxDate = System.currentTimeMillis()
        setDividerHeight(DensityUtils.dp2px(context, 1f))

        setOnDismissListener(builder.dismissListener)


    }


    fun applyWindowParams() {
        window?.let {

            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(R.style.dialog_style)
            val lp = it.attributes
            lp.width = metrics.widthPixels
            lp.height = metrics.heightPixels
            it.attributes = lp
            // FLAG_SECURE keeps the dialog's content out of screenshots and non-secure displays.
            it.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }


    // Expects the DatePicker's first child to be a LinearLayout whose first child holds the
    // NumberPickers. If a cast or the field lookup throws, the matching catch swallows it and
    // those dividers keep their height.
    private fun setDividerHeight(height: Int) {
        try {
            val list = arrayListOf<NumberPicker>()
            val firstlineLayout = datePicker.getChildAt(0) as LinearLayout
            val secondlineLayout = firstlineLayout.getChildAt(0) as LinearLayout
            (0 until secondlineLayout.childCount).map { i ->
                list.add(secondlineLayout.getChildAt(i) as NumberPicker)
            }
            for (picker in list) {
                try {
                    // The private mSelectionDividerHeight field is written by reflection with the
                    // pixel value passed in, once per picker.
                    val dividerField = NumberPicker::class.java.getDeclaredField("mSelectionDividerHeight")
                    //反射可以访问私有变量
                    dividerField.isAccessible = true
                    //设置厚度，单位是像素
                    dividerField.set(picker, height)
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }



    override fun onClick(view: View) {
        when (view.id) {
            R.id.date_picker_ok -> {
                // DatePicker months are zero-based, so month + 1 gives the listener 1 to 12; for
                // example, a January pick arrives as 1. The listener runs before dismiss.
                builder.positiveListener?.onDateSet(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth)
                dismiss()
            }
            R.id.date_picker_cancel -> {
                builder.negativeListener?.onClick(view)
                dismiss()
            }
        }
    }



    // Text, calendar and color are read once, when create builds the dialog, while the click
    // listeners are read at each click. negativeText, negativeListener and dismissListener have no
    // setters and are assigned through their properties.
    class Builder
    {
        var positiveText: String? = null
        var negativeText: String? = null
        var positiveListener: OnDateSetListener? = null
        var negativeListener: View.OnClickListener? = null
        var dismissListener : DialogInterface.OnDismissListener? = null
        @JvmField var calendar: Calendar? = null
        @JvmField var color: Int = Color.parseColor("#ffff6ccd")


        fun setPositiveButton(positiveMsg: String, listener: OnDateSetListener?): Builder {
            this.positiveText = positiveMsg
            this.positiveListener = listener
            return this
        }




        fun setCalendar(calendar: Calendar?): Builder {
            this.calendar = calendar
            return this
        }

        fun create(context: Context): DatePickerDialog {
            return DatePickerDialog(context, this)
        }

        fun setColor(color: Int): Builder {
            this.color = color
            return this
        }


    }




    // Receives the selected date with a 1-based month, as onClick passes it.
    interface OnDateSetListener {
        fun onDateSet(year: Int, month: Int, dayOfMonth: Int)
    }

}
