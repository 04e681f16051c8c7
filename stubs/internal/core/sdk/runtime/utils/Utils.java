// Stand-in for the AppLovin SDK core as the app's shrunk copy names it (internal.core.sdk.runtime), which no served package has.
package internal.core.sdk.runtime.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class Utils {
    /** True where the activity's manifest entry names a theme of its own. */
    public static boolean usesCustomTheme(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            return info.theme != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void showAlert(String title, String message, Activity activity) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
