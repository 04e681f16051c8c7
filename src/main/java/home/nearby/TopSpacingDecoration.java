/*
 * Adds 25 dp of space above every list item except the first, converted to pixels with the item's
 * context.
 */
package home.nearby;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int pos = parent.getChildAdapterPosition(view);
        // Adapter position 0 gets no top gap, and so does -1, which a view no longer bound to the
        // adapter reports.
        outRect.top = pos > 0 ? DensityUtils.dp2px(view.getContext(), 25f) : 0;
    }
}
