package melrafen.tracking;

import android.content.Context;
import android.os.Build;

import com.xiaomi.analytics.LogEvent;
import com.zeus.gmc.sdk.mobileads.msa.adjump.common.AdInfoBean;

import analytics.AnalyticsClient;
import analytics.AnalyticsEvent;
import analytics.EventFactory;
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
     * Builds an event carrying the fields shared by every jump event. Any exception returns null
     * instead of a partly filled event, so callers must expect null.
     */
    public static AnalyticsEvent buildCommonJumpAction(Context context, AdInfoBean info, JumpConfig jc, JumpStats js, String eventName) {
        AnalyticsEvent actionBoEvent = null;
        try {
            //构建事件对象
            actionBoEvent = EventFactory.newEvent(eventName);

            //事件的相关数据
            actionBoEvent.putString("v", "3.0.2.1");
            actionBoEvent.putInt("asv", DeviceUtils.getSdkVersion(context));
            actionBoEvent.putInt("jump_mode", jc.getJumpMode());
            actionBoEvent.putInt("mode", jc.getMode());
            actionBoEvent.putString("source", info.getLandingPageUrl());
            actionBoEvent.putInt("jump_ct", js.getJumpCount());
            actionBoEvent.putLong("jump_cost", js.getJumpCost());
            actionBoEvent.putLong("id", info.getAdId());
            actionBoEvent.putString("jump_detail", js.getJumpDetail());
            actionBoEvent.putString("ad_pk",info.getDownloadPackageName());
            actionBoEvent.putString("device",Build.DEVICE);
            actionBoEvent.putString("miui_version",SystemProperties.get("ro.miui.ui.version.name","UNKNOWN"));
            actionBoEvent.putString("dsp",info.getDspName());
            actionBoEvent.putInt("retry_count",js.getRetryCount());
            actionBoEvent.putInt("status_code",js.getStatusCode());
            actionBoEvent.putString("mTagId",info.getTagID());
            actionBoEvent.putString("ex",info.getEx());

        } catch (Exception e) {
            Logger.warn("MelraFenModuleTracker", "buildCommonJumpAction had exception: ", e);
            // Cleared so a half-populated event from before the exception is never returned.
            actionBoEvent = null;
        }
        return actionBoEvent;
    }

    // GAID on international builds, GUID otherwise
    public static LogEvent.IdType resolveIdType(Context context) {
        if (DeviceUtils.isInternationalBuild(context, "ro.miui.region", "android.provider.MiuiSettings$Ad")) {
            return LogEvent.IdType.TYPE_GAID;
        }
        return LogEvent.IdType.TYPE_GUID;
    }

    /**
     * Never throws: every failure, including a null event from the builder, is caught and only
     * logged, so the event is then not tracked.
     */
    public static void trackAction(Context context,String eventname, AdInfoBean info, JumpConfig jc, JumpStats js) {
        try {
            //构建事件属性
            AnalyticsEvent actionBoEvent = MelraFenTracker.buildCommonJumpAction(context,info, jc, js,eventname);
            actionBoEvent.putString("destination", js.getDestination());
            // Error code and message are attached only to the failure event, so other event names
            // never carry them.
            if(EVENT_JUMP_FAILED.equals(eventname)){
                actionBoEvent.putInt("error",js.getErrorCode());
                actionBoEvent.putString("error_msg",js.getErrorMessage());
            }

            // Uses the fixed app name and package for every event. The id type depends on the
            // build region, so the same event can go out under a different id type.
            AnalyticsClient.getInstance(context)
                    .getTracker(APP_NAME)
                    .track(PKG_NAME, actionBoEvent, MelraFenTracker.resolveIdType(context));
        } catch (Exception e) {
            Logger.error("MelraFenModuleTracker", "trackAction had exception: ", e);
        }
    }
}
