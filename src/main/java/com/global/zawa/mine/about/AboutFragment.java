/*
 * Shows the about page with a fixed version string and, when a boolean resource allows it, the app
 * name. A handler bound into the layout counts taps on the version; the fifth tap opens the
 * debug-info screen and the count starts over.
 */
package com.global.zawa.mine.about;

import android.view.View;

import app.ui.ext.FragmentNavKt;
import app.ui.ext.LayoutConfig;
import app.databinding.AboutBinding;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

/**
 * 关于Fragment
 */
public final class AboutFragment extends BaseDataBindingFragment<AboutBinding> {

    public final int tapLimit = 5;
    public int tapCount;


    @Override
    public LayoutConfig getLayoutConfig() {
        // The handler is registered under `BR.callback`, which is how a click in the layout
        // reaches `onVersionTapped`.
        LayoutConfig layoutConfig = new LayoutConfig(R.layout.fragment_about);
        // 2 is the data binding variable id of the tap handler
        layoutConfig.addBinding(BR.callback, new VersionTapHandler());
        return layoutConfig;
    }

    public final class VersionTapHandler {

        public final void onVersionTapped() {
            tapCount++;
            // `tapCount` is a field of the enclosing fragment, so taps add up across calls. Taps 1
            // to 4 do nothing; tap 5 navigates and sets the count back to 0.
            if (tapCount >= tapLimit) {
                FragmentNavKt.navigateSafely(AboutFragment.this, R.id.action_aboutFragment_to_debugInfoFragment);
                tapCount = 0;
            }
        }

    }

    @Override public void initView() {
        super.initView();
        // This code only ever makes `appNameText` visible. When the flag is false, the view keeps
        // the visibility set in the layout.
        if (getResources().getBoolean(R.bool.show_about_page_name)) {
            this.getBinding().appNameText.setVisibility(View.VISIBLE);
        }
        this.getBinding().copyrightText.setText("2.5.10");
    }

    @Override public void initViewModel() {
    }

    public void clearFindViewByIdCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
