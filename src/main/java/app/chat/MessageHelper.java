/*
 * Wraps the NIM SDK's message and user services for the chat screens. It clears unread counts and
 * the local message store, sets which conversation the SDK treats as open, looks up a stored
 * message or a user profile, sends plain text, and swaps the bracketed placeholders in message
 * summaries for localized strings. Each method fetches its service through NIMClient.getService at
 * call time, so the SDK has to be set up by NimSdkManager.init before these run. saveYxCredentials
 * writes the same "chat_config" keys that NimSdkManager.buildLoginInfo reads, so it must run
 * before init for init to receive login info.
 */
package app.chat;

import android.text.TextUtils;

import com.kisskiss.tagged.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import app.core.AppContextHolder;
import app.core.SpHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.StringsKt;

import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessageHelper {
    public static final MessageHelper INSTANCE = new MessageHelper();

    /**
     * Both arguments are checked first; a null for either throws before the SDK is called, so no
     * unread count changes.
     */
    public static void clearUnreadCount2(String sessionId, SessionTypeEnum sessionType) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(sessionType, "sessionType");
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
    }

    /**
     * The flag passed to the SDK is fixed at true, and no caller can choose another value.
     */
    public final void clearMessageDatabase() {
        NIMClient.getService(MsgService.class).clearMsgDatabase(true);
    }

    /**
     * True passes the SDK's MSG_CHATTING_ACCOUNT_NONE, meaning no session is open. False passes
     * the literal "all", which the SDK reads as every session being in view.
     */
    public final void setChattingState(boolean chattingNone) {
        if (chattingNone) {
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        } else {
            NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
        }
    }

    /**
     * Uses the SDK's blocking uuid query, so the lookup runs on the calling thread and the method
     * returns its result directly. The result is null for a null or empty uuid, when the service
     * lookup yields null, or when nothing matches. With several matches, only the first in list
     * order is returned.
     */
    public final Object queryMessageByUuid(String uuid, Continuation<? super IMMessage> continuation) {
        List list;
        // TextUtils.isEmpty covers both null and "", which is why the later checkNotNull on uuid
        // cannot fail.
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Intrinsics.checkNotNull(uuid);
        arrayList.add(uuid);
        MsgService msgService = NIMClient.getService(MsgService.class);
        // A null service is treated the same as no match: list stays null and the method returns
        // null.
        if (msgService != null) {
            list = msgService.queryMessageListByUuidBlock(arrayList);
        } else {
            list = null;
        }
        boolean found = true;
        if (list == null || list.isEmpty()) {
            found = false;
        }
        return found ? list.get(0) : null;
    }

    /**
     * First tries the SDK's local cache. If that misses, it fetches the single account from the
     * server and resumes from the callback. SafeContinuation gives both paths one exit: when
     * resumeWith already ran synchronously (the cache hit), getOrThrow returns the value itself.
     * Otherwise it returns COROUTINE_SUSPENDED and the callback delivers the result later.
     */
    public final Object getUserInfo2(String account, Continuation<? super NimUserInfo> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        if (userInfo != null) {
            safeContinuation.resumeWith(userInfo);
        } else {
            ArrayList arrayList = new ArrayList(1);
            arrayList.add(account);
            NIMClient.getService(UserService.class).fetchUserInfo(arrayList).setCallback((RequestCallback<List<NimUserInfo>>) (RequestCallback) new RequestCallbackWrapper<List<? extends NimUserInfo>>() {
                @Override
                public void onResult(int code, List<? extends NimUserInfo> result, Throwable exception) {
                    // Only code 200 with a non-null, non-empty list counts as success. Any other
                    // code, or a null or empty list, resumes with null, so a failed fetch reaches
                    // the caller as null rather than as an exception.
                    if (code == 200 && result != null && !result.isEmpty()) {
                        Object info = result.get(0);
                        Intrinsics.checkNotNull(info);
                        safeContinuation.resumeWith(info);
                    } else {
                        safeContinuation.resumeWith(null);
                    }
                }
            });
        }
        // The value from getOrThrow is returned unchanged; the suspension marker is passed up so
        // the coroutine machinery waits for the callback.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * The prefix test is case-sensitive (ignoreCase is false), so "Xiaomishu..." does not match.
     */
    public static boolean isXiaomishuAccount(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        return StringsKt.startsWith(sessionId, "xiaomishu", false);
    }

    /**
     * Out gives true; In and a null direction give false. Any other enum constant reaches the
     * default branch and throws NoWhenBranchMatchedException.
     */
    public static boolean isOutgoing(IMMessage imMessage) {
        Intrinsics.checkNotNullParameter(imMessage, "imMessage");
        MsgDirectionEnum direction = imMessage.getDirect();
        boolean outgoing = false;
        if (direction != null) {
            switch (direction) {
                case In:
                    return outgoing;
                case Out:
                    return true;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return outgoing;
    }

    /**
     * Sends a P2P text message to sessionId; empty content is dropped without any call to the SDK.
     * The false flag marks it as a new send, not a resend.
     */
    public final void sendTextMessage(String content, String sessionId) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        if (!TextUtils.isEmpty(content)) {
            NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, content), false);
        }
    }

    /**
     * A null input returns null. The markers are checked in a fixed order: voice, video, image,
     * notification, custom, then tip. Only the first marker found is replaced, and every
     * occurrence of it is. For example, text holding both "[语音]" and "[图片]" gets only "[语音]"
     * replaced, while "[图片]" stays as it is. Text with no marker comes back unchanged.
     */
    public final String localizeMsgText(String text) {
        if (text != null) {
            // 判断字符串text是否包含指定的字符串“[语音]”
            if (StringsKt.contains(text, "[语音]", false)) {
                String localized = AppContextHolder.INSTANCE.getContext().getString(R.string.msg_voice);
                Intrinsics.checkNotNullExpressionValue(localized, "ContextUtils.getApplicat…tring(R.string.msg_voice)");
                // 字符串的替换
                return StringsKt.replace(text, "[语音]", localized, false);
            } else if (StringsKt.contains(text, "[视频]", false)) {
                String localized = AppContextHolder.INSTANCE.getContext().getString(R.string.msg_video);
                Intrinsics.checkNotNullExpressionValue(localized, "ContextUtils.getApplicat…tring(R.string.msg_video)");
                return StringsKt.replace(text, "[视频]", localized, false);
            } else if (StringsKt.contains(text, "[图片]", false)) {
                String localized = AppContextHolder.INSTANCE.getContext().getString(R.string.msg_image);
                Intrinsics.checkNotNullExpressionValue(localized, "ContextUtils.getApplicat…tring(R.string.msg_image)");
                return StringsKt.replace(text, "[图片]", localized, false);
            } else if (StringsKt.contains(text, "[通知消息]", false)) {
                String localized = AppContextHolder.INSTANCE.getContext().getString(R.string.msg_notification);
                Intrinsics.checkNotNullExpressionValue(localized, "ContextUtils.getApplicat….string.msg_notification)");
                return StringsKt.replace(text, "[通知消息]", localized, false);
            } else if (StringsKt.contains(text, "[自定义消息]", false)) {
                String localized = AppContextHolder.INSTANCE.getContext().getString(R.string.msg_custom);
                Intrinsics.checkNotNullExpressionValue(localized, "ContextUtils.getApplicat…ring(R.string.msg_custom)");
                return StringsKt.replace(text, "[自定义消息]", localized, false);
            } else if (StringsKt.contains(text, "[提醒消息]", false)) {
                String localized = AppContextHolder.INSTANCE.getContext().getString(R.string.msg_tip);
                Intrinsics.checkNotNullExpressionValue(localized, "ContextUtils.getApplicat…tString(R.string.msg_tip)");
                return StringsKt.replace(text, "[提醒消息]", localized, false);
            }
        }
        return text;
    }

    // 保存网易云信帐号凭证
    public static void saveYxCredentials(String yxUid, String yxToken) {
        // The values go to "chat_config" under "yx_uid" and "yx_token", the keys buildLoginInfo
        // reads. Empty strings pass these null checks but make buildLoginInfo return null, so init
        // then gets no login info.
        Intrinsics.checkNotNullParameter(yxUid, "yxUid");
        Intrinsics.checkNotNullParameter(yxToken, "yxToken");
        SpHelper.Companion companion = SpHelper.Companion;
        companion.getInstance("chat_config").putString("yx_uid", yxUid);
        companion.getInstance("chat_config").putString("yx_token", yxToken);
    }
}
