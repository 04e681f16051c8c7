/*
 * Abstract binding for the layout_user_detail_ad_item native ad layout. It exposes the ad media
 * view, icon view, text, title, call-to-action button and the ad root view. The three-argument
 * inflate fills in the default binding component. The deprecated four-argument inflate calls
 * inflateInternal and casts the result to this type.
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

import androidx.databinding.DataBindingUtil;

public abstract class UserDetailAdItemBinding extends ViewDataBinding {

  public final MediaView adMedia2;

  public final TextView adText;

  public final TextView adTitle;

  public final TextView buttonCta;

  public final AdIconView dynamicAdIcon;

  public final View rootAd;

  /**
   * The parameter order (adText, dynamicAdIcon, adMedia2, adTitle, buttonCta, rootAd) differs from
   * the field order; three TextViews sit among them, so a swap compiles but misplaces views.
   */
  public UserDetailAdItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adText, AdIconView dynamicAdIcon,
      MediaView adMedia2, TextView adTitle, TextView buttonCta,
      View rootAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adMedia2 = adMedia2;
    this.adText = adText;
    this.adTitle = adTitle;
    this.buttonCta = buttonCta;
    this.dynamicAdIcon = dynamicAdIcon;
    this.rootAd = rootAd;
  }

  public static UserDetailAdItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the view to root, false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailAdItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding built for this layout is not this type.
    return (UserDetailAdItemBinding)inflateInternal(inflater, R.layout.layout_user_detail_ad_item, root, attachToRoot, component);
  }
}
