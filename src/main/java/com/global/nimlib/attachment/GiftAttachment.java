/*
 * Holds a gift message: its name, cover and animation, all as non-null strings. It registers type
 * 1 with its parent, the same number CustomAttachParser maps to a gift. packData writes the three
 * strings under the keys gift_name, gift_cover and gift_animation, and parseData reads back the
 * same keys. Any field a caller does not supply starts as an empty string.
 */
package com.global.nimlib.attachment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class GiftAttachment extends CustomAttachment {
    private String giftCover;

    private String gifAnimation;

    private String giftName;

    public GiftAttachment(String giftName, String giftCover, String gifAnimation) {
        // Type 1 is the value the parser's switch uses to create this class.
        super(1);
        Intrinsics.checkNotNullParameter(giftName, "giftName");
        Intrinsics.checkNotNullParameter(giftCover, "giftCover");
        Intrinsics.checkNotNullParameter(gifAnimation, "gifAnimation");
        this.giftName = giftName;
        this.giftCover = giftCover;
        this.gifAnimation = gifAnimation;
    }

    public final String getGifAnimation() {
        return this.gifAnimation;
    }

    public final String getGiftCover() {
        return this.giftCover;
    }

    public final String getGiftName() {
        return this.giftName;
    }

    @Override
    public JSONObject packData() {
        JSONObject object = new JSONObject();
        try {
            object.put("gift_name", this.giftName);
            object.put("gift_cover", this.giftCover);
            object.put("gift_animation", this.gifAnimation);
        } catch (Exception unused) {
        }
        return object;
    }

    @Override
    public void parseData(JSONObject data) {
        // A null data object leaves all three fields as they were, usually the empty defaults.
        if (data != null) {
            // optString gives an empty string for a missing key, so the fields stay non-null even
            // with incomplete JSON.
            String giftName = data.optString("gift_name");
            Intrinsics.checkNotNullExpressionValue(giftName, "optString(\"gift_name\")");
            this.giftName = giftName;
            String giftCover = data.optString("gift_cover");
            Intrinsics.checkNotNullExpressionValue(giftCover, "optString(\"gift_cover\")");
            this.giftCover = giftCover;
            String giftAnimation = data.optString("gift_animation");
            Intrinsics.checkNotNullExpressionValue(giftAnimation, "optString(\"gift_animation\")");
            this.gifAnimation = giftAnimation;
        }
    }

    public final void setGifAnimation(String gifAnimation) {
        Intrinsics.checkNotNullParameter(gifAnimation, "<set-?>");
        this.gifAnimation = gifAnimation;
    }

    public final void setGiftCover(String giftCover) {
        Intrinsics.checkNotNullParameter(giftCover, "<set-?>");
        this.giftCover = giftCover;
    }

    public final void setGiftName(String giftName) {
        Intrinsics.checkNotNullParameter(giftName, "<set-?>");
        this.giftName = giftName;
    }

    public GiftAttachment() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields start as empty strings; the parser uses
        // this form.
        this(null, null, null, 7, null);
    }

    // Bits of defaultMask select which arguments fall back to an empty string
    public GiftAttachment(String giftName, String giftCover, String gifAnimation, int defaultMask, DefaultConstructorMarker marker) {
        // For example, mask 2 replaces only giftCover with "" and keeps the giftName and
        // gifAnimation that were passed in.
        this((defaultMask & 1) != 0 ? "" : giftName, (defaultMask & 2) != 0 ? "" : giftCover, (defaultMask & 4) != 0 ? "" : gifAnimation);
    }
}
