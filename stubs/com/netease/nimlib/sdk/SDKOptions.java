// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;

public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public boolean asyncInitSDK;
    public int thumbnailSize;
    public boolean disableAwake;
    public MixPushConfig mixPushConfig;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public MessageNotifierCustomization messageNotifierCustomization;
}
