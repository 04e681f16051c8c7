/*
 * Abstract binding for the item_chat_me_image layout that keeps two of the views its constructor
 * receives, the image container and the bubble layout, as public final fields. Callers get an
 * instance from inflate, which fills in the default DataBindingComponent and inflates the layout
 * through inflateInternal, so the concrete subclass the library picks supplies the actual views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.baselib.view.CircleProgressView;
import com.kisskiss.tagged.R;

@SuppressWarnings("unchecked")
public abstract class ChatMeImageBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from the matching argument; final, so it cannot be swapped
   * later.
   */
  @NonNull
  public final FrameLayout fl_image_container;

  @NonNull
  public final LinearLayout ll_bubble;

  public ChatMeImageBinding(Object component, View view,
      final int localFieldCount, SimpleDraweeView avatar, SimpleDraweeView iv_image,
      FrameLayout fl_image_container, ImageView iv_alert, LinearLayout ll_bubble, TextView msg_time,
      CircleProgressView progress_download, ProgressBar send_progress, TextView tv_error) {
    super(component, view, localFieldCount);
    this.fl_image_container = fl_image_container;
    this.ll_bubble = ll_bubble;
  }

  @NonNull
  public static ChatMeImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMeImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, also
    // becomes its parent.
    return inflateInternal(inflater, R.layout.item_chat_me_image, root, attachToRoot, component);
  }
}
