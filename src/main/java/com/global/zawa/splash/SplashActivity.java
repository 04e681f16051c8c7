/*
 * Hosts the splash screen with an empty layout binding and applies a theme once SplashViewModel
 * reports it. When the theme is loaded, the light-theme value from the view model is applied; when
 * it is not, the default theme is used.
 */
package com.global.zawa.splash;

import com.global.baselib.ui.binding.BaseDataBindingActivity;
import com.kisskiss.tagged.R;

import app.databinding.EmptyLayoutBinding;
import app.core.main.splash.SplashViewModel;
import app.ui.ext.BaseViewModel;
import app.ui.ext.LayoutConfig;

import org.jetbrains.annotations.NotNull;

public final class SplashActivity extends BaseDataBindingActivity<EmptyLayoutBinding> {
  private SplashViewModel splashViewModel;

  @NotNull
  @Override
  public LayoutConfig getLayoutConfig() {
    // default-argument form: only the layout is given
    return new LayoutConfig(R.layout.activity_splash, 0, null, 6, null);
  }

  @Override
  public void initViewModel() {
    splashViewModel = getActivityViewModel(SplashViewModel.class);
    splashViewModel.getThemeLoaded().observe(this, it -> {
      if (it) {
        // The LiveData value may be null; it is passed on as it is.
        Boolean atLight = splashViewModel.getLightTheme().getValue();
        applyTheme(atLight);
      } else {
        applyDefaultTheme();
      }
    });
  }

  @NotNull
  @Override
  public BaseViewModel getBaseViewModel() {
    // Set in initViewModel, so this is null if called earlier.
    return splashViewModel;
  }
}
