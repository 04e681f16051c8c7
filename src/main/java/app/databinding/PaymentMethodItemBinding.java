/*
 * Holds the views of one payment-method item (payment and discount images and a selection icon)
 * and inflates that item's layout. PaymentMethodItemBindingImpl supplies the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;

public abstract class PaymentMethodItemBinding extends ViewDataBinding {
  public final SimpleDraweeView ivDiscount;

  public final SimpleDraweeView ivPay;

  /**
   * Plain ImageView, unlike the two image fields above. This class never changes its state, so
   * showing the selection is up to the caller.
   */
  public final ImageView selectedIcon;

  /**
   * Views are passed positionally; the implementation maps bindings[2] to ivDiscount and
   * bindings[1] to ivPay.
   */
  public PaymentMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivDiscount, SimpleDraweeView ivPay, ImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDiscount = ivDiscount;
    this.ivPay = ivPay;
    this.selectedIcon = selectedIcon;
  }

  /**
   * Default-component overload; the deprecated variant below performs the inflation and cast.
   */
  public static PaymentMethodItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root) {
    return inflate(inflater, parent, root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root, Object component) {
    // inflateInternal returns the binding registered for layout_payment_method_item, which is why
    // the cast to this type holds.
    return (PaymentMethodItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_payment_method_item, parent, root, component);
  }
}
