/*
 * Holds the VIP centre's views (a ViewPager2, a tab container, a close icon, a divider, and title
 * and subtitle texts) together with an action handler. The views are fixed at construction, and
 * the handler is a plain field read through getListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.global.zawa.payment.vip.VipCenterFragment;

public abstract class VipCenterBinding extends ViewDataBinding {
  public final View divider;

  public final ImageView closeIcon;

  public final ViewPager2 pager;

  public final TextView titleText;

  public final LinearLayout tabContainer;

  public final TextView subtitleText;

  /**
   * Null until assigned; getListener returns it unchanged.
   */
  public VipCenterFragment.ActionHandler mListener;

  /**
   * tabLayout and recyclerView sit among the stored views but are not kept. Arguments must follow
   * this exact order for each field to land on its intended view.
   */
  public VipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, LinearLayout tabContainer, ImageView closeIcon, LinearLayout tabLayout,
      View divider, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabContainer = tabContainer;
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the current handler with no null check, so callers must handle null.
   */
  public VipCenterFragment.ActionHandler getListener() {
    return mListener;
  }
}
