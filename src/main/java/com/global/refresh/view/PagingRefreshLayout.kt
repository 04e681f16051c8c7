/*
 * Feeds the adapter's load states into updateState. Refresh states are passed with false and
 * append states with true, each only when its kind of state changes. A refresh that ends in
 * NotLoading clears firstLoad. While firstLoad is set, or load more is off, append states are not
 * reported.
 */
package com.global.refresh.view

import android.content.Context
import android.util.AttributeSet
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import app.core.refresh.RefreshState

/**
 * A refresh layout over a PagingDataAdapter: the adapter's refresh and append load states drive
 * the state layout, pull-to-refresh refreshes the adapter and a tap on the error retries.
 */
class PagingRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
	AbstractRefreshLayout<PagingDataAdapter<*, *>>(context, attrs, defStyleAttr)
{
	private var adapter: PagingDataAdapter<*, *>? = null
	private var lastRefresh: LoadState? = null
	private var lastAppend: LoadState? = null

	override fun setAdapter(adapter: PagingDataAdapter<*, *>)
	{
		this.adapter = adapter
		recyclerView.adapter = adapter
		// Example: the initial NotLoading is skipped because lastRefresh is null. Loading is then
		// reported, and the following NotLoading is reported and clears firstLoad. An Error after
		// an Error is not reported, because only the class is compared.
		adapter.addLoadStateListener { states ->
			val refresh = states.refresh
			// Only changes are passed on, and nothing before the first load has started.
			if ((lastRefresh != null || refresh !is LoadState.NotLoading) && lastRefresh?.javaClass != refresh.javaClass)
			{
				lastRefresh = refresh
				updateState(toRefreshState(refresh), false)
				if (refresh is LoadState.NotLoading)
				{
					firstLoad.set(false)
				}
			}
			val append = states.append
			// Append states are compared by class in the same way, so a repeated Loading is
			// reported once.
			if (enableLoadMore && !firstLoad.get() && lastAppend?.javaClass != append.javaClass)
			{
				lastAppend = append
				updateState(toRefreshState(append), true)
			}
		}
	}

	private fun toRefreshState(state: LoadState): RefreshState = when (state)
	{
		is LoadState.Loading -> RefreshState.Loading
		is LoadState.Error -> RefreshState.Error(state.error)
		is LoadState.NotLoading -> RefreshState.Complete
	}

	fun refresh()
	{
		adapter?.refresh()
	}

	fun autoRefresh()
	{
		// Scrolls to the top first so that the reloaded first page is in view.
		recyclerView.scrollToPosition(0)
		refresh()
	}

	override fun onStateChanged(state: RefreshState)
	{
	}

	override fun onRetry()
	{
		adapter?.retry()
	}

	override fun onRefresh()
	{
		adapter?.refresh()
	}
}
