// Stand-in for Xiaomi's analytics SDK (com.xiaomi.analytics), which no served package has: the id type an event is tracked under.
package com.xiaomi.analytics;

public class LogEvent {
    public enum IdType {
        TYPE_DEFAULT, TYPE_IMEI, TYPE_MAC, TYPE_ANDROID_ID, TYPE_GAID, TYPE_GUID
    }
}
