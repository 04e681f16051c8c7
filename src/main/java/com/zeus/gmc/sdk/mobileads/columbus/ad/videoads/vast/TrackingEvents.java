/*
 * Holds one tracking entry as a URL paired with an event label, and defines string constants
 * naming the playback and player events such labels refer to. Nothing here restricts eventLabel to
 * those values. The entries are plain public fields with no logic.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.vast;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告事件追踪相关的数据
 */
public class TrackingEvents {

    /**
     * This source-retention annotation has no members. It is discarded at compile time and has no
     * effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventKind {
    }

    public String eventUrl;
    public String eventLabel;

    /**
     * The values use the camelCase spelling of VAST event names. Java string equality is
     * case-sensitive, so a label matches a constant only with exactly this spelling.
     */
    public static final String CREATIVE_VIEW = "creativeView";
    public static final String START = "start"; // 视频播放的开始
    public static final String FIRST_QUARTILE = "firstQuartile"; // 视频播放的25%
    public static final String MIDPOINT = "midpoint"; // 视频播放的50%
    public static final String THIRD_QUARTILE = "thirdQuartile"; // 视频播放的75%
    public static final String COMPLETE = "complete"; // 视频播放的100%
    public static final String MUTE = "mute";
    public static final String UNMUTE = "unmute";
    public static final String PAUSE = "pause";
    public static final String REWIND = "rewind";
    public static final String RESUME = "resume";
    public static final String FULLSCREEN = "fullscreen";
    public static final String EXIT_FULLSCREEN = "exitFullscreen";
    public static final String EXPAND = "expand";
    public static final String COLLAPSE = "collapse";
    public static final String ACCEPT_INVITATION = "acceptInvitation";
    public static final String CLOSE = "close";
    public static final String CLOSE_LINEAR = "closeLinear"; // 点击close事件
    public static final String STOP = "stop";
    public static final String PROGRESS = "progress"; // 视频播放的进度
}
