/*
 * NavController navigation helpers that navigate by id, by id with arguments, or by NavDirections,
 * swallowing any exception the navigation throws.
 */
package app.ui.ext;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class NavControllerNavKt  {
    /**
     * 安全跳转，忽略导航异常
     */
    public static final void navigateSafely(final NavController self, final int id) {
        Intrinsics.checkNotNullParameter(self, "$this$safeNavigate");
        try {
            // A failed navigate, such as an IllegalArgumentException for an action not reachable
            // from the current destination, is caught and the caller gets no signal.
            self.navigate(id);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 安全跳转，忽略导航异常
     */
    public static final void navigateSafely(final NavController self, final int id, Bundle args) {
        Intrinsics.checkNotNullParameter(self, "$this$safeNavigate");
        try {
            self.navigate(id, args);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 安全跳转，忽略导航异常
     */
    public static final void navigateSafely(final NavController self, final NavDirections direction) {
        Intrinsics.checkNotNullParameter(self, "$this$safeNavigate");
        // These null checks run before the try, so a null controller or direction still throws
        // instead of being swallowed.
        Intrinsics.checkNotNullParameter(direction, "directions");
        try {
            self.navigate(direction);
        } catch (Exception e) {
            return;
        }
    }
}
