/*
 * Wraps the item_chat_me_audio row layout, exposing its content container and divider view, and
 * inflates that layout through the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;

public abstract class ChatMeAudioItemBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final View dividerView;

  /**
   * Eight views are accepted in this order, but only contentLayout and dividerView are kept as
   * fields. Callers must still pass the arguments positionally so the kept two land on the right
   * views.
   */
  public ChatMeAudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarView, LinearLayout contentLayout, ImageView firstIcon,
      ImageView secondIcon, TextView firstText, ProgressBar progressBar, TextView secondText,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
  }

  /**
   * Passing root as false inflates the row with parent's layout parameters but leaves attaching it
   * to the caller.
   */
  public static ChatMeAudioItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root) {
    return inflate(inflater, parent, root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMeAudioItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root, Object component) {
    // The layout resource decides which concrete binding inflateInternal returns, which is why the
    // cast to this type holds.
    return (ChatMeAudioItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_me_audio, parent, root, component);
  }
}
