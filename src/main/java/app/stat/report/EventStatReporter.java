/*
 * Turns an event call into a StatEntity keyed by the event ID and routes it to the Aliyun stat
 * pipeline. On Android 8.0 and later, the main process saves it directly and other processes
 * broadcast it. Older versions start the report service explicitly from any process.
 */
package app.stat.report;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.global.stat.StatEntity;
import com.global.stat.aliyun.AliyunStatManager;
import com.global.stat.aliyun.StatReportService;

import app.core.AppContextHolder;
import app.core.ProcessInfo;
import app.adjust.StatReporter;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventStatReporter implements StatReporter {
    /**
     * Event keys for which isReportable returns false. logEvent itself does not consult this list.
     */
    public final List<String> filteredEvents = CollectionsKt.listOf(
            "home_show",
            "purchase",
            "subscribe",
            "add_to_cart",
            "sign_in_success",
            "sign_up_success"
    );

    @Override
    public void logEvent(String eventId, StatEntity statEntity, HashMap<String, String> eventValue) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        if (statEntity == null) {
            // A null entity becomes an all-default one so the event ID is still recorded.
            statEntity = new StatEntity(null, null, null, null, null, null, 63, null);
        }
        StatEntity stat = statEntity;
        stat.setKey(eventId);
        if (Build.VERSION.SDK_INT >= 26 /*8.0*/) {
            if (ProcessInfo.INSTANCE.isMainProcess()) {
                AliyunStatManager.Companion.getInstance().saveStat(stat);
            } else {
                // Other processes hand the entity over by broadcast. Send failures are printed and
                // the event is dropped.
                try {
                    Intent intent = new Intent("com.global.zawa.stat");
                    intent.putExtra("statEntity", stat);
                    AppContextHolder.INSTANCE.getContext().sendBroadcast(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // Before API 26, the explicit service start is used regardless of process. A failed
            // start is printed, not rethrown.
            Intent intent = new Intent("com.global.zawa.stat");
            intent.putExtra("statEntity", stat);
            intent.setComponent(new ComponentName(
                    AppContextHolder.INSTANCE.getContext(),
                    StatReportService.class));
            try {
                AppContextHolder.INSTANCE.getContext().startService(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void logPurchase(String eventId, double amount, String productId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        // Delegates to the interface's default purchase handling with this reporter as target.
        StatReporter.StatReporterDefaults.onPurchaseDefault(this, eventId, amount, productId);
    }

    @Override
    public boolean isReportable(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return !filteredEvents.contains(key);
    }
}
