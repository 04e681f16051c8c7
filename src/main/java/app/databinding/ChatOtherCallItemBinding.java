/*
 * Abstract binding for the item_chat_other_call layout that keeps the call title view as a field.
 * The three-argument inflate fills in the default binding component. The deprecated four-argument
 * inflate calls inflateInternal with the layout id and casts the result to this type.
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

import androidx.databinding.DataBindingUtil;

public abstract class ChatOtherCallItemBinding extends ViewDataBinding {

  public final TextView callTitle;

  /**
   * The views must come in this exact order; the three TextView and two ImageView-like slots would
   * accept a swapped argument without error.
   */
  public ChatOtherCallItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatar, TextView callTitle,
      ImageView itemAudioIconIv, TextView itemAudioWordsTv,
      ProgressBar itemLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callTitle = callTitle;
  }

  public static ChatOtherCallItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the view to root, false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatOtherCallItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding built for this layout is not this type.
    return (ChatOtherCallItemBinding)inflateInternal(inflater, R.layout.item_chat_other_call, root, attachToRoot, component);
  }
}
