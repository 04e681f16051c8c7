package com.zeus.gmc.sdk.mobileads.mintmediation.utils.debug;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.zeus.gmc.sdk.mobileads.mintmediation.utils.MLog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Debugger {

    private static final String TAG = "Debugger";

    private static volatile boolean sIsRegistered;

    private static final AtomicBoolean isDebugMode = new AtomicBoolean(false);
    private static final AtomicBoolean isStagingMode = new AtomicBoolean(false);

    private static final BroadcastReceiver RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent == null) {
                return;
            }
            try {
                final String action = intent.getAction();
                MLog.i(TAG, "action = " + action);
                if (DebuggerConstants.DEBUGGER_INTENT_DEBUG_ON.equals(action)) {
                    MLog.setDebugOn(true);
                    isDebugMode.set(true);
                } else if (DebuggerConstants.DEBUGGER_INTENT_DEBUG_OFF.equals(action)) {
                    MLog.setDebugOff();
                    isDebugMode.set(false);
                } else if (DebuggerConstants.DEBUGGER_INTENT_STAGING_ON.equals(action)) {
                    isStagingMode.set(true);
                } else if (DebuggerConstants.DEBUGGER_INTENT_STAGING_OFF.equals(action)) {
                    isStagingMode.set(false);
                } else {
                    Log.w(TAG, "Unknown action: " + action);
                }
            } catch (Throwable e) {
                Log.e(TAG, "BroadcastReceiver exception: ", e);
            }
        }
    };

    private Debugger() {
    }

    /**
     * Whether it is in debug mode
     *
     * @return true if in debug mode
     */
    public static boolean isDebugMode() {
        return isDebugMode.get();
    }

    /**
     * Whether it is in staging mode
     *
     * @return true if in staging mode
     */
    public static boolean isStagingMode() {
        return isStagingMode.get();
    }

    /**
     * Register the BroadcastReceiver for DebugMode switch
     *
     * @param context context
     */
    public static synchronized void register(Context context) {
        if (sIsRegistered) {
            return;
        }
        sIsRegistered = true;
        final IntentFilter filter = new IntentFilter();
        filter.addAction(DebuggerConstants.DEBUGGER_INTENT_DEBUG_ON);
        filter.addAction(DebuggerConstants.DEBUGGER_INTENT_DEBUG_OFF);
        filter.addAction(DebuggerConstants.DEBUGGER_INTENT_STAGING_ON);
        filter.addAction(DebuggerConstants.DEBUGGER_INTENT_STAGING_OFF);
        // Only a sender holding DUMP (the shell or the system) may switch the modes, not other
        // apps. From Android 13 the export state is given too, as Android 14 requires it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(RECEIVER, filter, Manifest.permission.DUMP, null, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(RECEIVER, filter, Manifest.permission.DUMP, null);
        }
    }

    /**
     * Set the debug mode
     *
     * @param debug debug mode
     */
    public static void setDebugMode(boolean debug) {
        isDebugMode.set(debug);
        MLog.setDebugOn(debug);
    }

    /**
     * Set the staging mode
     *
     * @param staging staging mode
     */
    public static void setStagingMode(boolean staging) {
        isStagingMode.set(staging);
    }
}
