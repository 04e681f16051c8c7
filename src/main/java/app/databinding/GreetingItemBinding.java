/*
 * Abstract binding for the layout_greeting_item layout, exposing the avatar, a status icon and a
 * name text. The three-argument inflate fills in the default binding component. The deprecated
 * four-argument inflate calls inflateInternal with the layout id and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;

import androidx.databinding.DataBindingUtil;

public abstract class GreetingItemBinding extends ViewDataBinding {

  public final SimpleDraweeView avatar;

  public final ImageView statusIcon;

  public final TextView nameText;

  /**
   * LayoutGreetingItemBinding passes slots 1, 2 and 3, found by the ids avatar, iv_select and
   * tv_name, in this order.
   */
  public GreetingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatar, ImageView statusIcon,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.statusIcon = statusIcon;
    this.nameText = nameText;
  }

  public static GreetingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the view to root, false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GreetingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding built for this layout is of another type.
    return (GreetingItemBinding)inflateInternal(inflater, R.layout.layout_greeting_item, root, attachToRoot, component);
  }
}
