/*
 * Splash screen that chooses the first destination of the app. Before creation it can hide the
 * system bars, depending on a boolean resource. After a 1.5 second delay it reads the stored user
 * id from the "zawa_config" store. With no user id it navigates to login. With one, it starts IM
 * auto-login, navigates to the main activity and finishes the host activity.
 */
package com.global.zawa.splash;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.nimlib.login.IMLoginManager;
import com.kisskiss.tagged.R;

import app.core.SpHelper;
import app.databinding.BaseRootBinding;
import app.ui.ext.FragmentNavKt;
import app.ui.ext.LayoutConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 闪屏页
 */
public final class SplashFragment extends BaseDataBindingFragment<BaseRootBinding> {

   /**
    * Does nothing when the fragment has no activity or the activity has no window.
    */
   public final void hideSystemBars() {
      Activity activity = this.getActivity();
      if (activity == null)
         return;

      Window w = activity.getWindow();
      if (w != null) {
         // Older API levels get a single window flag; from API 21 on, flags are cleared, decor
         // visibility is set and the bar colors are set on the window.
         if (Build.VERSION.SDK_INT < 21) {
            w.addFlags(67108864);
         } else {
            w.clearFlags(201326592);
            View decorView = w.getDecorView();
            decorView.setSystemUiVisibility(1792);
            w.addFlags(Integer.MIN_VALUE);
            w.setStatusBarColor(0);
            w.setNavigationBarColor(0);
         }

         // Added on every API level, after the version branch.
         w.addFlags(134217728);
      }
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      Resources res = this.getResources();
      // Bars are hidden only when the resource is true, and this happens before super.onCreate.
      if (res.getBoolean(R.bool.hide_splash_nav_bar)) {
         this.hideSystemBars();
      }

      super.onCreate(savedInstanceState);
   }

   @NotNull
   @Override
   public LayoutConfig getLayoutConfig() {
      // default-argument form: only the layout is given
      return new LayoutConfig(R.layout.fragment_splash, 0, null, 6, null);
   }

   /**
    * Nothing to load; routing is done in the delayed task in onViewCreated.
    */
   @Override
   public void initData() {
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Posting on the view runs the check on the main thread after 1500 ms, so the splash stays
      // visible at least that long.
      view.postDelayed(new Runnable() {
         @Override
         public final void run() {
            CharSequence userId = SpHelper.Companion.getInstance("zawa_config").getString("user_id");
            // A null or empty user id counts as not logged in.
            if (userId == null || userId.length() == 0) {
               FragmentNavKt.navigateSafely(SplashFragment.this, R.id.action_splash_to_login);
            } else {
               // Auto-login is started before the main destination is opened.
               IMLoginManager.Companion.getInstance().autoLogin();
               FragmentNavKt.navigateSafely(SplashFragment.this, R.id.action_splash_to_mainActivity);
               // Only the logged-in path finishes the host activity; the login path leaves it
               // running.
               Activity activity = SplashFragment.this.getActivity();
               if (activity != null) {
                  activity.finish();
               }
            }

         }
      }, 1500L);
   }
}
