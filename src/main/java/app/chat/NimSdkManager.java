/*
 * Sets up the NIM SDK. init builds login info from the credentials stored in "chat_config" and SDK
 * options from the cache path and fixed settings, then passes both to NIMClient.init. When asked,
 * it also registers an attachment parser, a message filter and a mixed-push handler, and switches
 * SDK notifications and mixed push off. initSdk is a separate one-shot call guarded by the static
 * sdkInitialized flag. The notifierCustomization built in the static block is shared by every
 * SDKOptions this class produces.
 */
package app.chat;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.chat.filter.AcceptAllMessageFilter;
import app.chat.push.NoOpMixPushHandler;
import app.core.SpHelper;

import com.global.nimlib.attachment.CustomAttachParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class NimSdkManager {
    /**
     * Its three hooks all return null, so no custom notification text, revoke tip or ticker is
     * supplied from here.
     */
    public static final MessageNotifierCustomization notifierCustomization;
    /**
     * Audio recording format, read through getRecordType.
     */
    public static final RecordType recordType = RecordType.AAC;
    /**
     * Set by initSdk so later calls skip NIMClient.initSDK; nothing in this class resets it.
     */
    public static boolean sdkInitialized;
    public static final NimSdkManager instance = new NimSdkManager();

    public final RecordType getRecordType() {
        return recordType;
    }

    /**
     * Prefers the canonical path of the app's external cache directory. If that directory is null,
     * or canonicalizing throws IOException, it falls back to the external storage root plus "/"
     * plus the package name, e.g. "<storage root>/com.example.app". The result is therefore never
     * null.
     */
    public final String getCachePath(Context context) {
        String canonicalPath;
        try {
            if (context.getExternalCacheDir() != null) {
                File externalCacheDir = context.getExternalCacheDir();
                Intrinsics.checkNotNull(externalCacheDir);
                Intrinsics.checkNotNullExpressionValue(externalCacheDir, "context.externalCacheDir!!");
                canonicalPath = externalCacheDir.getCanonicalPath();
            } else {
                canonicalPath = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            canonicalPath = null;
        }
        if (TextUtils.isEmpty(canonicalPath)) {
            canonicalPath = Environment.getExternalStorageDirectory().toString() + "/" + context.getPackageName();
        }
        return canonicalPath;
    }

    /**
     * alternateKey selects which app key goes into the options. buildLoginInfo may return null,
     * and init then still proceeds with no login info.
     */
    public final void init(Context context, boolean registerHandlers, boolean alternateKey) {
        Intrinsics.checkNotNullParameter(context, "context");
        NIMClient.init(context, buildLoginInfo(), buildSdkOptions(context, alternateKey));
        if (registerHandlers) {
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            NIMClient.getService(MsgService.class).registerIMMessageFilter(new AcceptAllMessageFilter());
            NIMPushClient.registerMixPushMessageHandler(new NoOpMixPushHandler());
            // Notifications and mixed push are switched off only when registerHandlers is true;
            // otherwise the SDK keeps its own defaults for both.
            NIMClient.toggleNotification(false);
            NIMClient.getService(MixPushService.class).enable(false);
        }
    }

    public final void initSdk() {
        if (!sdkInitialized) {
            NIMClient.initSDK();
            sdkInitialized = true;
        }
    }

    /**
     * Notifications are not folded, the LED blinks with 1000 ms on and 1500 ms off, and the badge
     * is shown.
     */
    public final StatusBarNotificationConfig buildStatusBarConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationFolded = false;
        config.ledARGB = -16711936;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.showBadge = true;
        return config;
    }

    /**
     * Returns null when either stored value is null or empty, because TextUtils.isEmpty covers
     * both cases.
     */
    public final LoginInfo buildLoginInfo() {
        SpHelper.Companion companion = SpHelper.Companion;
        String uid = companion.getInstance("chat_config").getString("yx_uid");
        String token = companion.getInstance("chat_config").getString("yx_token");
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            return null;
        }
        return new LoginInfo(uid, token);
    }

    /**
     * The storage root is the cache path plus "/nim"; for example,
     * "/sdcard/Android/data/pkg/cache" becomes ".../cache/nim". With asyncInitSDK false, the SDK
     * finishes setup inside NIMClient.init. Attachments are preloaded, and thumbnails use the size
     * 500.
     */
    public final SDKOptions buildSdkOptions(Context context, boolean alternateKey) {
        SDKOptions options = new SDKOptions();
        if (alternateKey) {
            options.appKey = "YOUR_NIM_APP_KEY_ALT";
        } else {
            options.appKey = "YOUR_NIM_APP_KEY";
        }
        options.sdkStorageRootPath = Intrinsics.stringPlus(getCachePath(context), "/nim");
        options.preloadAttach = true;
        options.asyncInitSDK = false;
        options.thumbnailSize = 500;
        options.disableAwake = true;
        MixPushConfig mixPushConfig = new MixPushConfig();
        mixPushConfig.fcmCertificateName = "";
        options.mixPushConfig = mixPushConfig;
        options.statusBarNotificationConfig = buildStatusBarConfig();
        options.messageNotifierCustomization = notifierCustomization;
        return options;
    }

    public final void setLogLevel(int level) {
    }

    static {
        // Built once at class load, so the field is set before any buildSdkOptions call can read
        // it.
        notifierCustomization = new MessageNotifierCustomization() {
            @Override
            public String makeNotifyContent(String nick, IMMessage message) {
                Intrinsics.checkNotNullParameter(nick, "nick");
                Intrinsics.checkNotNullParameter(message, "message");
                return null;
            }

            @Override
            public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
                Intrinsics.checkNotNullParameter(revokeAccount, "revokeAccount");
                Intrinsics.checkNotNullParameter(item, "item");
                return null;
            }

            @Override
            public String makeTicker(String nick, IMMessage message) {
                Intrinsics.checkNotNullParameter(nick, "nick");
                Intrinsics.checkNotNullParameter(message, "message");
                return null;
            }
        };
    }
}
