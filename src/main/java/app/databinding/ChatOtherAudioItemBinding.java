/*
 * Abstract binding for the item_chat_other_audio layout, with fields for its content layout and
 * superscript view. The three-argument inflate fills in the default binding component. The
 * deprecated four-argument inflate does the work: inflateInternal builds the layout, and the
 * result is cast to this type.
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

import androidx.databinding.DataBindingUtil;

public abstract class ChatOtherAudioItemBinding extends ViewDataBinding {

  public final LinearLayout contentLayout;

  public final View superscript;

  /**
   * The order of these view parameters is the contract with any subclass; several share a type, so
   * a swap would still compile.
   */
  public ChatOtherAudioItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatar, LinearLayout contentLayout,
      ImageView itemAudioPlayIv, ImageView itemAudioWaveIv,
      TextView itemAudioWordsTv, ProgressBar itemLoading,
      TextView msgState, View superscript) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.superscript = superscript;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the new view to root; with false, root only
   * supplies layout parameters.
   */
  public static ChatOtherAudioItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatOtherAudioItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If inflateInternal returns a binding of another class, this cast throws ClassCastException.
    return (ChatOtherAudioItemBinding)inflateInternal(inflater, R.layout.item_chat_other_audio, root, attachToRoot, component);
  }
}
