/*
 * Manages WebView cookies for the configured host. syncCookies writes session, device and locale
 * cookies for that host, and clearCookies removes them all. Both methods create CookieSyncManager
 * before they use CookieManager, and both finish with a sync. isCurrentUser checks a user id
 * against the one stored in the "zawa_config" preferences.
 */
package app.misaren;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.core.AppContextHolder;
import app.core.SpHelper;
import app.locale.LocaleUtil;
import app.repo.config.AppConfigManager;
import i.h.e.user.session.UserSessionHelper;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CookieHelper {
    public static final CookieHelper INSTANCE = new CookieHelper();

    /**
     * Returns false whenever no user_id is stored, because uid itself cannot be null.
     */
    public final boolean isCurrentUser(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        return TextUtils.equals(uid, SpHelper.getInstance("zawa_config").getString("user_id", null));
    }

    public final void clearCookies() {
        CookieSyncManager.createInstance(AppContextHolder.INSTANCE.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            cookieManager.setAcceptCookie(true);
            // Session cookies are removed first, then all remaining cookies, and the sync pushes
            // the empty state to storage.
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    public final void syncCookies() {
        // Strips wildcard markers from the host root, so a value such as "*.host" becomes ".host"
        // and is used as both URL and cookie domain.
        String domain = StringsKt.replace(AppConfigManager.getInstance().getHostRoot(), "*", "", false);
        try {
            CookieSyncManager.createInstance(AppContextHolder.INSTANCE.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            if (cookieManager != null) {
                cookieManager.setAcceptCookie(true);
                // Every cookie is scoped to path "/" on that domain; a missing stored user id is
                // written as the text "null".
                cookieManager.setCookie(domain, "userId=" + SpHelper.getInstance("zawa_config").getString("user_id", null) + ";path=/;domain=" + domain);
                cookieManager.setCookie(domain, "userToken=" + UserSessionHelper.getUserToken() + ";path=/;domain=" + domain);
                cookieManager.setCookie(domain, "os=android;path=/;domain=" + domain);
                cookieManager.setCookie(domain, "vc=20510;path=/;domain=" + domain);
                cookieManager.setCookie(domain, "vn=2.5.10;path=/;domain=" + domain);
                cookieManager.setCookie(domain, "pkg=kiss;path=/;domain=" + domain);
                cookieManager.setCookie(domain, "os=android;path=/;domain=" + domain);
                cookieManager.setCookie(domain, "lang=" + LocaleUtil.getLanguage() + ";path=/;domain=" + domain);
                cookieManager.setCookie(domain, "channel=GooglePlay;path=/;domain=" + domain);
                CookieSyncManager.getInstance().sync();
            }
        } catch (Throwable unused) {
        }
    }
}
