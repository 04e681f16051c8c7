/*
 * Receives the tapped row, whose IMMessage is the one to send again.
 */
package app.chat.listener

import app.chat.message.MessageItem

/** Told when the alert icon of a failed outgoing message is tapped, to send it again. */
interface MessageEventListener {
    fun onResendClick(msgItem: MessageItem)
}
