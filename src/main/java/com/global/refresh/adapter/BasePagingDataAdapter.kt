package com.global.refresh.adapter

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the paged list adapters shown in a PagingRefreshLayout; showFooter says whether the list
 * shows a load-more footer under its items.
 */
abstract class BasePagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
	diffCallback: DiffUtil.ItemCallback<T>,
	val showFooter: Boolean
) : PagingDataAdapter<T, VH>(diffCallback)
