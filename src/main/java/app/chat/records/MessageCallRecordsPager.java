/*
 * Paging source for call-record user entries with Integer keys, built on SimplePager with every
 * base constructor argument zero or null. The constructor is protected and the class is final, so
 * only code in this package can create one.
 */
package app.chat.records;

import com.global.refresh.adapter.SimplePager;
import com.global.zawa.call.data.CallRecordsUserData;

import androidx.paging.PagingSource;

import kotlin.coroutines.Continuation;

public final class MessageCallRecordsPager extends SimplePager<Integer, CallRecordsUserData> {
	@Override
	public Object load(PagingSource.LoadParams<Integer> params, Continuation<? super PagingSource.LoadResult<Integer, CallRecordsUserData>> continuation) {
		throw null;
	}

	protected MessageCallRecordsPager() {
		super(0, 0, 0, null);
	}
}
