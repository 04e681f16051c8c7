/*
 * ViewModel factory that always builds a GalleryViewModel for the given user, whatever class is
 * requested.
 */
package app.user.gallery;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.mine.gallery.GalleryViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryViewModelFactory extends ViewModelProvider.NewInstanceFactory {
	public final UserInfo userInfo;

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		Intrinsics.checkNotNullParameter(modelClass, "modelClass");
		// Because of the unchecked cast, requesting any other ViewModel class fails with
		// ClassCastException at the caller.
		return (T) (new GalleryViewModel(userInfo));
	}

	public GalleryViewModelFactory(UserInfo userInfo) {
		super();
		this.userInfo = userInfo;
	}
}
