// Stand-in for Xiaomi's analytics SDK (com.xiaomi.analytics), which no served package has: one event and its parameters.
package com.xiaomi.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class Action {
    final String eventName;
    final Map<String, Object> params = new LinkedHashMap<>();

    Action(String eventName) {
        this.eventName = eventName;
    }

    public Action addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Action addParam(String key, int value) {
        params.put(key, value);
        return this;
    }

    public Action addParam(String key, long value) {
        params.put(key, value);
        return this;
    }
}
