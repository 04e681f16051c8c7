/*
 * Keeps a per-name queue of ready native ads so screens can take one at once instead of waiting
 * for a load. initAds starts the Mint SDK once and calls loadAds, which parses a JSON config
 * resource and builds one NativeAdLoader per usable entry, each requesting immediately. Each
 * name's AdLoadListener pushes ready ads into that loader's queue and clears its loading flag;
 * pollCAD removes the oldest ad and asks for another. release destroys every loader so a later
 * loadAds rebuilds the cache.
 */
package app.main.ad;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.global.repository.ShareViewModel;
import com.global.stat.StatEntity;
import com.global.zawa.ad.NativeAdConfigInfo;
import com.google.gson.Gson;
import com.kisskiss.tagged.R;
import com.zeus.gmc.sdk.mobileads.mintmediation.MintAds;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.AdInfo;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.NativeAd;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.NativeAdListener;

import app.core.AppContextHolder;
import app.adjust.StatManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdCacheViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Read from an app string resource when the class loads. An empty value turns ads off through
     * isAdEnabled.
     */
    public static final String mintId;
    /**
     * Null before loadAds succeeds and after release. Keys are ad names from the config, kept in
     * config order.
     */
    public Map<String, NativeAdLoader> adCache;

    static {
        String string = AppContextHolder.INSTANCE.getContext().getString(R.string.mint_id);
        Intrinsics.checkNotNullExpressionValue(string, "ContextUtils.getApplicat…tString(R.string.mint_id)");
        mintId = string;
    }

    public static final String getMintId() {
        return mintId;
    }

    public static final boolean isAdEnabled() {
        return Companion.isAdEnabled();
    }

    public static final Map getAdCache(NativeAdCacheViewModel viewModel) {
        return viewModel.adCache;
    }

    public final CachedNativeAd pollCAD(String adName) {
        Intrinsics.checkNotNullParameter(adName, "adName");
        boolean firstLaunch = ShareViewModel.Companion.getFirstLaunch();
        CachedNativeAd cachedAd;
        // When getFirstLaunch() returns true, no ad is handed out and no refill starts.
        if (firstLaunch) {
            return null;
        } else {
            // Returns null when the cache was never built or the name is unknown, without
            // requesting anything.
            Map loaders = this.adCache;
            if (loaders != null) {
                NativeAdLoader adLoader = (NativeAdLoader) loaders.get(adName);
                if (adLoader != null) {
                    if (adLoader.getCachedAds().isEmpty()) {
                        cachedAd = null;
                    } else {
                        cachedAd = adLoader.getCachedAds().removeFirst();
                    }

                    // Runs even after a successful take, so the queue is refilled. load() does
                    // nothing while a request for this name is still in flight.
                    adLoader.load();
                    return cachedAd;
                }
            }

            return null;
        }
    }

    public final void initAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (NativeAdCacheViewModel.Companion.isAdEnabled()) {
            if (!MintAds.isInit()) {
                MintAds.setGDPRConsent(true);
                MintAds.setDebugEnable(AppContextHolder.INSTANCE.isDebug());
                MintAds.init(activity, mintId, null, MintAds.PRELOAD_AD_TYPE.INTERSTITIAL);
            }

            this.loadAds(activity);
        }
    }

    public final void loadAds(Activity activity) {
        // A non-empty cache means loaders already exist, so repeated calls don't create duplicate
        // loaders or requests. A null or empty cache is rebuilt.
        if (this.adCache != null) {
            if (!this.adCache.isEmpty()) {
                return;
            }
        }

        String adConfigStr = activity.getString(R.string.native_ad_config);
        Intrinsics.checkNotNullExpressionValue(adConfigStr, "activity.getString(R.string.native_ad_config)");
        if (!TextUtils.isEmpty(adConfigStr)) {
            List adConfigs;
            try {
                Gson gson = new Gson();
                adConfigs = (List) gson.fromJson(adConfigStr, (new NativeAdConfigTypeToken()).getType());
            } catch (Exception ex) {
                adConfigs = null;
            }

            // The old map is only replaced when at least one config parsed. If every entry is then
            // skipped, the map stays empty and the next call tries again.
            if (adConfigs != null && !adConfigs.isEmpty()) {
                this.adCache = new LinkedHashMap();
                Iterator configIterator = adConfigs.iterator();

                while (configIterator.hasNext()) {
                    NativeAdConfigInfo config = (NativeAdConfigInfo) configIterator.next();
                    // Entries whose ad ID is empty or "0" are skipped. A repeated ad name replaces
                    // the earlier loader in the map.
                    if (!TextUtils.isEmpty(config.getAdID()) && !TextUtils.equals(config.getAdID(), "0")) {
                        Map cache = this.adCache;
                        Intrinsics.checkNotNull(cache);
                        String adName = config.getAdName();
                        // Each loader owns one NativeAd whose listener is bound to the ad name, so
                        // callbacks can find their loader in adCache by that key.
                        NativeAdLoader adLoader = new NativeAdLoader(new NativeAd(activity, config.getAdID(), new NativeAdCacheViewModel.AdLoadListener(config.getAdName())), new LinkedList());
                        adLoader.load();
                        cache.put(adName, adLoader);
                    }
                }
            }

        }
    }

    public final void release() {
        Map cache = this.adCache;
        if (cache != null) {
            Iterator entries = cache.entrySet().iterator();

            // Each queue is emptied and its NativeAd destroyed. Queued entries refer to that same
            // NativeAd, so none stay usable.
            while (entries.hasNext()) {
                Entry entry = (Entry) entries.next();
                ((NativeAdLoader) entry.getValue()).getCachedAds().clear();
                ((NativeAdLoader) entry.getValue()).getNativeAd().destroy();
            }

            cache.clear();
        }

        // Setting the field to null lets a later loadAds build fresh loaders. Listener callbacks
        // arriving after this find no cache and only log.
        this.adCache = null;
    }

    public static final class Companion {
        public Companion() {
        }

        public final boolean isAdEnabled() {
            // XOR with true negates, so ads are enabled exactly when the mint ID is non-empty.
            return TextUtils.isEmpty(NativeAdCacheViewModel.getMintId()) ^ true;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final class AdLoadListener implements NativeAdListener {
        public final String adName;

        public AdLoadListener(String adName) {
            Intrinsics.checkNotNullParameter(adName, "adName");
            this.adName = adName;
        }

        public void onAdClicked() {
            StatManager.INSTANCE.logEvent("ad", new StatEntity("native_click", (String)null, NativeAdConfigInfo.Companion.toShortName(this.adName), (String)null, (String)null, (String)null, 58, (DefaultConstructorMarker)null));
        }

        public void onAdFailed(String error) {
            Map cache = NativeAdCacheViewModel.this.adCache;
            if (cache != null) {
                NativeAdLoader adLoader = (NativeAdLoader)cache.get(this.adName);
                if (adLoader != null) {
                    AtomicBoolean loading = adLoader.getLoading();
                    if (loading != null) {
                        // Clearing the flag lets the next pollCAD call retry the request for this
                        // name.
                        loading.set(false);
                    }
                }
            }

            StatManager.INSTANCE.logEvent("ad", new StatEntity("native_request", "fail", NativeAdConfigInfo.Companion.toShortName(this.adName), (String)null, (String)null, (String)null, 56, (DefaultConstructorMarker)null));
        }

        public void onAdReady(AdInfo info) {
            // A null AdInfo is ignored completely: the loading flag stays set and nothing is
            // logged, so load() won't request again for this name.
            if (info != null) {
                Map cache = NativeAdCacheViewModel.this.adCache;
                if (cache != null) {
                    NativeAdLoader adLoader = (NativeAdLoader)cache.get(this.adName);
                    if (adLoader != null) {
                        adLoader.getLoading().set(false);
                        // Appends to the back, so pollCAD, which removes from the front, hands out
                        // ads oldest first.
                        adLoader.getCachedAds().add(new CachedNativeAd(adLoader.getNativeAd(), info, this.adName));
                    }
                }

                StatManager.INSTANCE.logEvent("ad", new StatEntity("native_request", "success", NativeAdConfigInfo.Companion.toShortName(this.adName), (String)null, (String)null, (String)null, 56, (DefaultConstructorMarker)null));
            }
        }
    }
}
