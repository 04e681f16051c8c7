// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A file carried by a message: path is the local file, url where the server keeps it (for the
 * stand-in, the sender's file), thumbPath a local preview.
 */
public class FileAttachment implements MsgAttachment {
    private String path;
    private String thumbPath;
    private String url;
    private long size;
    private String displayName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    protected void save(JSONObject object) throws JSONException {
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            object.put("url", url);
            object.put("size", size);
            object.put("name", displayName);
            if (!send) {
                object.put("path", path);
            }
            save(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
