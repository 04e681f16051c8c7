/*
 * Abstract binding for a chat gift item whose inflate methods load item_chat_other_gift,
 * optionally into a parent ViewGroup, using the default binding component.
 * ItemChatOtherGiftBindingImpl finds the avatar, alert icon, gift image, time and progress views
 * and passes them to this constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;

import androidx.databinding.DataBindingUtil;

@SuppressWarnings("unchecked")
public abstract class ItemChatOtherGiftBinding extends ViewDataBinding {

  public ItemChatOtherGiftBinding(Object bindingComponent, View root, int localFieldCount,
      SimpleDraweeView avatar, ImageView ivAlert, SimpleDraweeView ivGift, TextView msgTime,
      ProgressBar sendProgress) {
    // Only the component, root and local field count reach ViewDataBinding; the five view
    // arguments are not kept as fields.
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ItemChatOtherGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout parameters.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()
        );
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("deprecation")
  public static ItemChatOtherGiftBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
      ) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_other_gift, root, attachToRoot, component
        );
  }
}
