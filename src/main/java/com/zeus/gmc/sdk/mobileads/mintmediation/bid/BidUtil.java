package com.zeus.gmc.sdk.mobileads.mintmediation.bid;

import com.zeus.gmc.sdk.mobileads.mintmediation.banner.AdSize;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.model.BaseInstance;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.model.Configurations;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.model.Mediation;

import java.util.HashMap;
import java.util.Map;

public final class BidUtil {

    /**
     * 根据聚合，设置开始争价up Mediation
     *
     * @param configurations
     * @param mediationIndex
     * @return
     */
    public static Map<String, Object> buildMediationParams(Configurations configurations, int mediationIndex) {
        Map<String, Object> bidParams = new HashMap<>();
        Mediation mediation = configurations.getMs().get(mediationIndex);
        bidParams.put(BidConstance.BID_APP_KEY, mediation.getK());
        return bidParams;
    }

    /**
     * 根据业务广告位填充部分，设置开始争价的instance
     *
     * @param instance
     * @param adType     广告类型参照{@link BidConstance#BANNER}、{@link BidConstance#VIDEO}、{@link BidConstance#INTERSTITIAL}、{@link BidConstance#NATIVE}
     * @param bannerSize 广告位大小，只对于banner有效，其余情况null即可
     * @return
     */
    public static Map<String, Object> buildInstanceParams(final BaseInstance instance, int adType, AdSize bannerSize) {
        Map<String, Object> bidParams = new HashMap<>();
        bidParams.put(BidConstance.BID_APP_KEY, instance.getAppKey());
        bidParams.put(BidConstance.BID_PLACEMENT_ID, instance.getKey());
        bidParams.put(BidConstance.BID_AD_TYPE, adType);

        // 广告如果是banner类型，需要知道广告位大小
        if (bannerSize != null) {
            bidParams.put(BidConstance.BID_BANNER_SIZE, bannerSize);
        }

        return bidParams;
    }
}
