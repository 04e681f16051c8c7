/*
 * Only Builder can create the dialog, since the constructor is private. init lays out a centred
 * vertical LinearLayout with a ProgressBar above a TextView, and build applies the builder's
 * cancelable flag and message.
 */
package com.global.baselib.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small progress dialog with an optional message.
 */
class LoadingDialog private constructor(context: Context) : Dialog(context) {

    private val messageView = TextView(context)

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // 24 dp in pixels, for example 48 px at density 2.
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(messageView)
        }
        setContentView(content)
    }

    fun setMessage(message: String?) {
        messageView.text = message
        // A null or empty message hides the text, so only the spinner shows.
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    class Builder(private val context: Context) {
        /**
         * By default the dialog is cancelable and has no message.
         */
        private var cancelable = true
        private var message: String? = null

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setMessage(message: String?) = apply { this.message = message }

        fun build(): LoadingDialog = LoadingDialog(context).also {
            it.setCancelable(cancelable)
            it.setMessage(message)
        }
    }
}
