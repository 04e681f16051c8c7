/*
 * Reports the outcome of an ad landing-page jump as an analytics event. trackAction asks
 * buildCommonJumpAction for an event holding ad, jump-config, jump-stats and device fields. It
 * then adds the destination, and adds the error code and message only for the failure event name.
 * The event is sent through the tracker for a fixed app name, using the ID type chosen by
 * resolveIdType. Exceptions are logged, not thrown.
 */
package melrafen.tracking;

import android.content.Context;
import android.os.Build;

import com.xiaomi.analytics.Action;
import com.xiaomi.analytics.Actions;
import com.xiaomi.analytics.Analytics;
import com.xiaomi.analytics.LogEvent;
import com.zeus.gmc.sdk.mobileads.msa.adjump.common.AdInfoBean;

import melrafen.util.DeviceUtils;
import melrafen.util.JumpConfig;
import melrafen.util.JumpStats;
import melrafen.util.Logger;
import melrafen.util.SystemProperties;

public class MelraFenTracker {

    private static final String APP_NAME = "miglobaladsdk_commonapp";
    private static final String PKG_NAME = "com.xiaomi.miglobaladsdk";
    private static final String EVENT_JUMP_FAILED = "JUMP_STATS_FAILED";


    /**
     * Gathers the fields shared by every jump event. Failure events add their error fields later
     * in trackAction.
     */
    public static Action buildCommonJumpAction(Context context, AdInfoBean info, JumpConfig jc, JumpStats js, String eventName) {
        Action actionBoEvent = null;
        try {
            //构建事件对象
            actionBoEvent = Actions.newEventAction(eventName);

            //事件的相关数据
            actionBoEvent.addParam("v", "3.0.2.1");
            actionBoEvent.addParam("asv", DeviceUtils.getSdkVersion(context));
            actionBoEvent.addParam("jump_mode", jc.getJumpMode());
            actionBoEvent.addParam("mode", jc.getMode());
            actionBoEvent.addParam("source", info.getLandingPageUrl());
            actionBoEvent.addParam("jump_ct", js.getJumpCount());
            actionBoEvent.addParam("jump_cost", js.getJumpCost());
            actionBoEvent.addParam("id", info.getAdId());
            actionBoEvent.addParam("jump_detail", js.getJumpDetail());
            actionBoEvent.addParam("ad_pk",info.getDownloadPackageName());
            actionBoEvent.addParam("device",Build.DEVICE);
            // The property lookup falls back to "UNKNOWN", so the param is filled even where that
            // property is unset.
            actionBoEvent.addParam("miui_version",SystemProperties.get("ro.miui.ui.version.name","UNKNOWN"));
            actionBoEvent.addParam("dsp",info.getDspName());
            actionBoEvent.addParam("retry_count",js.getRetryCount());
            actionBoEvent.addParam("status_code",js.getStatusCode());
            actionBoEvent.addParam("mTagId",info.getTagID());
            actionBoEvent.addParam("ex",info.getEx());

        } catch (Exception e) {
            Logger.warn("MelraFenModuleTracker", "buildCommonJumpAction had exception: ", e);
            // Returning null tells the caller that building failed part-way, instead of handing
            // back a half-filled event.
            actionBoEvent = null;
        }
        return actionBoEvent;
    }

    // GAID on international builds, GUID otherwise
    public static LogEvent.IdType resolveIdType(Context context) {
        // Builds count as international if DeviceUtils finds the region property or the named
        // settings class, whichever it checks.
        if (DeviceUtils.isInternationalBuild(context, "ro.miui.region", "android.provider.MiuiSettings$Ad")) {
            return LogEvent.IdType.TYPE_GAID;
        }
        return LogEvent.IdType.TYPE_GUID;
    }

    public static void trackAction(Context context,String eventname, AdInfoBean info, JumpConfig jc, JumpStats js) {
        try {
            //构建事件属性
            Action actionBoEvent = MelraFenTracker.buildCommonJumpAction(context,info, jc, js,eventname);
            actionBoEvent.addParam("destination", js.getDestination());
            // Calling equals on the constant keeps a null eventname from throwing and treats it as
            // a non-failure event.
            if(EVENT_JUMP_FAILED.equals(eventname)){
                actionBoEvent.addParam("error",js.getErrorCode());
                actionBoEvent.addParam("error_msg",js.getErrorMessage());
            }

            Analytics.getInstance(context)
                    .getTracker(APP_NAME)
                    .track(PKG_NAME, actionBoEvent, MelraFenTracker.resolveIdType(context));
        } catch (Exception e) {
            // If the builder returned null, the addParam above throws, the exception lands here,
            // and no event is sent.
            Logger.error("MelraFenModuleTracker", "trackAction had exception: ", e);
        }
    }
}
