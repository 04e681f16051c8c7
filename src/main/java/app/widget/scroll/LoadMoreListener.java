/*
 * Declares one no-argument callback; LoadMoreScrollListener uses its own nested LoadMoreCallback.
 */
package app.widget.scroll;

public interface LoadMoreListener {
	void onLoadMore();
}
