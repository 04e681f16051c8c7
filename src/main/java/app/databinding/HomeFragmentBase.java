/*
 * Base binding for the home screen that holds its main views and the presenter and view model
 * variables. A concrete subclass fills mPresenter and mViewModel and binds them to these views.
 * The top bar is a nested binding, so its own views are reached through topBar rather than through
 * fields here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.global.zawa.home.HomeViewModel;
import com.global.zawa.home.greeting.view.GreetingView;
import com.global.zawa.widget.HomeTabLayout;
import com.global.zawa.widget.RankingView;
import com.opensource.svgaplayer.SVGAImageView;

import app.home.HomePresenter;

public abstract class HomeFragmentBase extends ViewDataBinding {
    public final ConstraintLayout bottomBar;
    public final ConstraintLayout contentLayout;
    public final TextView followCountText;
    public final GreetingView greetingView;
    public final TextView onlineCountText;
    public final ConstraintLayout rootLayout;
    /**
     * Variables are null until the subclass setter assigns them.
     */
    public HomePresenter mPresenter;
    public HomeViewModel mViewModel;
    public final RankingView rankingView;
    public final HomeTabLayout tabLayout;
    /**
     * Binding of an included layout; its views and rebinds belong to that object.
     */
    public final HomeFragmentBinding2 topBar;
    public final TextView unreadBadgeText;
    public final ViewPager2 viewPager;

    /**
     * Only the views named by fields are kept; the two SVGA views, the first text view and
     * extraTextView are accepted but not stored.
     */
    public HomeFragmentBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, HomeFragmentBinding2 topBar, ViewPager2 viewPager, GreetingView greetingView, RankingView rankingView, SVGAImageView firstSvgaView, SVGAImageView secondSvgaView, ConstraintLayout contentLayout, HomeTabLayout tabLayout, TextView textView, TextView onlineCountText, TextView extraTextView, TextView followCountText, ConstraintLayout bottomBar, TextView unreadBadgeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.topBar = topBar;
        this.viewPager = viewPager;
        this.greetingView = greetingView;
        this.rankingView = rankingView;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.onlineCountText = onlineCountText;
        this.followCountText = followCountText;
        this.bottomBar = bottomBar;
        this.unreadBadgeText = unreadBadgeText;
    }
}
