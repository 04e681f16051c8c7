/*
 * Plain data holders for a parsed VAST response: a version string, a sequence position and one Ad
 * with its impression reporting, creatives and tracking lists. There is no logic, and every field
 * is public and mutable.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.vast;

import java.util.List;

/**
 * VAST的响应数据
 */
public class VastResponse {
    public String version; // VAST版本
    public int sequence; // 在广告序列中的顺序
    public Ad ad;

    /**
     * No field here has an initializer, so objects and lists stay null and numbers stay zero until
     * they are filled in. Readers should check for null before use.
     */
    public static class Ad {
        public String title; // 广告标题
        public String adId; // 广告ID
        public Impression impression; // 展示上报
        public AdExtensions extensions;

        public List<CreativeEntry> creatives;
        public List<TrackingEvents> trackingEvents;
        public Tracking tracking; // 第三方追踪事件

        public static class Impression {
            public String label; // 上报名称
            public List<String> urls; // 上报请求URL列表
        }

        public static class AdExtensions {
        }

        public static class CreativeEntry {
            public String type;
            public String url;

            // 以下字段针对视频
            public float offsetX;
            public float offsetY;
            public float duration; // 时长
            public float rotation;
            public float alpha;
            public float scale;
            public String codec;
            public String mime;

            // 视频尺寸
            public int width;
            public int height;
        }

        // 第三方追踪事件
        public static class Tracking {
            public String eventName; // 事件名称
            public List<String> impressionUrls; // 要请求的URL
            public List<String> clickUrls;
        }
    }
}
