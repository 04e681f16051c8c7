/*
 * Starts the incoming-call, outgoing-call and payment screens from any Context through one shared
 * INSTANCE. Each method builds an explicit Intent, adds its extras, lets addNewTaskFlag decide on
 * the new-task flag, then starts the activity.
 */
package app.call;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.global.zawa.call.ui.VideoCallInActivity;
import com.global.zawa.call.ui.VideoCallOutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CallNavigator {

    public static final CallNavigator INSTANCE = new CallNavigator();

    public final void addNewTaskFlag(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an Application or Service; a null argument makes this a no-op. setFlags
        // replaces any flags already on the intent.
        if (context != null && intent != null && !(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }


    public final void openVideoCallIn(Context context, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "bundle");

        Intent intent = new Intent(context, VideoCallInActivity.class);
        intent.putExtra("key_bundle", bundle);
        addNewTaskFlag(context, intent);
        context.startActivity(intent);
    }

    public final void openVideoCallOut(Context context, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "bundle");

        Intent intent = new Intent(context, VideoCallOutActivity.class);
        intent.putExtra("key_bundle", bundle);
        addNewTaskFlag(context, intent);
        context.startActivity(intent);
    }

    public final void openPayment(Context context, boolean isVip) {

        Intrinsics.checkNotNullParameter(context, "context");

        Intent intent = new Intent();
        // The payment screen is addressed by class name within the app's own package, so renaming
        // that class is not caught at compile time.
        intent.setComponent(new ComponentName(context.getPackageName(), "com.global.zawa.payment.PaymentActivity"));
        intent.putExtra("name", isVip ? "vip" : "gold");
        intent.putExtra("from", isVip ? "answer" : "not enough");
        addNewTaskFlag(context, intent);
        context.startActivity(intent);
    }

}
