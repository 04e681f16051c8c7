/*
 * Turns one abstract load function into a Paging 3 Pager whose flow is cached in the caller's
 * scope. Subclasses only implement load. Prefetch distance and initial load size default to the
 * page size, so the defaults give 10, 10 and 10.
 */
package com.global.refresh.adapter

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class SimplePager<K: Any, V : Any>(val pageSize:Int = 10, val prefetchDistance:Int = pageSize, val initialLoadSize:Int = pageSize, val initialKey: K? = null)
{
	abstract suspend fun load(params: PagingSource.LoadParams<K>): PagingSource.LoadResult<K, V>

	fun getData(scope: CoroutineScope): Flow<PagingData<V>> = Pager(
		PagingConfig(pageSize,prefetchDistance,initialLoadSize = initialLoadSize),
			initialKey
	) {
		object : PagingSource<K, V>()
		{
			override suspend fun load(params: LoadParams<K>): LoadResult<K, V> = this@SimplePager.load(params)
			/**
			 * Returning null means every refresh after invalidation starts again from initialKey,
			 * not from the last viewed position.
			 */
			override fun getRefreshKey(state: PagingState<K, V>): K? = null
		}
	}.flow.cachedIn(scope)
}
