/*
 * Marks a message failed in the local message store when its send does not succeed; a successful
 * send changes nothing here.
 */
package com.global.nimlib.chat.send

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Outcome of one send: a failed send marks the message failed in the local store, so the list
 * shows its alert icon for a resend.
 */
class SendCallback(private val message: IMMessage) : RequestCallbackWrapper<Void>() {
    override fun onResult(code: Int, result: Void?, exception: Throwable?) {
        // Any result code other than success counts as a failure, and the exception argument is
        // never inspected.
        if (code != ResponseCode.RES_SUCCESS.toInt()) {
            message.status = MsgStatusEnum.fail
            // updateIMMessageStatus writes the new status to the store, so the failed state still
            // shows when the list is reloaded.
            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(message)
        }
    }
}
