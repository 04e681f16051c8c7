/*
 * Adds vertical spacing between grid rows. Items in the first row get no top offset, and every
 * later row gets the spacing converted from dp to pixels. Only the top edge is set.
 */
package app.user.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryItemDecoration extends RecyclerView.ItemDecoration {
	public final int spanCount;
	public final float spacing;

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		Intrinsics.checkNotNullParameter(outRect, "outRect");
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(parent, "parent");
		Intrinsics.checkNotNullParameter(state, "state");
		// every row except the first gets the top spacing
		int pos = parent.getChildAdapterPosition(view) / spanCount;
		if (pos > 0) {
			outRect.top = DensityUtils.dp2px(view.getContext(), spacing);
		} else {
			outRect.top = 0;
		}
	}

	public GalleryItemDecoration(int spanCount, float spacing) {
		super();
		this.spanCount = spanCount;
		this.spacing = spacing;
	}
}
