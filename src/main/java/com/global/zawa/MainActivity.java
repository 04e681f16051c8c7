/*
 * Hosts the main screen. It inflates activity_main through the base data-binding activity and
 * attaches the main navigation graph to the tabNavigation host, passing the launching intent's
 * extras as start arguments. It also sets the status bar from the light_theme resource.
 * initViewModel has to fill both view-model fields before getBaseViewModel or onDestroy read them,
 * since both throw when a field is unset. On destroy, the shared view model is reset and the push
 * manager is cleared.
 */
package com.global.zawa;

import android.content.Intent;
import android.os.Bundle;

import com.global.baselib.ui.binding.BaseDataBindingActivity;
import com.global.repository.ShareViewModel;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ActivityMainBinding;
import app.ui.ext.BaseViewModel;
import app.ui.ext.LayoutConfig;
import app.push.ActivityPushManager;

public final class MainActivity extends BaseDataBindingActivity<ActivityMainBinding> {
    public BaseViewModel baseViewModel;
    public ShareViewModel shareViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A null intent passes null arguments, so the graph starts without extras.
        Navigation.findNavController(this, com.kisskiss.tagged.R.id.tabNavigation).setGraph(com.kisskiss.tagged.R.navigation.main_navigation, intent == null ? null : intent.getExtras());
    }

    @Override
    public LayoutConfig getLayoutConfig() {
        LayoutConfig layoutConfig = new LayoutConfig(com.kisskiss.tagged.R.layout.activity_main, 0, null, 0x6, null);
        return layoutConfig;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareViewModel viewModel = this.shareViewModel;
        if(viewModel == null) {
            // This intrinsic always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("shareViewModel");
            throw null;
        }
        viewModel.reset();
        // Runs after the reset, so shared state and pending push state are cleared together when
        // this activity ends.
        ActivityPushManager.Companion.getInstance().clear();
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // The light_theme boolean resource picks the status bar style for the current
        // configuration.
        this.setStatusBarLightAndHideNavigation(this.getResources().getBoolean(com.kisskiss.tagged.R.bool.light_theme), true);
    }

    @Override
    public void initViewModel() {
        // The shared model comes from app scope, so it outlives this activity; that is why
        // onDestroy resets it by hand.
        this.shareViewModel = getAppViewModel(ShareViewModel.class);
        this.baseViewModel = getActivityViewModel(BaseViewModel.class);
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        if(this.baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseViewModel");
            throw null;
        }
        return this.baseViewModel;
    }
}
