// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public boolean notificationFolded;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean showBadge;
}
