/*
 * Stores, reads and clears the signed-in user's session in the "zawa_config" preferences, keeps
 * the token encrypted at rest, and clears WebView cookies on sign-out.
 */
package i.h.e.user.session;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.global.repository.user.data.UserInfo;

import app.core.AppContextHolder;
import app.core.SpHelper;
import app.core.TextTransform;

import kotlin.jvm.internal.Intrinsics;

public final class UserSessionHelper {

    public static final void saveUser(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        SpHelper.Companion spHelper = SpHelper.Companion;
        spHelper.getInstance("zawa_config").putString("user_id", userInfo.getUserId());
        // The token is encrypted before it is stored; getUserToken reverses this with the same
        // key.
        spHelper.getInstance("zawa_config").putString("user_token", TextTransform.encrypt("YOUR_KEY", userInfo.getUserToken()));

        // Login type 10 also records the id under "local_uid".
        if (userInfo.getLoginType() == 10) {
            spHelper.getInstance("zawa_config").putString("local_uid", userInfo.getUserId());
        }
    }

    public static final void clearUserSession() {
        SpHelper.Companion spHelper = SpHelper.Companion;
        // Stored values are blanked to empty strings, not removed, and only when a user id exists;
        // cookies are cleared either way.
        if (spHelper.getInstance("zawa_config").getString("user_id") != null) {
            spHelper.getInstance("zawa_config").putString("user_id", "");
            spHelper.getInstance("zawa_config").putString("user_token", "");
            spHelper.getInstance("zawa_config").putString("yx_token", "");
        }
        clearCookies();
    }

    public static final String getUserToken() {
        String encryptedToken = SpHelper.Companion.getInstance("zawa_config").getString("user_token");
        String decryptedToken = TextTransform.decrypt("YOUR_KEY", encryptedToken);
        // If decryption yields null or empty text, the stored string is returned unchanged.
        return TextUtils.isEmpty(decryptedToken) ? encryptedToken : decryptedToken;
    }

    public static final void clearCookies() {
        // createInstance must come before CookieSyncManager.getInstance, which otherwise throws.
        CookieSyncManager.createInstance(AppContextHolder.INSTANCE.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            cookieManager.setAcceptCookie(true);
            // Session cookies are removed first, then all cookies, and sync persists the change.
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }
}
