// Stand-in for Xiaomi's analytics SDK (com.xiaomi.analytics), which no served package has: makes the events.
package com.xiaomi.analytics;

public class Actions {
    public static Action newEventAction(String eventName) {
        return new Action(eventName);
    }
}
