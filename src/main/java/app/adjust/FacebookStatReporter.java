package app.adjust;

import android.app.Application;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.global.stat.StatEntity;

import com.facebook.FacebookSdk;

import app.core.AppContextHolder;
import app.global.base.core.executor.AppExecutor;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends selected events and purchases to Facebook app events. Only names in eventNames pass
 * isReportable.
 */
public final class FacebookStatReporter implements StatReporter {

    public final Application application;
    public final List<String> eventNames;

    public FacebookStatReporter(Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.application = context;
        // This is the allow-list for both logEvent and logPurchase as filtered by StatManager. Any
        // other event name is never sent from here.
        this.eventNames = l.s.s.m(new String[]{"home_show", "purchase", "subscribe", "add_to_cart", "sign_in_success",
                "sign_up_success"});
        // Setup runs on AppExecutor, so the constructor returns before setup finishes.
        AppExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                g_2.F(getApplication(FacebookStatReporter.this), new g_2.k_2() {
                    @Override
                    public final void a() {
                        g_2.G(false);
                        AccessToken.D();
                        AppEventsLogger.a(FacebookStatReporter.getApplication(FacebookStatReporter.this));
                        // The two g_2 calls with debug logging run only in debug builds.
                        if (AppContextHolder.instance.isDebug()) {
                            g_2.H(true);
                            g_2.c(LoggingBehavior.APP_EVENTS);
                        }
                    }
                });
            }
        });
    }

    public static final Application getApplication(FacebookStatReporter reporter) {
        return reporter.application;
    }

    @Override
    public void logEvent(String eventId, StatEntity entity, HashMap<String, String> params) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // When g_2.y() is false the event is dropped, not queued.
        if (!g_2.y()) {
            return;
        }
        Bundle bundle = new Bundle();
        // A null params map sends the event with an empty bundle. Values are copied as strings.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        AppEventsLogger.k(application).i(eventId, bundle);
    }

    @Override
    public void logPurchase(String eventId, double value, String productId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Bundle bundle = new Bundle();
        // The currency is always reported as USD, so value must already be in US dollars.
        bundle.putString("fb_currency", "USD");
        bundle.putString("fb_content_id", productId);
        AppEventsLogger logger = AppEventsLogger.k(application);
        // Only add_to_cart, subscribe and purchase are sent; any other id returns without logging.
        // The hash narrows the case and equals confirms it.
        switch (eventId.hashCode()) {
            case 164161734:
                if (!eventId.equals("add_to_cart")) {
                    return;
                }
                logger.h("fb_mobile_add_to_cart", value, bundle);
                return;
            case 514841930:
                if (!eventId.equals("subscribe")) {
                    return;
                }
                logger.h("Subscribe", value, bundle);
                return;
            case 1743324417:
                if (eventId.equals("purchase")) {
                    // purchase goes through j with a BigDecimal amount, while the other two go
                    // through h with the raw double.
                    logger.j(BigDecimal.valueOf(value), Currency.getInstance("USD"), bundle);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean isReportable(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.eventNames.contains(key);
    }
}
