/*
 * Models a VAST Wrapper: a URI pointing at further ad data, an error string and a list of ad
 * entries, each naming its ad system and an AdBody. The body nests verifications, tracking sets
 * and creatives. Each creative may hold a linear ad, with its media files, click data and tracking
 * events, as well as companion ads. All of it is plain data with no behavior, and list and object
 * fields start as null until assigned.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.vast;

import java.util.List;

/**
 * Wrapper类型的VAST数据，指向另外一个广告标签
 */
public class VastWrapper {
    // VAST数据URI
    public String uri;
    // 广告实体列表
    public List<AdEntry> ads;

    // 错误
    public String error;

    public static class AdEntry {
        public String adSystem;
        public AdBody adBody;

        public static class AdBody {
            public String adId; // 被包装Ad的ID
            public String url; // 包装后的URI
            public String adTitle;
            public String advertiser; // 广告主
            public String description;
            public Extension extension;
            public Attribute extra;
            /**
             * Each Verification pairs a vendor with a resource string.
             */
            public List<Verification> verifications;
            public List<TrackingSet> trackingSets;
            public List<Creative> creatives;

            public static class Extension {
                public String type;
                public String value;
            }

            public static class Creative {
                public String label;
                public int sequence;
                public LinearAd linear;
                public CompanionAds companions;

                // 线性广告
                public static class LinearAd {
                    /**
                     * Duration and skip offset are kept as raw text, so a caller must parse them.
                     * In VAST, skipoffset may be written either as a time or as a percentage.
                     */
                    public String duration;
                    public String skipOffset;
                    public LinearExtension extension;
                    /**
                     * Holds one Icon, not a list; it carries one program string and its click
                     * URLs.
                     */
                    public Icon icons;
                    /**
                     * This list holds MediaFile entries, each with a URL, codec, MIME type and
                     * size. Tracking event URLs are kept in trackingEvents instead.
                     */
                    public List<MediaFile> tracking;
                    public VideoClicks videoClicks; // 视频被用户点击的时候，触发Web浏览器的跳转地址
                    public List<TrackingEvents> trackingEvents;

                    public static class Icon {
                        public String program;
                        public List<String> clickUrls;
                    }

                    public static class VideoClicks {
                        public String clickThrough; // 视频被点击后要打开的地址
                        public List<String> clickTrackings; // 视频被点击后的跟踪URL
                        public List<String> customClicks;
                    }

                    public static class MediaFile {
                        public String type;
                        public String url;
                        public String codec;
                        public String mime;

                        public float offsetX;
                        public float offsetY;
                        public float rotation;
                        public float alpha;
                        public float scale;
                        public float duration;

                        // 视频的尺寸
                        public int width;
                        public int height;
                    }

                    public static class LinearExtension {
                    }
                }

                // 伴随广告
                public static class CompanionAds {
                    public List<Companion> companions;

                    // 伴随资源
                    public static class Companion {
                        public String type;
                        public String url; // StaticResource的URL
                        public String clickUrl; // CompanionClickThrough的URL
                        public String altText;

                        // 宽高
                        public String width;
                        public String height;
                    }
                }
            }

            // 第三方验证数据
            public static class Verification {
                public String vendor;
                public String resource;
            }

            // 额外属性
            public static class Attribute {
                private String name;
                private String value;
            }

            // 其他跟踪数据
            public static class TrackingSet {
                /**
                 * Each set carries one TrackingLink, which holds a single URL.
                 */
                public TrackingLink urls;

                public static class TrackingLink {
                    public String url;
                }
            }
        }
    }
}
