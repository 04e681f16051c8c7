/*
 * Gives typed access to the profile-photo screen's back icon, photo view and title text, plus a
 * view model and an action handler that stay null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.user.login.profile.ProfilePhotoFragment;
import com.global.zawa.user.login.profile.ProfilePhotoViewModel;

public abstract class ProfilePhotoBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final SimpleDraweeView photoView;

  public final TextView titleText;

  public ProfilePhotoViewModel mViewModel;

  public ProfilePhotoFragment.PhotoActions mListener;

  /**
   * infoText and hintText are accepted at the start and end of the list but not kept as fields.
   * The three kept views must arrive in exactly this order.
   */
  public ProfilePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText, ImageView backIcon, SimpleDraweeView photoView, TextView titleText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.photoView = photoView;
    this.titleText = titleText;
  }
}
