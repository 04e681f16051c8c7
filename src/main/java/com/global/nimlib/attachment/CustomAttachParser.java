/*
 * Turns a JSON envelope of the form {"type": n, "data": {...}} into a custom message attachment
 * and builds such envelopes for sending. The type number picks which attachment subclass is
 * created. The nested data object is then handed to that instance's fromJson. buildEnvelope writes
 * the same two keys that parse reads, so envelopes it produces can be read back by parse.
 */
package com.global.nimlib.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomAttachParser implements MsgAttachmentParser {
    public static final Companion Companion = new Companion(null);

    private static final String KEY_DATA = "data";

    private static final String KEY_TYPE = "type";

    @Override
    public MsgAttachment parse(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        CustomAttachment attachment = null;
        try {
            JSONObject object = new JSONObject(json);
            // optInt yields 0 when "type" is absent or not numeric, and 0 matches no case, so such
            // input returns null.
            int type = object.optInt(KEY_TYPE);
            // May be null when "data" is missing; that null is still passed to fromJson.
            JSONObject data = object.optJSONObject(KEY_DATA);
            // Type 1 gives a gift, 2 a video call, 3 a Q&A attachment; any other value leaves
            // attachment null.
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        attachment = new QAAttachment();
                    }
                } else {
                    attachment = new VideoCallAttachment(0, 0L, null, null, 15, null);
                }
            } else {
                attachment = new GiftAttachment(null, null, null, 7, null);
            }
            // An exception thrown inside fromJson is caught below, after attachment has already
            // been assigned, so the instance is still returned with whatever fields had been set.
            CustomAttachment customAttachment = attachment;
            if (customAttachment != null) {
                customAttachment.fromJson(data);
            }
        } catch (Exception unused) {
        }
        if (attachment == null) {
            return null;
        }
        Intrinsics.checkNotNull(attachment);
        return attachment;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * For example, type 2 with {"call_status":1} gives {"type":2,"data":{"call_status":1}};
         * with org.json, a null data removes the "data" key instead of storing a value.
         */
        public final String buildEnvelope(int type, JSONObject data) {
            JSONObject object = new JSONObject();
            try {
                object.put(KEY_TYPE, type);
                object.put(KEY_DATA, data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String result = object.toString();
            Intrinsics.checkNotNullExpressionValue(result, "`object`.toString()");
            return result;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
