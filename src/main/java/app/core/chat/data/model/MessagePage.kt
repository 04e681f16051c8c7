package app.core.chat.data.model

import app.chat.message.MessageItem

/** One page of chat rows; isLastPage when no older messages are left. */
class MessagePage(val items: List<MessageItem>, val isLastPage: Boolean)
