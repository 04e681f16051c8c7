/*
 * Converts spacingDp to pixels on every call and splits each column gap between the two
 * neighbouring cells, so every cell gets the same width.
 */
package com.global.zawa.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils

/**
 * Equal gaps of spacingDp between the columns of a spanCount-column grid, and the same gap above
 * every row after the first.
 */
class GridSpacingItemDecoration(private val spanCount: Int, private val spacingDp: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = DensityUtils.dp2px(view.context, spacingDp)
        val pos = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps whatever offsets it
        // already had.
        if (pos < 0) return
        val column = pos % spanCount
        // With spanCount 3 and spacing 30, the left/right offsets are 0/20, 10/10 and 20/0. Each
        // gap is then 20+10=30, and the outer edges get 0.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Items at positions below spanCount form the first row and get no top gap.
        outRect.top = if (pos >= spanCount) spacing else 0
    }
}
