package app.shared.im.model

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * A received message as the message tab announces it: the sender's account, name and avatar, the
 * message's digest text, its attachment and its id.
 */
data class MsgData(
    val account: String,
    val nickname: String? = null,
    val avatar: String? = null,
    val content: String? = null,
    val attachment: MsgAttachment? = null,
    val messageId: String? = null
)
