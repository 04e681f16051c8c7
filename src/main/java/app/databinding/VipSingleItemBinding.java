/*
 * Abstract binding for the layout_vip_dialog_single_item layout holding the name and price
 * TextViews and the PaymentData they display. LayoutVipDialogSingleItemBinding implements
 * setPaymentData by storing the data in mPaymentData and scheduling a rebind that writes its name
 * and exchange price; getPaymentData returns that stored value.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.payment.request.PaymentData;
import com.kisskiss.tagged.R;

@SuppressWarnings("unchecked")
public abstract class VipSingleItemBinding extends ViewDataBinding {

  /**
   * Null until setPaymentData stores a value; null data leads the subclass to write null text to
   * both views.
   */
  public PaymentData mPaymentData;
  @NonNull
  public final TextView tv_name;

  @NonNull
  public final TextView tv_price;

  public VipSingleItemBinding(Object component, View view, final int localFieldCount,
      TextView tv_best, TextView tv_name, TextView tv_price) {
    super(component, view, localFieldCount);
    this.tv_name = tv_name;
    this.tv_price = tv_price;
  }

  @NonNull
  public static VipSingleItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipSingleItemBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attachment, so the caller places the returned view.
    return inflateInternal(inflater, R.layout.layout_vip_dialog_single_item, null, false, component);
  }

  @Nullable
  public PaymentData getPaymentData() {
    return mPaymentData;
  }

  public abstract void setPaymentData(@Nullable PaymentData paymentData);
}
