/*
 * OkHttp interceptor that times each request through the rest of the chain. It passes the response
 * and start time to the overridable onResponse hook, then logs the elapsed milliseconds at debug
 * level.
 */
package app.net.intercept;

import android.util.Log;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    public static final String TAG = "b";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        long currentTimeMillis = System.currentTimeMillis();
        Response proceed = chain.proceed(chain.request());
        onResponse(proceed,currentTimeMillis);
        // The elapsed time is measured after onResponse returns, so it includes the hook's own
        // work. For example, a start of 1000 and an end of 1250 logs "requestTime = 250".
        Log.d(TAG, "requestTime = " + (System.currentTimeMillis() - currentTimeMillis));
        return proceed;
    }

    // 处理返回值
    public void onResponse(Response response, long startTime) {
        // Default hook does nothing beyond the null check; startTime is the
        // System.currentTimeMillis value taken before proceed.
        Intrinsics.checkNotNullParameter(response, "response");
    }
}
