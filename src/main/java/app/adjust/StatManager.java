/*
 * Fans analytics calls out to a list of reporters held in static state. setReporters installs the
 * reporter list and the config callback. logEvent and logPurchase then walk the list and forward
 * to each reporter whose isReportable accepts the event id. Before forwarding, logEvent cuts the
 * entity's parameter map down to a fixed set of keys. The activity lifecycle callbacks only
 * delegate to the interface's default implementations.
 */
package app.adjust;

import android.app.Activity;

import com.global.stat.StatEntity;

import app.core.ActivityCallbacks;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class StatManager implements ActivityCallbacks {

    /**
     * Static and unset until setReporters runs; logEvent skips a null or empty list, while
     * logPurchase requires it to be set.
     */
    public static List<? extends StatReporter> reporters;
    public static StatConfigCallback configCallback;

    public static final StatManager INSTANCE = new StatManager();
    /**
     * Only these keys are copied from an entity's params before they reach reporters.
     */
    public static final List<String> paramKeys = CollectionsKt.listOf(new String[]{"action", "label", "refer", "extra", "extra1", "extra2"});

    /**
     * Default-argument bridge: when bit 2 of the mask is set, the entity argument is replaced by
     * null, so a caller that omits it logs with no params.
     */
    public static void logEvent(StatManager statManager, String eventId, StatEntity statEntity, int i, Object o) {
        if ((i & 2) != 0) {
            statEntity = null;
        }
        statManager.logEvent(eventId, statEntity);
    }

    public final StatConfigCallback getConfigCallback() {
        return configCallback;
    }

    @Override
    public void onActivityStopped(Activity activity, boolean flag) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCallbacks.DefaultImpls.onActivityStopped(this, activity, flag);
    }

    /**
     * Replaces both settings together; a later call swaps the list for all subsequent events.
     */
    public static void setReporters(List<? extends StatReporter> statReporters, StatConfigCallback statConfigCallback) {
        Intrinsics.checkNotNullParameter(statReporters, "statReporters");
        Intrinsics.checkNotNullParameter(statConfigCallback, "statConfigCallback");
        reporters = statReporters;
        configCallback = statConfigCallback;
    }

    public static void logEvent(String eventId, StatEntity statEntity) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // A null entity leaves param null, and reporters then receive null params.
        HashMap params = statEntity != null ? statEntity.getParamsMap() : null;
        HashMap param = null;
        if (params != null) {
            param = new HashMap();
            // Walks the allowed keys in order. Example: params {action=click, label=home, page=3}
            // give {action=click, label=home}; page is dropped.
            for (String key : paramKeys) {
                if (params.containsKey(key)) {
                    Object obj = params.get(key);
                    // A key present with a null value fails this check and throws, so no reporter
                    // is called for that event.
                    Intrinsics.checkNotNull(obj);
                    Intrinsics.checkNotNullExpressionValue(obj, "it[params]!!");
                    param.put(key, obj);
                }
            }
        }
        Collection it = reporters;
        // With no reporters the event is dropped without error.
        if (!(it == null || it.isEmpty())) {
            List reporters2 = reporters;
            Intrinsics.checkNotNull(reporters2);
            Iterator it2 = reporters2.iterator();
            while (it2.hasNext()) {
                StatReporter reporter = (StatReporter) it2.next();
                // Each reporter filters by event id, so one event may reach several reporters,
                // one, or none.
                if (reporter.isReportable(eventId)) {
                    reporter.logEvent(eventId, statEntity, param);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCallbacks.DefaultImpls.onActivityCreated(this, activity);
    }

    public static void logPurchase(String eventId, double amount, String productId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        // Unlike logEvent, a null list throws here, so setReporters must have run before any
        // purchase is logged.
        List reporters2 = reporters;
        Intrinsics.checkNotNull(reporters2);
        Iterator it = reporters2.iterator();
        while (it.hasNext()) {
            StatReporter reporter = (StatReporter) it.next();
            if (reporter.isReportable(eventId)) {
                // Purchases carry no entity params; the amount and product id are passed through
                // unchanged.
                reporter.logPurchase(eventId, amount, productId);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCallbacks.DefaultImpls.onActivityDestroyed(this, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCallbacks.DefaultImpls.onActivityPaused(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCallbacks.DefaultImpls.onActivityResumed(this, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCallbacks.DefaultImpls.onActivityStarted(this, activity);
    }
}
