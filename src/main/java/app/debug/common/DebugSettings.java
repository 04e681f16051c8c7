/*
 * Keeps the process-wide debug switch and builds log tags with a fixed prefix; for example,
 * getTag("Net") returns "Analytics-Net".
 */
package app.debug.common;

final public class DebugSettings {

    /**
     * Switched by the DEBUG_ON / DEBUG_OFF broadcasts that DebugReceiver listens for.
     */
    public static volatile boolean debugEnabled = false;

    public static String getTag(String name) {
        return "Analytics-" + name;
    }

}
