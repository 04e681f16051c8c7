/*
 * A subclass fixes its type number in the constructor and supplies packData and parseData, which
 * must mirror each other. toJson wraps packData in the envelope whatever the send flag says.
 * fromJson passes only a non-null data object on to parseData.
 */
package com.global.nimlib.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

/**
 * Base of the app's custom IM attachments: a type number plus a data object, sent in the
 * envelope that CustomAttachParser reads back.
 */
public abstract class CustomAttachment implements MsgAttachment {
    private final int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public final void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.Companion.buildEnvelope(this.type, packData());
    }

    public abstract JSONObject packData();

    public abstract void parseData(JSONObject data);
}
