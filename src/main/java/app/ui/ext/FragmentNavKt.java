/*
 * Fragment-side navigation helpers that look up the fragment's NavController and navigate by
 * destination or action id, optionally with arguments, swallowing any failure.
 */
package app.ui.ext;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentNavKt {

    /**
     * 安全跳转，忽略导航异常
     */
    public static final void navigateSafely(final Fragment self, final int id) {
        Intrinsics.checkNotNullParameter(self, "$this$safeNavigate");
        try {
            // findNavController throws IllegalStateException outside a NavHost, and navigate
            // throws IllegalArgumentException for an id unknown from the current destination. Both
            // are caught, so the call quietly does nothing, while an Error still propagates.
            NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(self);
            navController.navigate(id);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 安全跳转，忽略导航异常
     */
    public static final void navigateSafely(final Fragment self, final int id, Bundle args) {
        Intrinsics.checkNotNullParameter(self, "$this$safeNavigate");
        try {
            NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(self);
            navController.navigate(id, args);
        } catch (Exception e) {
            return;
        }
    }
}
