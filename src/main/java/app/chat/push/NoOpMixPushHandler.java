/*
 * Offline-push handler that declines both hooks by returning false, so it never reports having
 * cleared notifications for a device type or having consumed a notification click. The only work
 * it does is the null checks on the click arguments.
 */
package app.chat.push;

import android.content.Context;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * 离线推送消息处理，不做任何自定义处理。
 */
public final class NoOpMixPushHandler implements MixPushMessageHandler {

	/**
	 * 不清除任何推送消息。
	 * @param deviceType (int) 设备类型
	 * @return (boolean) 始终返回 false
	 */
	@Override
	public boolean cleanMixPushNotifications(int deviceType) {
		return false;
	}

	/**
	 * 不拦截通知点击事件。
	 * @param context (Context) 上下文
	 * @param payload (Map<String, String>) payload
	 * @return (boolean) 始终返回 false
	 */
	@Override
	public boolean onNotificationClicked(Context context, Map<String, String> payload) {
		// A null context or payload throws before the constant result is returned, and the click
		// payload is never read.
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(payload, "payload");
		return false;
	}
}
