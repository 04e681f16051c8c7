/*
 * Gallery adapter over image strings. Each tile passes its string to ImageLoader at the adapter's
 * tile size, and the owned list is the backing store that setContent replaces.
 */
package app.user.gallery;

import app.databinding.UserGalleryBinding;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageGalleryAdapter extends GalleryAdapter<String> {
	public final List<String> items = new ArrayList<>();

	@Override
	public List<String> getItems() {
		return items;
	}

	@Override
	public void bindItem(UserGalleryBinding binding, String data) {
		Intrinsics.checkNotNullParameter(binding, "binding");
		Intrinsics.checkNotNullParameter(data, "data");
		ImageLoader.loadImage(binding.avatarView,data,getItemWidth(),getItemHeight());
	}
}
