/*
 * Contract each analytics backend implements for StatManager: isReportable filters event ids, and
 * the two log methods receive the events and purchases that pass the filter.
 */
package app.adjust;

import com.global.stat.StatEntity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public interface StatReporter {
    void logEvent(String eventId, StatEntity statEntity, HashMap<String, String> params);
    void logPurchase(String eventId, double amount, String productId);
    boolean isReportable(String event);


    final class StatReporterDefaults {
        /**
         * Only checks that both strings are non-null; it records nothing.
         */
        public static void onPurchaseDefault(StatReporter statReporter, String eventId, double amount, String productId) {
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(productId, "productId");
        }
    }
}
