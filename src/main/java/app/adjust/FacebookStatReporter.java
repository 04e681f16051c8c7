/*
 * Sends analytics events and purchases to the Facebook SDK, limited to a fixed allow-list of event
 * names. The constructor starts SDK initialization on a background executor. logEvent drops events
 * until the SDK reports it is initialized, so an event fired right after construction can be lost.
 * StatManager calls isReportable before either log method, so only the six listed names reach this
 * class through it.
 */
package app.adjust;

import android.app.Application;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.global.stat.StatEntity;

import com.facebook.FacebookSdk;

import app.core.AppContextHolder;
import app.core.executor.AppExecutor;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookStatReporter implements StatReporter {

    /**
     * Used both by the SDK setup and by the logger created on each call.
     */
    public final Application application;
    public final List<String> eventNames;

    public FacebookStatReporter(Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.application = context;
        // Allow-list read by isReportable; StatManager never forwards a name outside it, such as
        // "app_open".
        this.eventNames = kotlin.collections.CollectionsKt.listOf(new String[]{"home_show", "purchase", "subscribe", "add_to_cart", "sign_in_success",
                "sign_up_success"});
        // Initialization runs off the calling thread; the callback below finishes setup once the
        // SDK is ready.
        AppExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                FacebookSdk.sdkInitialize(getApplication(FacebookStatReporter.this), new FacebookSdk.InitializeCallback() {
                    @Override
                    public final void onInitialized() {
                        // Automatic event logging is turned off, so only events sent through this
                        // class are recorded.
                        FacebookSdk.setAutoLogAppEventsEnabled(false);
                        AccessToken.refreshCurrentAccessTokenAsync();
                        AppEventsLogger.activateApp(FacebookStatReporter.getApplication(FacebookStatReporter.this));
                        // Verbose SDK and app-event logging is enabled only in debug builds.
                        if (AppContextHolder.INSTANCE.isDebug()) {
                            FacebookSdk.setIsDebugEnabled(true);
                            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
                        }
                    }
                });
            }
        });
    }

    /**
     * Static accessor the anonymous callbacks use to reach the application field.
     */
    public static final Application getApplication(FacebookStatReporter reporter) {
        return reporter.application;
    }

    @Override
    public void logEvent(String eventId, StatEntity entity, HashMap<String, String> params) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // Until initialization completes, the event is discarded, not queued.
        if (!FacebookSdk.isInitialized()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Null params give an empty bundle; otherwise each entry becomes a string parameter under
        // the same key.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        AppEventsLogger.newLogger(application).logEvent(eventId, bundle);
    }

    @Override
    public void logPurchase(String eventId, double value, String productId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Bundle bundle = new Bundle();
        // Every purchase-type event is reported in US dollars, with the product id as the content
        // id.
        bundle.putString("fb_currency", "USD");
        bundle.putString("fb_content_id", productId);
        AppEventsLogger logger = AppEventsLogger.newLogger(application);
        // The hash code narrows the case and equals confirms the exact name. "add_to_cart" and
        // "subscribe" are sent as value events, "purchase" goes through the purchase API, and any
        // other name is ignored. Example: ("subscribe", 4.99, "p1") logs "Subscribe" with value
        // 4.99.
        switch (eventId.hashCode()) {
            case 164161734:
                if (!eventId.equals("add_to_cart")) {
                    return;
                }
                logger.logEvent("fb_mobile_add_to_cart", value, bundle);
                return;
            case 514841930:
                if (!eventId.equals("subscribe")) {
                    return;
                }
                logger.logEvent("Subscribe", value, bundle);
                return;
            case 1743324417:
                if (eventId.equals("purchase")) {
                    // BigDecimal.valueOf uses the double's string form, so 4.99 stays exactly 4.99
                    // instead of its binary expansion.
                    logger.logPurchase(BigDecimal.valueOf(value), Currency.getInstance("USD"), bundle);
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
        // Exact, case-sensitive match against the allow-list.
        return this.eventNames.contains(key);
    }
}
