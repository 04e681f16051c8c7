/*
 * Spaces items in a three-column grid: each row after the first gets 7 dp on top, and the left and
 * right insets are spread by column from a 7.5 dp spacing.
 */
package home.popup;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppContextHolder;
import app.core.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount = 3;
    public final int spacing;

    public GridSpacingDecoration() {
        // The spacing is converted to pixels once, with the application context.
        spacing = DensityUtils.dp2px(AppContextHolder.INSTANCE.getContext(), 7.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int pos = parent.getChildAdapterPosition(view);
        // pos/spanCount is the row index, so positions 0 to 2 get no top gap.
        outRect.top = (pos/spanCount) > 0 ? DensityUtils.dp2px(view.getContext(), 7f) : 0;
        // Each column's left plus right inset equals eachLineOffset; with a spacing of 10 px it is
        // 13, and columns 0, 1 and 2 get left/right insets of 10/3, 7/6 and 4/9.
        int eachLineOffset = ((spacing * (spanCount + 1)) / spanCount);
        int columnCur = pos % spanCount;
        outRect.left = (spacing) * (columnCur + 1) - columnCur * eachLineOffset;
        outRect.right = eachLineOffset * (columnCur + 1) - (spacing) * (columnCur + 1);
    }
}
