/*
 * Holds the record of a video call shown as a message: its status, a time value and the other
 * user's name and profile. It registers type 2, which CustomAttachParser maps to this class.
 * packData and parseData use the same four keys. The parser builds an instance with all defaults
 * and then fills it from JSON.
 */
package com.global.nimlib.attachment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public final class VideoCallAttachment extends CustomAttachment {
    /**
     * The two status constants are 1 and 2; the default callStatus of 0 matches neither.
     */
    public static final int STATUS_MISSED = 2;

    public static final int STATUS_RECEIVED = 1;

    public static final Companion Companion = new Companion(null);

    private int callStatus;

    private long callTime;

    private String userName;

    private String userProfile;

    public VideoCallAttachment(int callStatus, long callTime, String userName, String userProfile) {
        super(2);
        this.callStatus = callStatus;
        this.callTime = callTime;
        this.userName = userName;
        this.userProfile = userProfile;
    }

    public final int getCallStatus() {
        return this.callStatus;
    }

    public final long getCallTime() {
        return this.callTime;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getUserProfile() {
        return this.userProfile;
    }

    @Override
    public JSONObject packData() {
        JSONObject object = new JSONObject();
        try {
            object.put("call_status", this.callStatus);
            object.put("call_time", this.callTime);
            // Under org.json, a null userName or userProfile removes its key instead of writing
            // it, so a later parseData reads "".
            object.put("user_name", this.userName);
            object.put("user_profile", this.userProfile);
        } catch (Exception unused) {
        }
        return object;
    }

    @Override
    public void parseData(JSONObject data) {
        // Each field is overwritten even when its key is absent: optInt and optLong give 0 and
        // optString gives "", which drops values set earlier.
        if (data != null) {
            this.callStatus = data.optInt("call_status");
            this.callTime = data.optLong("call_time");
            this.userName = data.optString("user_name");
            this.userProfile = data.optString("user_profile");
        }
    }

    public final void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public final void setCallTime(long callTime) {
        this.callTime = callTime;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public VideoCallAttachment() {
        // Mask 15 sets all four bits: status 0, time 0, and empty strings for both names.
        this(0, 0L, null, null, 15, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Bits of defaultMask select which arguments fall back to their defaults
    public VideoCallAttachment(int callStatus, long callTime, String userName, String userProfile, int defaultMask, DefaultConstructorMarker marker) {
        // For example, mask 4 replaces only userName with "" and keeps the other three arguments
        // as passed.
        this((defaultMask & 1) != 0 ? 0 : callStatus, (defaultMask & 2) != 0 ? 0L : callTime, (defaultMask & 4) != 0 ? "" : userName, (defaultMask & 8) != 0 ? "" : userProfile);
    }
}
