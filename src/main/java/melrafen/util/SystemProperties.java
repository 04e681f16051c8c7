/*
 * Reaches the platform's hidden property store by reflection, as android.os.SystemProperties is
 * not public API, and catches every Throwable so it never throws to the caller.
 */
package melrafen.util;

import java.lang.reflect.Method;

public class SystemProperties {

    /**
     * Reads a system property through android.os.SystemProperties; def when it is unset or cannot
     * be read.
     */
    public static String get(String key, String def) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, def);
            return value != null ? value : def;
        } catch (Throwable e) {
            return def;
        }
    }
}
