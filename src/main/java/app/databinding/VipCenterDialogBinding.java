/*
 * Holds the views of the VIP dialog: a card container, a banner ViewPager2 with three index views,
 * a goods row, purchase and error texts, a close icon and an ad container. It also holds an action
 * handler. The views are fixed at construction, and the handler is a plain field read through
 * getListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.global.zawa.payment.vip.VipCenterDialogFragment;

public abstract class VipCenterDialogBinding extends ViewDataBinding {
  public final CardView vipLayout;

  /**
   * index1 to index3 are plain Views; nothing in this class ties them to bannerPager's pages.
   */
  public final View index1;

  public final View index2;

  public final View index3;

  public final ConstraintLayout adContainer;

  public final ImageView closeIcon;

  public final ViewPager2 bannerPager;

  public final TextView tvPurchase;

  public final LinearLayout goodsPager;

  public final TextView tvError;

  public VipCenterDialogFragment.VipActions mListener;

  /**
   * Ten views in a fixed order. The three index Views and the two TextViews share types, so
   * swapped arguments would compile and bind the wrong view.
   */
  public VipCenterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView vipLayout, ViewPager2 bannerPager, LinearLayout goodsPager, View index1, View index2,
      View index3, ImageView closeIcon, TextView tvPurchase, TextView tvError,
      ConstraintLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipLayout = vipLayout;
    this.bannerPager = bannerPager;
    this.goodsPager = goodsPager;
    this.index1 = index1;
    this.index2 = index2;
    this.index3 = index3;
    this.closeIcon = closeIcon;
    this.tvPurchase = tvPurchase;
    this.tvError = tvError;
    this.adContainer = adContainer;
  }

  /**
   * Returns null when no handler has been assigned.
   */
  public VipCenterDialogFragment.VipActions getListener() {
    return mListener;
  }
}
