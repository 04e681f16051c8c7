// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    private static Context context;
    /**
     * Stored but never read here, unlike the real SDK, which configures itself from these options.
     */
    private static SDKOptions options;

    /** With a LoginInfo the SDK logs in with it at once, as NIM's auto-login does. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context.getApplicationContext();
        NIMClient.options = options;
        if (info != null) {
            IMStandIn.INSTANCE.login(info);
        }
    }

    public static void initSDK() {
    }

    /** Status-bar notifications: the app turns them off, and the stand-in posts none. */
    public static void toggleNotification(boolean on) {
    }

    public static StatusCode getStatus() {
        return IMStandIn.INSTANCE.getStatus();
    }

    /** AuthService, MsgService, MsgServiceObserve, UserService, MixPushService, TeamService. */
    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(IMStandIn.INSTANCE);
    }
}
