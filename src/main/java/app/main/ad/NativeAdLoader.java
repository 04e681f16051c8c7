/*
 * Tracks one native ad slot: the SDK ad object that performs requests, a FIFO queue of ads it has
 * made ready, and an atomic flag that allows only one request at a time. The view model's listener
 * adds to the queue and clears the flag, while pollCAD takes from the queue and calls load.
 */
package app.main.ad;

import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.NativeAd;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoader {
    public final NativeAd nativeAd;
    public final LinkedList<CachedNativeAd> cachedAds;
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public NativeAdLoader(NativeAd nativeAd, LinkedList<CachedNativeAd> cachedADList) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Intrinsics.checkNotNullParameter(cachedADList, "cachedADList");
        this.nativeAd = nativeAd;
        this.cachedAds = cachedADList;
    }

    public final LinkedList<CachedNativeAd> getCachedAds() {
        return this.cachedAds;
    }

    public final NativeAd getNativeAd() {
        return this.nativeAd;
    }

    public final AtomicBoolean getLoading() {
        return this.loading;
    }

    public final void load() {
        // compareAndSet lets only one caller start a request. The flag is cleared only by the
        // ready or failed callbacks, so if neither arrives no further request is made.
        if (this.loading.compareAndSet(false, true)) {
            this.nativeAd.loadAd();
        }
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NativeAdLoader) {
                NativeAdLoader that = (NativeAdLoader)other;
                // Compares the queue by contents, so equality and hashCode change as ads are added
                // or removed.
                if (Intrinsics.areEqual(this.nativeAd, that.nativeAd) && Intrinsics.areEqual(this.cachedAds, that.cachedAds)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        NativeAd ad = this.nativeAd;
        int adHash;
        if (ad != null) {
            adHash = ad.hashCode();
        } else {
            adHash = 0;
        }

        int result = adHash * 31;
        LinkedList ads = this.cachedAds;
        int adsHash;
        if (ads != null) {
            adsHash = ads.hashCode();
        } else {
            adsHash = 0;
        }

        return result + adsHash;
    }

    public String toString() {
        return "NativeADLoader(nativeAd=" + this.nativeAd + ", cachedADList=" + this.cachedAds + ")";
    }
}
