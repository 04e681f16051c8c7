/*
 * Turns a context into its application context, so a caller can keep it without holding on to a
 * shorter-lived one.
 */
package app.debug.util;

import android.content.Context;

final public class ContextHelper {

    /**
     * The application context, or the given context where it has none (as under some test hosts).
     */
    public static Context getAppContext(Context context) {
        // A null context returns null rather than throwing.
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

}
