/*
 * Checks one outgoing message at a time; the answer decides sending.
 */
package app.chat.listener

import com.netease.nimlib.sdk.msg.model.IMMessage

/** Asked before each outgoing message is sent; true holds the message back. */
interface MessageFilter {
    fun matches(message: IMMessage): Boolean
}
