/*
 * Drives a gallery grid whose item list and per-item binding come from subclasses through getItems
 * and bindItem. getItemCount and getItemViewType together put an add tile right after the last
 * item, but only while there are fewer than eight items. Image tiles report taps and deletes
 * through the listener, passing the item and its list index, and the add tile calls onAddClick.
 * Tile size from setItemSize is applied when each holder is created, so it must be set before
 * holders are made.
 */
package app.user.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.AddItemBase;
import app.databinding.UserGalleryBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class GalleryAdapter<T> extends Adapter<ViewHolder> {
	/**
	 * Arbitrary distinct ids, and only the two fields are compared, so any distinct values work.
	 */
	public final int viewTypeImage = 200;
	public final int viewTypeAdd = 300;
	public int itemWidth;
	public int itemHeight;
	public GalleryAdapter.OnGalleryClickListener<T> listener;

	public abstract List<T> getItems();

	public abstract void bindItem(UserGalleryBinding binding, T data);

	public final int getItemWidth() {
		return this.itemWidth;
	}

	public final int getItemHeight() {
		return this.itemHeight;
	}

	public final void setItemSize(int width, int height) {
		this.itemWidth = width;
		this.itemHeight = height;
	}

	public final void setListener(GalleryAdapter.OnGalleryClickListener<T> onGalleryClickListener) {
		Intrinsics.checkNotNullParameter(onGalleryClickListener,"onGalleryClickListener");
		this.listener = onGalleryClickListener;
	}

	/**
	 * An empty list is ignored, so this cannot clear the gallery; a non-empty list replaces every
	 * current item.
	 */
	public final void setContent(List<? extends T> content) {
		Intrinsics.checkNotNullParameter(content, "content");
		if (!content.isEmpty()) {
			this.getItems().clear();
			this.getItems().addAll(content);
			notifyDataSetChanged();
		}
	}

	@Override
	public final int getItemCount() {
		// Example: 3 items give 4 positions, the fourth being the add tile, while 8 items give
		// exactly 8 positions and no add tile.
		if (this.getItems().size() < 8) {
			return this.getItems().size() + 1;
		} else {
			return this.getItems().size();
		}
	}

	@Override
	public final int getItemViewType(int position) {
		int addPosition = this.getItems().size();
		// The position equal to the item count is the add slot, but only below eight items. With 8
		// items, position 8 never exists and every position maps to the image type.
		return position != addPosition || !(addPosition < 8) ?
				this.viewTypeImage
				: this.viewTypeAdd;
	}

	@Override
	public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Any view type other than the image id yields an add tile.
		if (viewType == this.viewTypeImage) {
			UserGalleryBinding binding = UserGalleryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			Intrinsics.checkNotNullExpressionValue(binding, "UserGalleryBinding.infla\u2026lse\n                    )");
			return new GalleryAdapter.ImageViewHolder(binding);
		} else {
			AddItemBase binding = AddItemBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			Intrinsics.checkNotNullExpressionValue(binding, "UserAddBinding.inflate(\n\u2026lse\n                    )");
			return new GalleryAdapter.AddViewHolder(binding);
		}
	}

	@Override
	public final void onBindViewHolder(ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Add tiles have nothing to bind, and only image positions index into the list.
		// RecyclerView.NO_POSITION (-1) is skipped.
		if (position != -1 && holder.getItemViewType() == this.viewTypeImage) {
			((ImageViewHolder) holder).bind(this.getItems().get(position));
		}
	}

	public static final GalleryAdapter.OnGalleryClickListener access$getListener$p(GalleryAdapter $this) {
		return $this.listener;
	}

	/**
	 * 图片相册点击事件监听
	 */
	public interface OnGalleryClickListener<T> {

		/**
		 * 新增图片
		 */
		void onAddClick();

		/**
		 * 图片点击
		 * @param t 数据实例
		 * @param idx 数据下标，未找到为-1
		 */
		void onItemClick(T t, int idx);

		/**
		 * 删除图片
		 * @param t 数据实例
		 * @param idx 数据下标，未找到为-1
		 */
		void onDeleteClick(T t, int idx);
	}

	public final class ImageViewHolder extends ViewHolder implements OnClickListener {
		public final UserGalleryBinding binding;
		/**
		 * Keeps the last bound item so clicks report what this holder currently shows, even after
		 * recycling.
		 */
		public Object item;

		public ImageViewHolder(UserGalleryBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			// The size is applied only when both values are positive; otherwise the inflated
			// layout params stay.
			if (GalleryAdapter.this.getItemWidth() > 0 && GalleryAdapter.this.getItemHeight() > 0) {
				View view = this.itemView;
				Intrinsics.checkNotNullExpressionValue(view, "itemView");
				view.getLayoutParams().width = GalleryAdapter.this.getItemWidth();
				view = this.itemView;
				Intrinsics.checkNotNullExpressionValue(view, "itemView");
				view.getLayoutParams().height = GalleryAdapter.this.getItemHeight();
			}
			ImageView ivPlay = binding.imageView2;
			Intrinsics.checkNotNullExpressionValue(ivPlay, "ivPlay");
			// Hidden by default; VideoGalleryAdapter shows it again in bindItem.
			ivPlay.setVisibility(View.GONE);
			binding.avatarView.setOnClickListener(this);
			binding.imageView1.setOnClickListener(this);
		}

		public final void bind(T item) {
			this.item = item;
			UserGalleryBinding binding = this.binding;
			GalleryAdapter.this.bindItem(binding, item);
			binding.executePendingBindings();
		}

		@Override
		public void onClick(View v) {
			Object item;
			GalleryAdapter.OnGalleryClickListener listener;
			if (Intrinsics.areEqual(v, this.binding.avatarView)) {
				item = this.item;
				if (item != null) {
					listener = GalleryAdapter.access$getListener$p(GalleryAdapter.this);
					if (listener != null) {
						// The index comes from indexOf, so it is the first equal element, or -1 if
						// the item is no longer in the list.
						listener.onItemClick(item, GalleryAdapter.this.getItems().indexOf(item));
					}
				}
			} else if (Intrinsics.areEqual(v, this.binding.imageView1) &&
					(item = this.item) != null) {
				listener = GalleryAdapter.access$getListener$p(GalleryAdapter.this);
				if (listener != null) {
					listener.onDeleteClick(item, GalleryAdapter.this.getItems().indexOf(item));
				}
			}
		}
	}

	public final class AddViewHolder extends ViewHolder implements OnClickListener {

		public AddViewHolder(AddItemBase binding) {
			super(binding.getRoot());

			Intrinsics.checkNotNullParameter(binding,"binding");
			View view = this.itemView;
			Intrinsics.checkNotNullExpressionValue(view, "itemView");
			// Applied without a positivity check, so if no size was set the add tile gets width
			// and height 0.
			view.getLayoutParams().width = GalleryAdapter.this.getItemWidth();
			view = this.itemView;
			Intrinsics.checkNotNullExpressionValue(view, "itemView");
			view.getLayoutParams().height = GalleryAdapter.this.getItemHeight();
			this.itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (Intrinsics.areEqual(v, this.itemView)) {
				GalleryAdapter.OnGalleryClickListener listener = GalleryAdapter.access$getListener$p(GalleryAdapter.this);
				if (listener != null) {
					listener.onAddClick();
				}
			}
		}
	}
}
