/*
 * Wraps the item_chat_me_call row layout, keeping only its message text as a field, and inflates
 * the row through the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;

public abstract class ChatMeCallItemBinding extends ViewDataBinding {
  public final TextView messageText;

  /**
   * The avatar, status icon, time text and progress bar are accepted alongside messageText, but
   * only messageText is reachable from this type.
   */
  public ChatMeCallItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarView, TextView messageText, ImageView statusIcon, TextView timeText,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  /**
   * Delegates with the library's default component, so any binding adapters registered there apply
   * to this row.
   */
  public static ChatMeCallItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root) {
    return inflate(inflater, parent, root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMeCallItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root, Object component) {
    return (ChatMeCallItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_me_call, parent, root, component);
  }
}
