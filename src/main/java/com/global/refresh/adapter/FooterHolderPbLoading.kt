/*
 * Finds the footer's bottom progress bar in the item view on every call, and throws if the id is
 * not found.
 */
package com.global.refresh.adapter

import android.view.View
import android.widget.ProgressBar
import com.kisskiss.tagged.R

class FooterHolderPbLoading(private val itemView: View) : () -> ProgressBar
{
	override fun invoke(): ProgressBar = itemView.findViewById<ProgressBar>(R.id.progress_bottom)!!
}
