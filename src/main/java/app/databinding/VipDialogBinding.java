/*
 * Abstract binding for the layout_vip_dialog layout that keeps the avatar, the item container and
 * the title and description text views as public final fields. It also holds a PaymentDialog and a
 * PaymentDialog.Builder in plain mutable fields whose setters are abstract. It is created through
 * inflate, which takes only a LayoutInflater, defaults the DataBindingComponent and inflates
 * through inflateInternal without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.payment.dialog.PaymentDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;

@SuppressWarnings("unchecked")
public abstract class VipDialogBinding extends ViewDataBinding {

  /**
   * Null until assigned; setViewModel is abstract, so subclasses decide how a new value reaches
   * the views.
   */
  public PaymentDialog mViewModel;
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final FrameLayout fl_vip_item;

  /**
   * Holds the builder passed to setListener; null is accepted.
   */
  public PaymentDialog.Builder mListener;

  @NonNull
  public final TextView tv_des;

  @NonNull
  public final TextView tv_title;

  public VipDialogBinding(Object component, View view,
      final int localFieldCount, SimpleDraweeView avatarBg, SimpleDraweeView avatar,
      FrameLayout fl_vip_item, TextView tv_title, TextView tv_des, TextView tv_privilege) {
    super(component, view, localFieldCount);
    this.avatar = avatar;
    this.fl_vip_item = fl_vip_item;
    this.tv_title = tv_title;
    this.tv_des = tv_des;
  }

  @NonNull
  public static VipDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipDialogBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and its XML layout
    // params are not resolved against a parent; the caller must place it in a dialog or container.
    return inflateInternal(inflater, R.layout.layout_vip_dialog, null, false, component);
  }

  public abstract void setViewModel(@Nullable PaymentDialog viewModel);

  public abstract void setListener(@Nullable PaymentDialog.Builder listener);
}
