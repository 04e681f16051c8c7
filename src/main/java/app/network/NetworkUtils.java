/*
 * Answers simple device questions: whether Wi-Fi or Ethernet is connected, read through
 * NetworkInfoCache, and the screen size and SDK level as strings. Preset values in the public
 * fields override the computed strings.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import app.core.AppContextHolder;
import app.core.ScreenUtils;

public class NetworkUtils {

    public String screenSize;
    public String sdkVersion;

    public static NetworkInfo getNetworkInfo(boolean forceRefresh) {
        return NetworkInfoCache.refreshNetworkInfo(forceRefresh);
    }

    public volatile static NetworkUtils instance = null;

    /**
     * Lazily created singleton using double-checked locking. The volatile field makes the fully
     * built instance visible to other threads.
     */
    public static NetworkUtils getInstance() {
        if (instance == null) {
            synchronized (NetworkUtils.class) {
                if (instance == null) {
                    instance = new NetworkUtils();
                }
            }
        }
        return instance;
    }

    public static boolean isEthernetConnected() {
        // Reads the cached info without refreshing it.
        NetworkInfo info = getNetworkInfo(false);
        return info != null && info.getType() == ConnectivityManager.TYPE_ETHERNET && info.isConnected();
    }

    public static boolean isWifiConnected(boolean forceRefresh) {
        NetworkInfo info = getNetworkInfo(forceRefresh);
        boolean connected = (info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected());
        // Falls back to Ethernet, so a wired connection also makes this return true.
        if (!connected) connected = NetworkUtils.isEthernetConnected();
        return connected;
    }

    public String getScreenSize() {
        if (!TextUtils.isEmpty(screenSize)) return screenSize;
        // Computed on every call and not stored back. For example, width 1080 and height 2340
        // pixels give "1080x2340".
        return ScreenUtils.getDisplayMetrics(AppContextHolder.INSTANCE.getContext()).widthPixels + "x" + ScreenUtils.getDisplayMetrics(AppContextHolder.INSTANCE.getContext()).heightPixels;
    }

    public String getSdkVersion() {
        if (!TextUtils.isEmpty(sdkVersion)) return sdkVersion;
        // For example, API level 33 gives "33".
        return Build.VERSION.SDK_INT + "";
    }
}
