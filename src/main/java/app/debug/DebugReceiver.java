/*
 * Toggles the shared DebugSettings.debugEnabled flag in response to broadcast intents. getInstance
 * lazily builds one shared object, and register attaches its receiver once using the stored
 * context. The anonymous BroadcastReceiver logs every action, switches debugging on or off, and
 * ignores the staging actions.
 */
package app.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import app.debug.common.DebugSettings;
import app.debug.util.ContextHelper;

final public class DebugReceiver {

    public static volatile DebugReceiver instance = null;
    public Context context = null;

    public DebugReceiver(Context context) {
        this.context = ContextHelper.getAppContext(context);
    }

    /**
     * Synchronized so two threads cannot both see null and build separate instances. Once the
     * instance exists, later calls ignore their context argument.
     */
    public static synchronized DebugReceiver getInstance(Context context) {
        if (instance == null) {
            instance = new DebugReceiver(context);
        }
        return instance;
    }

    public volatile boolean registered = false;

    public final void register() {
        // The flag is set before registering, so repeated calls return here and the receiver is
        // added at most once.
        if (this.registered)
            return;
        this.registered = true;
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.xiaomi.analytics.intent.DEBUG_ON");
        iFilter.addAction("com.xiaomi.analytics.intent.DEBUG_OFF");
        iFilter.addAction("com.xiaomi.analytics.intent.STAGING_ON");
        iFilter.addAction("com.xiaomi.analytics.intent.STAGING_OFF");
        this.context.registerReceiver(this.debugReceiver, iFilter);
    }

    public BroadcastReceiver debugReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A null intent is ignored before getAction, so nothing is logged and no setting
            // changes.
            if (intent == null)
                return;
            String action = intent.getAction();
            // Every action is logged, including ones that match no branch below.
            Log.d(DebugSettings.getTag("Debugger"), "action = " + action);
            if ("com.xiaomi.analytics.intent.DEBUG_ON".equals(action)) {
                DebugSettings.debugEnabled = true;
                return;
            } else if ("com.xiaomi.analytics.intent.DEBUG_OFF".equals(action)) {
                DebugSettings.debugEnabled = false;
                return;
            } else if ("com.xiaomi.analytics.intent.STAGING_ON".equals(action)) {
                // staging actions are accepted but have no effect
                return;
            } else if ("com.xiaomi.analytics.intent.STAGING_OFF".equals(action)) {
                return;
            }
        }
    };

}
