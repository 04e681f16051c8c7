/*
 * Abstract binding for the item_chat_me_gift layout, obtained through its static inflate methods.
 * The three-argument inflate supplies the library's default DataBindingComponent and delegates to
 * the four-argument form, which passes the layout resource to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;

@SuppressWarnings("unchecked")
public abstract class ChatMeGiftBinding extends ViewDataBinding {

  public ChatMeGiftBinding(Object component, View view,
      final int localFieldCount, SimpleDraweeView avatar, ImageView iv_alert,
      SimpleDraweeView iv_gift, TextView msg_time, ProgressBar send_progress) {
    super(component, view, localFieldCount);
  }

  @NonNull
  public static ChatMeGiftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMeGiftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The result is the concrete binding the library maps to this layout, typed as this class;
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // params.
    return inflateInternal(inflater, R.layout.item_chat_me_gift, root, attachToRoot, component);
  }
}
