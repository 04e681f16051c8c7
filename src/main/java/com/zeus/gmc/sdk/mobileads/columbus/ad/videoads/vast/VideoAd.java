/*
 * Aggregates a video ad's display data, including title, description, click URL and video URL. It
 * also holds key-value assets, a companion, an extension, a single tracker and the list of
 * VastResponse objects it may draw on.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.vast;

import java.util.List;

/**
 * 视频广告数据
 */
public class VideoAd {
    // 广告系统名称
    public String adSystem;

    /**
     * A List allows repeated keys, and nothing here enforces uniqueness.
     */
    public List<Asset> assets;

    public List<VastResponse> vastResponses;

    public String title;
    public String description;
    public String clickUrl; // 点击URL

    // 视频播放
    public String videoUrl;

    // 伴随资源
    public CompanionResource companion;

    // 视频扩展信息
    public VideoExtension extension;
    /**
     * Holds one event-URL pair rather than a list.
     */
    public Tracker tracker;

    /**
     * 广告资产
     */
    public static class Asset {
        public String key;
        public String value;
    }

    /**
     * 视频扩展组件
     */
    public static class VideoExtension {
    }

    /**
     * 伴随资源
     */
    public static class CompanionResource {
        private String apiFramework;
        private String resourceUrl;
    }

    // 第三方追踪器
    public static class Tracker {
        public String event; // 事件名称
        public String url; // 要请求的URL
    }
}
