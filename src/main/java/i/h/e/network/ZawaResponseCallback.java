/*
 * Logging hook whose only action is to pass each response and its cost to MonitorReporter.
 */
package i.h.e.network;

import app.monitor.MonitorReporter;
import app.net.intercept.LoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

public final class ZawaResponseCallback extends LoggingInterceptor {

    @Override
    public void onResponse(Response response, long cost) {
        Intrinsics.checkNotNullParameter(response, "response");
        MonitorReporter.INSTANCE.reportResponse(response, cost);
    }

}
