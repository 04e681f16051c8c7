/*
 * Shows a horizontally scrolling row of tab views kept in step with a ViewPager2. Tabs sit in one
 * horizontal LinearLayout and in a list whose order gives each tab's page index. A click only
 * moves the pager; the pager's page callback then records the selection and notifies the listener.
 * Page 0 is selected as soon as both a tab and a pager exist, and the callback is removed on
 * detach.
 */
package com.global.zawa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.core.DensityUtils;
import app.core.ScreenUtils;

import java.util.ArrayList;

public final class HomeTabLayout extends HorizontalScrollView implements View.OnClickListener {

    public TabSelectionListener tabListener;
    public View selectedTab;
    public ViewPager2 viewPager;
    public LinearLayout rootLayout;
    /**
     * One shared instance, so the callback removed in onDetachedFromWindow is the same object
     * registered in setupWithViewPager.
     */
    public final TabPageListener pageListener = new TabPageListener();
    /**
     * Position in this list is the page index used by both onClick and onPageSelected.
     */
    public final ArrayList<View> tabs = new ArrayList<>();

    public HomeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRootLayout();
    }

    public final void initRootLayout() {
        rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final void setOnTabSelectedListener(@NonNull TabSelectionListener onTabSelectedListener) {
        this.tabListener = onTabSelectedListener;
        // Replays a selection made before the listener was set, e.g. a selected tab at index 2 is
        // reported at once as (view, 2); no unselect call is made.
        View selectedTab = this.selectedTab;
        if (selectedTab != null) {
            onTabSelectedListener.onTabSelected(selectedTab, tabs.indexOf(selectedTab));
        }
    }

    public final void setupWithViewPager(@NonNull ViewPager2 viewPager) {
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(this.pageListener);
        if (!tabs.isEmpty() && selectedTab == null) {
            pageListener.onPageSelected(0);
        }
    }

    /**
     * The view is always appended at the end; index only decides the margin: 0 gets none, any
     * other value gets a 15dp gap.
     */
    public final void addTab(@NonNull View view, int index) {
        if (index == 0) {
            rootLayout.addView(view);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Put the gap on the side facing the previous tab, depending on layout direction
            if (ScreenUtils.isRtl()) {
                params.rightMargin = DensityUtils.dp2px(getContext(), 15.0F);
            } else {
                params.leftMargin = DensityUtils.dp2px(getContext(), 15.0F);
            }
            rootLayout.addView(view, params);
        }
        tabs.add(view);
        view.setOnClickListener(this);
        // Selects the first tab as soon as a tab exists while a pager is already attached.
        if (viewPager != null && selectedTab == null) {
            pageListener.onPageSelected(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        View selectedTab = this.selectedTab;
        // Clicking the tab that is already selected does nothing.
        if (selectedTab != null && selectedTab.equals(v)) {
            return;
        }
        if (viewPager != null) {
            // Jumps without smooth scrolling; the selection change reaches the listener through
            // pageListener, not from here.
            viewPager.setCurrentItem(tabs.indexOf(v), false);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(this.pageListener);
        }
    }

    public final class TabPageListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            // position must be a valid index into tabs, so the pager must not have more pages than
            // there are tabs.
            View view = tabs.get(position);
            if (view.equals(selectedTab)) return;
            TabSelectionListener tabListener = HomeTabLayout.this.tabListener;
            // The new tab is announced before the old one is unselected; selectedTab is updated
            // even with no listener so a later setOnTabSelectedListener can replay it.
            if (tabListener != null) {
                tabListener.onTabSelected(view, position);
                if (selectedTab != null) {
                    tabListener.onTabUnselected(selectedTab);
                }
            }
            selectedTab = view;
        }

    }

    public interface TabSelectionListener {
        void onTabSelected(@NonNull View view, int position);

        void onTabUnselected(@NonNull View view);
    }

}
