package home.nearby;

import g.p.c0;
import g.p.e0;

import app.main.ad.NativeAdCacheViewModel;

import l.x.c.s;

public final class NearbyViewModelFactory extends e0.d {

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
    public <T extends c0> T a(Class<T> modelClass) {
        s.e(modelClass, "modelClass");
        // modelClass does not choose the type: a NearbyViewModel with this factory's settings is
        // always built.
        return (T) new NearbyViewModel(pageSize, prefetchDistance, maxSize, adLoader);
    }
}
