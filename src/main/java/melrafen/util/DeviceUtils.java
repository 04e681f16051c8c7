/*
 * Small device queries: the platform SDK level, and a region test that reads a system property
 * first and falls back to probing for a class.
 */
package melrafen.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class DeviceUtils {

    public static int getSdkVersion(Context context) {
        return Build.VERSION.SDK_INT;
    }

    /**
     * A build is international when its region property names a region other than CN; with no
     * region set, when the given settings class is on the device.
     */
    public static boolean isInternationalBuild(Context context, String regionProperty, String settingsClass) {
        String region = SystemProperties.get(regionProperty, "");
        if (!TextUtils.isEmpty(region)) {
            // E.g. "cn" counts as CN because the match ignores case, while "IN" returns true.
            return !"CN".equalsIgnoreCase(region);
        }
        try {
            Class.forName(settingsClass);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
