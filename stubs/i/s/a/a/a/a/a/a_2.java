// Stand-in for the Xiaomi MSA ad-jump SDK's jump entry (i.s.a.a.a.a.a), which no served package has.
package i.s.a.a.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zeus.gmc.sdk.mobileads.msa.adjump.common.AdInfoBean;

public class a_2 {
    /** Opens the deeplink, else the landing page, in whatever app handles it. */
    public static void g(Context context, AdInfoBean info, String control) {
        String target = !TextUtils.isEmpty(info.getDeeplink()) ? info.getDeeplink() : info.getLandingPageUrl();
        if (context == null || TextUtils.isEmpty(target)) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w("AdJump", "no app for " + target, e);
        }
    }
}
