// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    boolean cleanMixPushNotifications(int pushType);
}
