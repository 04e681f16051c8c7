/*
 * Holds the views of a nearby-list native ad item and inflates that item's layout. The views are
 * title, call-to-action and advertiser texts, an ad icon view, a media view and a click area. All
 * are fixed at construction, and no variables are bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.AdIconView;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.MediaView;

public abstract class HomeNearbyAdItemBinding extends ViewDataBinding {
  public final TextView advertiserText;

  public final View adClickArea;

  public final MediaView adMedia;

  public final TextView titleText;

  public final TextView ctaText;

  public final AdIconView adIcon;

  /**
   * Parameter order (title, icon, media, call-to-action, advertiser, click area) differs from the
   * declaration order, so a subclass must follow this list. The three TextView arguments can be
   * swapped without a compile error.
   */
  public HomeNearbyAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AdIconView adIcon, MediaView adMedia, TextView ctaText,
      TextView advertiserText, View adClickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertiserText = advertiserText;
    this.adClickArea = adClickArea;
    this.adMedia = adMedia;
    this.titleText = titleText;
    this.ctaText = ctaText;
    this.adIcon = adIcon;
  }

  /**
   * Default-component overload; the deprecated variant below performs the inflation.
   */
  public static HomeNearbyAdItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root) {
    return inflate(inflater, parent, root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNearbyAdItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root, Object component) {
    // The cast holds because inflateInternal returns the binding registered for
    // layout_home_nearby_ad_item. When root is true, the item is also attached to parent.
    return (HomeNearbyAdItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_nearby_ad_item, parent, root, component);
  }
}
