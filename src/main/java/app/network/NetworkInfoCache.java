/*
 * Caches the current active NetworkInfo in a static field and refreshes it from
 * ConnectivityManager on demand, or whenever nothing is cached.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.AppContextHolder;

public class NetworkInfoCache {
    /**
     * Filled when the class loads, so the app context must already be available by then.
     */
    public static NetworkInfo networkInfo = getNetworkInfo(true);

    public static NetworkInfo getNetworkInfo(boolean forceRefresh) {
        return refreshNetworkInfo(forceRefresh);
    }

    public static NetworkInfo refreshNetworkInfo(boolean forceRefresh) {
        // Without forceRefresh, a cached non-null value is reused. A failed lookup keeps the
        // previous value.
        if (networkInfo == null || forceRefresh) {
            try {
                networkInfo = ((ConnectivityManager) AppContextHolder.INSTANCE.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            } catch (Throwable ignore) {
            }
        }
        return networkInfo;
    }
}
