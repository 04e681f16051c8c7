/*
 * Abstract binding for the layout_msg_contacts_item layout, a contact row held in a swipe-reveal
 * layout. It exposes the avatar, the row container, the status and time texts, and the block,
 * delete and read action texts. The three-argument inflate fills in the default binding component.
 * The deprecated four-argument inflate builds the layout with inflateInternal and casts the
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.baselib.ui.widget.SwipeRevealLayout;
import com.kisskiss.tagged.R;

import androidx.databinding.DataBindingUtil;

public abstract class MsgContactsBinding extends ViewDataBinding {

  public final SimpleDraweeView avatar;

  public final ConstraintLayout container;

  public final TextView statDescription;

  public final TextView time;

  public final TextView tvBlock;

  public final TextView tvDelete;

  public final TextView tvRead;

  public final SwipeRevealLayout viewSwipeLayout;

  /**
   * The swipe layout arrives as the parameter render and is stored as viewSwipeLayout; the
   * parameter order, with render between time and tvBlock, must match what callers pass.
   */
  public MsgContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatar,
      ConstraintLayout container, TextView statDescription,
      TextView time, SwipeRevealLayout render, TextView tvBlock,
      TextView tvDelete, TextView tvRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.statDescription = statDescription;
    this.time = time;
    this.tvBlock = tvBlock;
    this.tvDelete = tvDelete;
    this.tvRead = tvRead;
    // Exposes the swipe container under a name other than its parameter.
    this.viewSwipeLayout = render;
  }

  public static MsgContactsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new view to root, false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgContactsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding built for this layout is of another type.
    return (MsgContactsBinding)inflateInternal(inflater, R.layout.layout_msg_contacts_item, root, attachToRoot, component);
  }
}
