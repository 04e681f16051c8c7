// Stand-in for Xiaomi's analytics SDK (com.xiaomi.analytics), which no served package has: events go to the log, there is no analytics service here.
package com.xiaomi.analytics;

import android.util.Log;

public class Tracker {
    final String configKey;

    Tracker(String configKey) {
        this.configKey = configKey;
    }

    public void track(String packageName, Action action, LogEvent.IdType idType) {
        Log.d("Analytics", configKey + " " + packageName + " " + action.eventName + " " + action.params + " " + idType);
    }
}
