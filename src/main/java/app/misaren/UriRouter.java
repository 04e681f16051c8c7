/*
 * Opens in-app screens from "kiss" URIs. extractAction checks the scheme and host and turns the
 * last path segment into an intent action. openUri sends the URI in an intent with that action and
 * a category, but only when some activity can resolve it. It returns true only when an activity
 * was started.
 */
package app.misaren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.core.AppContextHolder;

import com.kisskiss.tagged.R;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UriRouter {
    public static final UriRouter INSTANCE = new UriRouter();

    /**
     * Bit 4 of the mask drops the category, so openUri falls back to the default category.
     */
    public static boolean openWithDefaults$default(UriRouter uriRouter, Context context, String uriStr, String category, int mask, Object marker) {
        if ((mask & 4) != 0) {
            category = null;
        }
        return uriRouter.openUri(context, uriStr, category);
    }

    /**
     * Returns null unless the scheme, host and path are all present and the scheme and host match
     * the fixed values.
     */
    public final String extractAction(Uri uri) {
        String scheme = uri.getScheme();
        if ((scheme == null || scheme.length() == 0)) {
            return null;
        }
        String host = uri.getHost();
        if ((host == null || host.length() == 0)) {
            return null;
        }
        String path = uri.getPath();
        if ((path == null || path.length() == 0)) {
            return null;
        }
        if (!TextUtils.equals(uri.getScheme(), "kiss")) {
            return null;
        }
        if (!TextUtils.equals(uri.getHost(), "com.global.zawa")) {
            return null;
        }
        String path2 = uri.getPath();
        if (path2 != null) {
            // the intent action is the last path segment
            if (StringsKt.lastIndexOf(path2, "/", StringsKt.getLastIndex(path2), false) != -1) {
                // For a path "/open/profile", the last slash is at index 5, so the action is
                // "profile".
                String substring = path2.substring(StringsKt.lastIndexOf(path2, "/", StringsKt.getLastIndex(path2), false) + 1);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                return substring;
            }
            return path2;
        }
        return null;
    }

    public final boolean openUri(Context context, String uriStr, String category) {
        String action;
        Intrinsics.checkNotNullParameter(context, "context");
        boolean hasUri = true;
        // A null or empty string returns false without parsing.
        if (uriStr == null || uriStr.length() == 0) {
            hasUri = false;
        }
        if (!hasUri) {
            return false;
        }
        Uri uri = Uri.parse(uriStr);
        if (uri != null && (action = extractAction(uri)) != null) {
            Intent intent = new Intent(action);
            intent.setData(uri);
            if (!TextUtils.isEmpty(category)) {
                intent.addCategory(category);
            } else {
                intent.addCategory("android.intent.category.DEFAULT");
            }
            // Checking resolution first means an unmatched action returns false instead of
            // throwing when the activity is started.
            if (intent.resolveActivity(AppContextHolder.INSTANCE.getContext().getPackageManager()) != null) {
                // A context that is not an Activity has no task of its own, so the intent must
                // start a new task; setFlags also replaces any other flags.
                boolean isActivity = context instanceof Activity;
                if (!isActivity) {
                    // FLAG_ACTIVITY_NEW_TASK
                    intent.setFlags(268435456);
                }
                context.startActivity(intent);
                // The slide transition needs an Activity, so it is applied only in that case.
                if (isActivity) {
                    ((Activity) context).overridePendingTransition(R.anim.common_slide_in_right, R.anim.common_slide_out_left);
                }
                return true;
            }
            return false;
        }
        return false;
    }
}
