/*
 * Holds an image card for a message, made of image URLs and optional tags, and registers type 200
 * with its parent. packData returns null and parseData ignores its input. The two lists therefore
 * come only from the constructor and the setters. imgUrls is checked as non-null; tags may be
 * null.
 */
package com.global.nimlib.attachment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class IMCardAttachment extends CustomAttachment {
    private List<String> imgUrls;

    private List<String> tags;

    public IMCardAttachment(List<String> imgUrls, List<String> tags) {
        // Type 200 is not one of the numbers the parser's switch handles.
        super(200);
        Intrinsics.checkNotNullParameter(imgUrls, "imgUrls");
        this.imgUrls = imgUrls;
        this.tags = tags;
    }

    public final List<String> getImgUrls() {
        return this.imgUrls;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final void setImgUrls(List<String> imgUrls) {
        Intrinsics.checkNotNullParameter(imgUrls, "<set-?>");
        this.imgUrls = imgUrls;
    }

    public final void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public JSONObject packData() {
        return null;
    }

    @Override
    public void parseData(JSONObject data) {
    }
}
