// Stand-in for Xiaomi's analytics SDK (com.xiaomi.analytics), which no served package has: one tracker per config key.
package com.xiaomi.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    private static volatile Analytics instance;
    private final Map<String, Tracker> trackers = new HashMap<>();

    public static Analytics getInstance(Context context) {
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    public synchronized Tracker getTracker(String configKey) {
        Tracker tracker = trackers.get(configKey);
        if (tracker == null) {
            tracker = new Tracker(configKey);
            trackers.put(configKey, tracker);
        }
        return tracker;
    }
}
