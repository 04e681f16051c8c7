/*
 * Carries the paging settings and ad loader to a ViewModelProvider, so it can build a
 * NearbyViewModel with constructor arguments that the default no-argument factory cannot pass.
 */
package home.nearby;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.main.ad.NativeAdCacheViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final int pageSize;
    public final int prefetchDistance;
    public final int maxSize;
    public final NativeAdCacheViewModel adLoader;

    public NearbyViewModelFactory(int pageSize, int prefetchDistance, int maxSize, NativeAdCacheViewModel adLoader) {
        this.pageSize = pageSize;
        this.prefetchDistance = prefetchDistance;
        this.maxSize = maxSize;
        this.adLoader = adLoader;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Checks only that modelClass is not null, always builds a new NearbyViewModel, and casts
        // it to the caller's type.
        return (T) new NearbyViewModel(pageSize, prefetchDistance, maxSize, adLoader);
    }
}
