/*
 * Home matching screen fragment that inflates its holder layout, requests HomeMatchingViewModel
 * when its view model is set up, and switches the status bar appearance around its visible
 * lifetime. The status bar change applies only when the light_theme boolean resource is true.
 */
package app.home.matching;

import android.app.Activity;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.zawa.home.match.HomeMatchingViewModel;
import com.kisskiss.tagged.R;

import app.ui.ext.LayoutConfig;
import app.core.WindowInsetsUtil;
import app.databinding.BaseSimpleBinding;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * description：global home 匹配
 */
public final class HomeMatchingFragment extends BaseDataBindingFragment<BaseSimpleBinding> {
    public HashMap viewCache;

    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.fragment_home_matching_holder,
                0, null, 6, null);
    }


    @Override
    public void initViewModel() {
        final HomeMatchingViewModel model = getActivityViewModel(HomeMatchingViewModel.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: pausing passes true and resuming passes false, so the light status
        // bar setting flips each time the fragment leaves or regains the foreground.
        if (this.getResources().getBoolean(R.bool.light_theme)) {
            Activity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            WindowInsetsUtil.setLightStatusBar(activity.getWindow(), true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.getResources().getBoolean(R.bool.light_theme)) {
            Activity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            WindowInsetsUtil.setLightStatusBar(activity.getWindow(), false);
        }

    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache after the base teardown; when the cache is null nothing happens.
        clearFindViewByIdCache();
    }


}
