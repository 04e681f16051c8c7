/*
 * Pairs a loaded native ad object with the AdInfo delivered when it became ready and with the
 * configured ad name, forming one entry in a loader's queue. Entries from the same loader share
 * the same NativeAd, so they differ only by AdInfo. The mutable used flag sits beside this fixed
 * triple and plays no part in equality, hashing or the string form.
 */
package app.main.ad;

import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.AdInfo;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class CachedNativeAd {
    public final NativeAd nativeAd;
    public final AdInfo adInfo;
    public final String adName;
    /**
     * Starts false. equals and hashCode ignore it, so flipping it does not change an entry's
     * identity in collections.
     */
    public boolean used;

    public CachedNativeAd(NativeAd nativeAd, AdInfo cachedAdInfo, String adName) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Intrinsics.checkNotNullParameter(cachedAdInfo, "cachedAdInfo");
        Intrinsics.checkNotNullParameter(adName, "adName");
        this.nativeAd = nativeAd;
        this.adInfo = cachedAdInfo;
        this.adName = adName;
    }

    public final String getAdName() {
        return this.adName;
    }

    public final AdInfo getAdInfo() {
        return this.adInfo;
    }

    public final NativeAd getNativeAd() {
        return this.nativeAd;
    }

    public final boolean isUsed() {
        return this.used;
    }

    public final void setUsed(boolean used) {
        this.used = used;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CachedNativeAd) {
                CachedNativeAd that = (CachedNativeAd)other;
                // Value equality over the three constructor fields. Two entries for the same ad
                // slot with different AdInfo are unequal.
                if (Intrinsics.areEqual(this.nativeAd, that.nativeAd) && Intrinsics.areEqual(this.adInfo, that.adInfo) && Intrinsics.areEqual(this.adName, that.adName)) {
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
        int result;
        if (ad != null) {
            result = ad.hashCode();
        } else {
            result = 0;
        }

        int adPart = result * 31;
        AdInfo info = this.adInfo;

        int infoHash;
        if (info != null) {
            infoHash = info.hashCode();
        } else {
            infoHash = 0;
        }

        // Folds the fields in the order nativeAd, adInfo, adName: h = (adHash*31 + infoHash)*31 +
        // nameHash, with each null part counting as 0.
        result = (adPart + infoHash) * 31;
        String name = this.adName;

        int nameHash;
        if (name != null) {
            nameHash = name.hashCode();
        } else {
            nameHash = 0;
        }

        return result + nameHash;
    }

    public String toString() {
        return "NativeAdData(nativeAd=" + this.nativeAd + ", cachedAdInfo=" + this.adInfo + ", adName=" + this.adName + ")";
    }
}
