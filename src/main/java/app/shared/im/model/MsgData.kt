package app.shared.im.model

/**
 * A received message as the message tab announces it: the sender's account.
 */
data class MsgData(val account: String)
