/*
 * Forwards warnings and errors, with their throwable, to android.util.Log under the given tag.
 */
package melrafen.util;

import android.util.Log;

public class Logger {

    public static void warn(String tag, String message, Throwable e) {
        Log.w(tag, message, e);
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
