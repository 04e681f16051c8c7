/*
 * Carries the paging settings and an optional ad loader to a ViewModelProvider, so it can build a
 * PopularViewModel with constructor arguments that the default no-argument factory cannot pass.
 */
package home.popup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.main.ad.NativeAdCacheViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PopularViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final int pageSize;
    public final int prefetchDistance;
    public final int maxSize;
    public final NativeAdCacheViewModel adLoader;

    public PopularViewModelFactory(int pageSize, int prefetchDistance, int maxSize, NativeAdCacheViewModel adLoader, int mask, DefaultConstructorMarker marker) {
        // Bit 8 of mask replaces adLoader with null: a mask of 8 gives null, while a mask of 0
        // keeps the loader that was passed in; marker is not used.
        this(pageSize, prefetchDistance, maxSize, (mask & 8) != 0 ? null : adLoader);
    }

    public PopularViewModelFactory(int pageSize, int prefetchDistance, int maxSize, NativeAdCacheViewModel adLoader) {
        this.pageSize = pageSize;
        this.prefetchDistance = prefetchDistance;
        this.maxSize = maxSize;
        this.adLoader = adLoader;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Checks only that modelClass is not null, always builds a new PopularViewModel, and casts
        // it to the caller's type.
        return (T) new PopularViewModel(pageSize, prefetchDistance, maxSize, adLoader);
    }
}
