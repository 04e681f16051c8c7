package com.zeus.gmc.sdk.mobileads.mintmediation.bid;

/**
 * 竞价使用到的常量值
 */
public interface BidConstance {

    /**
     * 广告类型-----Banner
     */
    int BANNER = 0;

    /**
     * 广告类型-----原生
     */
    int NATIVE = 1;

    /**
     * 广告类型-----Video
     */
    int VIDEO = 2;

    /**
     * 广告类型-----Interstitial
     */
    int INTERSTITIAL = 3;

    /**
     * 单个渠道的配置信息
     */
    String BID_APP_KEY = "app_key";

    /**
     * 单个渠道单个广位的配置信息
     */
    String BID_PLACEMENT_ID = "placement_id";

    /**
     * 广告类型
     */
    String BID_AD_TYPE = "ad_type";

    /**
     * BANNER广告位大小
     */
    String BID_BANNER_SIZE = "banner_size";

    /**
     * 竞价结果结果
     */
    String BID_NOTIFY_REASON = "notify_reason";
}
