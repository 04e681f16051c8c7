package com.zeus.gmc.sdk.mobileads.mintmediation.banner;

import android.view.View;

public interface BannerAdListener {

    /**
     * 广告加载成功，需要自行在页面进行展示
     *
     * @param bannerAd
     */
    void onAdReady(View bannerAd);

    /**
     * 广告加载失败
     *
     * @param errorMsg
     */
    void onAdFailed(String errorMsg);

    /**
     * 广告被点击
     */
    void onAdClicked();
}
