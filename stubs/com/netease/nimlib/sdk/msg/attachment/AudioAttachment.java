// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {
    /** Milliseconds. */
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    protected void save(JSONObject object) throws JSONException {
        object.put("dur", duration);
    }
}
