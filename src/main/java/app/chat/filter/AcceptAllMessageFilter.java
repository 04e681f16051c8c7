/*
 * Message filter that lets every message through: shouldIgnore throws on a null message through
 * the Kotlin null check and otherwise answers false.
 */
package app.chat.filter;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * 消息过滤器，不忽略任何消息。
 */
public final class AcceptAllMessageFilter implements IMMessageFilter {

	/**
	 * 判断是否忽略该消息。
	 *
	 * @param message (IMMessage) 待判断的消息
	 * @return (boolean) 始终返回 false
	 */
	@Override
	public boolean shouldIgnore(IMMessage message) {
		Intrinsics.checkNotNullParameter(message, "message");
		return false;
	}
}
