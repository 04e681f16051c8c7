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
  public final CardView cardView;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final ConstraintLayout contentLayout;

  public final ImageView closeIcon;

  public final ViewPager2 pager;

  public final TextView titleText;

  public final LinearLayout tabContainer;

  public final TextView subtitleText;

  /**
   * Listener variable for the layout; it stays null until a subclass or caller assigns it.
   */
  public VipCenterDialogFragment.ActionListener mListener;

  /**
   * Parameter order differs from field order, so an implementation must pass views exactly in this
   * sequence.
   */
  public VipCenterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ViewPager2 pager, LinearLayout tabContainer, View divider1, View divider2,
      View divider3, ImageView closeIcon, TextView titleText, TextView subtitleText,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.pager = pager;
    this.tabContainer = tabContainer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
  }

  /**
   * Returns the current listener, which may be null if none was set.
   */
  public VipCenterDialogFragment.ActionListener getListener() {
    return mListener;
  }
}
