/*
 * Gallery adapter over Videos entries. Each tile loads the video's cover URL at the tile size and
 * reveals the play icon that image holders start with hidden.
 */
package app.user.gallery;

import android.view.View;
import android.widget.ImageView;

import app.databinding.UserGalleryBinding;
import app.image.ImageLoader;

import com.global.repository.user.data.Videos;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoGalleryAdapter extends GalleryAdapter<Videos> {
	public final List<Videos> items = new ArrayList<>();

	@Override
	public List<Videos> getItems() {
		return items;
	}

	@Override
	public void bindItem(UserGalleryBinding binding, Videos data) {
		Intrinsics.checkNotNullParameter(binding, "binding");
		Intrinsics.checkNotNullParameter(data, "data");
		ImageLoader.loadImage(binding.avatarView,data.getCoverUrl(),getItemWidth(),getItemHeight());
		ImageView playViewer = binding.imageView2;
		Intrinsics.checkNotNullExpressionValue(playViewer, "ivPlay");
		// Set on every bind because the holder constructor hides it, and holders are reused across
		// positions.
		playViewer.setVisibility(View.VISIBLE);
	}
}
