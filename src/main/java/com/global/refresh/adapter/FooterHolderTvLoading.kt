/*
 * Finds the footer's bottom text view in the item view on every call, and throws if the id is not
 * found.
 */
package com.global.refresh.adapter

import android.view.View
import android.widget.TextView
import com.kisskiss.tagged.R

class FooterHolderTvLoading(private val itemView: View) : () -> TextView
{
	override fun invoke(): TextView = itemView.findViewById<TextView>(R.id.tv_bottom)!!
}
