/*
 * Requests more data when a RecyclerView nears the end of its items in the direction the user is
 * moving. onScrolled stores direction flags from the latest dx and dy. onScrollStateChanged then
 * picks a branch by layout manager, maps the flags to "toward the end" using reverseLayout, and
 * runs a check comparing the last visible position with the item count minus a margin. No callback
 * fires until setLoadMoreListener has been called.
 */
package app.widget.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * 加载更多监听器
 * <p>滚动自动加载更多数据。
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    // Determines the threshold for calling onLoadMore
    public int visibleThreshold = 2;

    // Callback invoked when more data should be loaded
    public LoadMoreCallback loadMoreListener;

    // True if we are scrolling down
    public boolean scrollingDown;
    // True if we are scrolling up
    public boolean scrollingUp;
    // True if we are scrolling left
    public boolean scrollingLeft;
    // True if we are scrolling right
    public boolean scrollingRight;

    /**
     * 滚动状态改变时，根据滚动方向判断是否需要加载更多。
     * @param recyclerView (RecyclerView) RecyclerView对象
     * @param newState (int) RecyclerView的新状态
     */
    @Override
    public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // This runs on every state change, so one gesture can reach the checks several times while
        // dragging, settling and going idle, and the callback may fire repeatedly near the end.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int orientation = linearLayoutManager.getOrientation();
            boolean reverseLayout = linearLayoutManager.getReverseLayout();
            if (orientation == RecyclerView.VERTICAL) {
                // For a vertical list the end is at the bottom normally and at the top when
                // reversed, so dy < 0 on a reversed layout counts as moving toward the end.
                if (scrollingUp && reverseLayout || scrollingDown && !reverseLayout) {
                    loadMoreLinear(linearLayoutManager);
                }
            } else if (orientation == RecyclerView.HORIZONTAL) {
                // Horizontal lists apply the same rule with dx: rightward is toward the end
                // normally, leftward when reversed.
                if (scrollingLeft && reverseLayout || scrollingRight && !reverseLayout) {
                    loadMoreLinear(linearLayoutManager);
                }
            }
        } else if (layoutManager instanceof GridLayoutManager){
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            boolean reverseLayout = gridLayoutManager.getReverseLayout();
            if (scrollingUp && reverseLayout || scrollingDown && !reverseLayout) {
                loadMoreGrid(gridLayoutManager);
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager){
            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            boolean reverseLayout = staggeredLayoutManager.getReverseLayout();
            if (scrollingUp && reverseLayout || scrollingDown && !reverseLayout) {
                loadMoreStaggered(staggeredLayoutManager);
            }
        }
    }

    /**
     * 当RecyclerView被滚动时回调，记录滚动方向。
     * @param recyclerView (RecyclerView) RecyclerView对象
     * @param dx (int) x轴的偏移量
     * @param dy (int) y轴的偏移量
     */
    @Override
    public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Each call overwrites all four flags from this delta alone, so a zero delta on an axis
        // clears both flags for it.
        scrollingDown = dy > 0;
        scrollingUp = dy < 0;
        scrollingLeft = dx < 0;
        scrollingRight = dx > 0;
    }

    /**
     * 当滑动到网格布局的底部的时候进行加载。
     * @param gridLayoutManager (GridLayoutManager) 网格布局管理器
     */
    public final void loadMoreGrid(GridLayoutManager gridLayoutManager) {
        // The margin here is the span count: with 30 items and 3 spans the check passes once
        // position 27 or later is the last visible item, which is the final row.
        if (gridLayoutManager.findLastVisibleItemPosition() >= gridLayoutManager.getItemCount() - gridLayoutManager.getSpanCount()) {
            if (loadMoreListener != null)
                loadMoreListener.onLoadMore();
        }
    }

    /**
     * 设置RecyclerView在屏幕滚动下时应该要加载数据的阈值
     * @param visibleThreshold (int) 距离末尾的条目数阈值
     */
    public final void setVisibleThreshold(int visibleThreshold) {
        // Read only by loadMoreLinear; 0 means the last item itself must be visible, and larger
        // values start loading earlier.
        this.visibleThreshold = visibleThreshold;
    }

    /**
     * 当滑动到列表的底部的时候进行加载
     * @param linearLayoutManager (LinearLayoutManager) 线性布局管理器
     */
    public final void loadMoreLinear(LinearLayoutManager linearLayoutManager) {
        // With 20 items and the default threshold of 2, this passes once position 18 or later is
        // the last visible item; an empty adapter gives -1 >= -2, which also passes.
        if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - visibleThreshold) {
            if (loadMoreListener != null)
                loadMoreListener.onLoadMore();
        }
    }

    /**
     * 当滑动到流式网格布局的底部的时候进行加载
     * @param staggeredLayoutManager (StaggeredGridLayoutManager) 流式网格布局管理器
     */
    public final void loadMoreStaggered(StaggeredGridLayoutManager staggeredLayoutManager) {
        int spanCount = staggeredLayoutManager.getSpanCount();
        // findLastVisibleItemPositions fills one slot per span, so the array length must equal the
        // span count.
        int[] lastVisibles = new int[spanCount];
        staggeredLayoutManager.findLastVisibleItemPositions(lastVisibles);

        for (int i = 0; i < spanCount; i++) {
            // The margin is twice the span count: with 3 spans and 30 items, any span showing
            // position 24 or later triggers, and the break keeps it to one call.
            if (lastVisibles[i] >= staggeredLayoutManager.getItemCount() - spanCount * 2) {
                if (loadMoreListener != null)
                    loadMoreListener.onLoadMore();
                break;
            }
        }
    }

    /**
 * 设置加载更多回调。
 * @param onLoadMoreListener (LoadMoreCallback) LoadMoreCallback对象
 */
public final void setLoadMoreListener( LoadMoreCallback onLoadMoreListener) {
        // A null listener throws here, and until a listener is set every check ends without a
        // callback.
        Intrinsics.checkNotNullParameter(onLoadMoreListener, "onLoadMoreListener");
        this.loadMoreListener = onLoadMoreListener;
    }

    /** <p>加载更多回调</p>
 * */
public interface LoadMoreCallback {
        /**
 * 当滚动到底部时，回调并加载更多数据。
 */
void onLoadMore();
    }
}
