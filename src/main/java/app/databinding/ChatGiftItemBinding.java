/*
 * Binds one gift item row (an avatar image, a bubble view, and name and price texts) to a GiftData
 * value, and inflates that row's layout. The view fields are fixed at construction. The gift shown
 * is changed only through setGift, which a concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.call.gift.GiftData;
import com.kisskiss.tagged.R;

public abstract class ChatGiftItemBinding extends ViewDataBinding {
  public final SimpleDraweeView avatarImage;

  public final View bubbleView;

  public final TextView nameText;

  public final TextView priceText;

  /**
   * The gift this row shows; null until assigned.
   */
  public GiftData mGift;

  public ChatGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarImage, View bubbleView, TextView nameText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.bubbleView = bubbleView;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  /**
   * With root false the row gets parent's layout parameters but is left for the caller, such as a
   * list adapter, to attach.
   */
  public static ChatGiftItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root) {
    return inflate(inflater, parent, root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGiftItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root, Object component) {
    return (ChatGiftItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_gift_item, parent, root, component);
  }

  /**
   * Implemented by the concrete binding; this is the only setter this class declares for the row's
   * data.
   */
  public abstract void setGift(GiftData gift);
}
