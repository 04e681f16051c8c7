// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAttachment extends FileAttachment {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void save(JSONObject object) throws JSONException {
        object.put("w", width);
        object.put("h", height);
    }
}
